package app.callback;

import android.view.View;

import com.garrimex.imba.RegisterActivity;

/**
 * Clears both registration progress indicators: the inline bar goes INVISIBLE, and the stored
 * dialog is dismissed. The null check covers a dialog that was never created, and isShowing skips
 * one that is already closed.
 */
public class RegisterHideProgressRunnable implements Runnable {

    public final RegisterActivity activity;

    public RegisterHideProgressRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        // hide the progress bar
        RegisterActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);

        // hide the progress dialog
        if(RegisterActivity.getProgressDialog(activity) != null && RegisterActivity.getProgressDialog(activity).isShowing()){
            RegisterActivity.getProgressDialog(activity).dismiss();
        }
    }
}
