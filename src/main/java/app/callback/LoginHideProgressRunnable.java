package app.callback;

import android.view.View;

import com.garrimex.imba.LoginActivity;

/**
 * Clears both login progress indicators: the inline bar goes INVISIBLE, and the dialog stored on
 * the activity is dismissed. The null check covers a dialog that was never created, and isShowing
 * skips one that is already closed.
 */
public class LoginHideProgressRunnable implements Runnable {

    public final LoginActivity activity;

    public LoginHideProgressRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        // hide the progress bar
        LoginActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);

        // hide the progress dialog
        if(LoginActivity.getProgressDialog(activity) != null && LoginActivity.getProgressDialog(activity).isShowing()){
            LoginActivity.getProgressDialog(activity).dismiss();
        }
    }
}
