package app.callback;

import android.widget.Toast;

import com.garrimex.imba.RegisterActivity;

/**
 * Runs on the UI thread after a blank or unparsable register reply. It hides progress and asks the
 * user to retry.
 */
public class RegisterErrorRunnable implements Runnable {

    public final RegisterResponseHandler listener;
    public RegisterErrorRunnable(RegisterResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        RegisterActivity.hideProgressFor(listener.activity);
        Toast.makeText(listener.activity.getApplicationContext(),
                "Something went wrong, try again", Toast.LENGTH_LONG).show();
    }
}
