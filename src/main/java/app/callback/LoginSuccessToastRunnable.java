package app.callback;

import android.widget.Toast;

/**
 * Shows the "We found your profile" toast. LoginResponseHandler posts it through runOnUiThread as
 * soon as success is true, before the profile data is read.
 */
public class LoginSuccessToastRunnable implements Runnable {

    public final LoginResponseHandler listener;
    public LoginSuccessToastRunnable(LoginResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        Toast.makeText(listener.activity.getApplicationContext(), "We found your profile", Toast.LENGTH_LONG).show();
    }
}
