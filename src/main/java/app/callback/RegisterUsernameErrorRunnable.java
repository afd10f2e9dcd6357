package app.callback;

import android.widget.Toast;

import com.garrimex.imba.RegisterActivity;

/**
 * Flags the username field as unavailable, moves focus to it and toasts a request to pick another.
 * The handler queues it before the phone runnables, so focus stays on the username when both
 * fields fail.
 */
public class RegisterUsernameErrorRunnable implements Runnable {

    public final RegisterResponseHandler listener;
    public RegisterUsernameErrorRunnable(RegisterResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        RegisterActivity.getUsernameField(listener.activity).setError("username is not available");
        RegisterActivity.getUsernameField(listener.activity).requestFocus();

        Toast.makeText(listener.activity.getApplicationContext(), "Pick a new username", Toast.LENGTH_LONG).show();
    }
}
