package app.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.garrimex.imba.LoginActivity;

/**
 * Swaps the login screen's inline progress bar for a blocking dialog. It hides the bar and stores
 * a new "Hold on..." dialog on the activity through setProgressDialog. LoginHideProgressRunnable
 * later reads the dialog back from there and dismisses it.
 */
public class LoginShowProgressRunnable implements Runnable {

    public final LoginActivity activity;

    public LoginShowProgressRunnable(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        // hide the progress bar
        LoginActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);

        // show the progress dialog
        LoginActivity.setProgressDialog(activity, new ProgressDialog(activity));
        LoginActivity.getProgressDialog(activity).setMessage("Hold on...");
        // Not cancelable, so the back key cannot dismiss the dialog; only code that calls dismiss
        // closes it.
        LoginActivity.getProgressDialog(activity).setCancelable(false);
        LoginActivity.getProgressDialog(activity).show();
    }
}
