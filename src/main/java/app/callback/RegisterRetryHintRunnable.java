package app.callback;

import android.widget.Toast;

/**
 * Last toast queued after a username or phone rejection; it suggests logging in, and runOnUiThread
 * runs it after the field error toasts.
 */
public class RegisterRetryHintRunnable implements Runnable {

    public final RegisterResponseHandler listener;
    public RegisterRetryHintRunnable(RegisterResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        Toast.makeText(listener.activity.getApplicationContext(),
                "If you can't register, try & login", Toast.LENGTH_LONG).show();
    }
}
