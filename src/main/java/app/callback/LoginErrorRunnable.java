package app.callback;

import android.widget.Toast;

import com.garrimex.imba.LoginActivity;

/**
 * Runs on the UI thread after a blank or unparsable login reply. It hides progress and shows the
 * generic retry toast.
 */
public class LoginErrorRunnable implements Runnable {

    public final LoginResponseHandler listener;

    public LoginErrorRunnable(LoginResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        LoginActivity.hideProgressFor(listener.activity);
        Toast.makeText(listener.activity.getApplicationContext(),
                "Something went wrong, try again.", Toast.LENGTH_LONG).show();
    }
}
