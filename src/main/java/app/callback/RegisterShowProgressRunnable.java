package app.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.garrimex.imba.RegisterActivity;

/**
 * Swaps the registration screen's inline progress bar for a blocking dialog. It hides the bar and
 * stores a new "Hold on..." dialog on the activity. RegisterHideProgressRunnable later reads the
 * dialog back from there and dismisses it.
 */
public class RegisterShowProgressRunnable implements Runnable {

    public final RegisterActivity activity;

    public RegisterShowProgressRunnable(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        // hide the progress bar
        RegisterActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);

        // show the progress dialog
        RegisterActivity.setProgressDialog(activity, new ProgressDialog(activity));
        RegisterActivity.getProgressDialog(activity).setMessage("Hold on...");
        // Not cancelable, so the back key cannot dismiss the dialog; only code that calls dismiss
        // closes it.
        RegisterActivity.getProgressDialog(activity).setCancelable(false);
        RegisterActivity.getProgressDialog(activity).show();
    }
}
