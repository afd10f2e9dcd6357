package app.callback;

import android.widget.Toast;

import com.garrimex.imba.RegisterActivity;

/**
 * Marks the phone field with an error and toasts the accepted format, without taking focus.
 * RegisterResponseHandler posts a separate focus runnable only when the username was accepted.
 */
public class RegisterPhoneErrorRunnable implements Runnable {

    public final RegisterResponseHandler listener;
    public RegisterPhoneErrorRunnable(RegisterResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        RegisterActivity.getPhoneField(listener.activity).setError("Phone format is wrong");

        Toast.makeText(listener.activity.getApplicationContext(),
                "Accepted format is +264 81 234 4567", Toast.LENGTH_LONG).show();
    }
}
