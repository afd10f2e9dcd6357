package app.callback;

import android.widget.Toast;

import com.garrimex.imba.RegisterActivity;

/**
 * Posted only when the phone is rejected and the username is not. It repeats the phone error and
 * format toast, and requests focus on the phone field.
 */
public class RegisterPhoneFocusRunnable implements Runnable {

    public final RegisterResponseHandler listener;
    public RegisterPhoneFocusRunnable(RegisterResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run(){
        RegisterActivity.getPhoneField(listener.activity).setError("Phone format is wrong");
        RegisterActivity.getPhoneField(listener.activity).requestFocus();

        Toast.makeText(listener.activity.getApplicationContext(),
                "Accepted format is +264 81 234 4567", Toast.LENGTH_LONG).show();
    }
}
