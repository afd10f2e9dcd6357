package app.callback;

import android.support.design.widget.Snackbar;
import android.widget.Toast;

import com.garrimex.imba.ForgotActivity;

import net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interprets the server's reply to a forgot-credentials request. A blank reply, invalid JSON or
 * JSON without a "success" key hides progress and shows a generic retry toast, and "success":
 * false reports that the email was not found. When success is true it hides progress, shows a
 * toast and a snackbar naming the entered email, then posts ForgotFinishRunnable to close the
 * activity 3000 ms later. Unlike the login and register handlers it touches views and creates a
 * Handler directly, so onResult must be called on a thread with a Looper, in practice the UI
 * thread.
 */
public class ForgotResponseHandler implements ResultCallback {

    public final ForgotActivity activity;
    public ForgotResponseHandler(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response)
    {
        if(response.trim().length() == 0 || response.equals(""))
        {
            ForgotActivity.hideProgressFor(activity);
            Toast.makeText(activity.getApplicationContext(), "Something went wrong, try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // parse the server response
        try
        {
            JSONObject json = new JSONObject(response);
            boolean success;

            if(json.has("success"))
            {
                // getBoolean accepts true/false or the strings "true"/"false"; any other value
                // throws JSONException, which the catch below treats as a generic failure.
                success = json.getBoolean("success");
                if(success)
                {
                    ForgotActivity.hideProgressFor(activity);

                    // tell the user to check their email
                    Toast.makeText(activity.getApplicationContext(), "Check your email address for the credentials.", Toast.LENGTH_LONG).show();

                    // The snackbar is anchored to the view the user clicked and echoes the email
                    // field's current text.
                    Snackbar snackbar = Snackbar.make(ForgotActivity.getClickedView(activity), "check email: " + ForgotActivity.getEmailField(activity).getText().toString(), Snackbar.LENGTH_LONG);
                    // hide the snackbar action: with no listener the action view is hidden, so only
                    // the message shows.
                    snackbar.setAction("Action", null);
                    snackbar.show();

                    // wait for 3 seconds, and finish the activity
                    android.os.Handler handler = new android.os.Handler();
                    // The no-argument Handler binds to the calling thread's Looper, so the finish
                    // runs on that same thread after 3000 milliseconds.
                    handler.postDelayed(new ForgotFinishRunnable(this), 3000L);
                }
                else
                {
                    ForgotActivity.hideProgressFor(activity);
                    Toast.makeText(activity.getApplicationContext(), "Email was not found.", Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                ForgotActivity.hideProgressFor(activity);
                Toast.makeText(activity.getApplicationContext(), "Something went wrong, try again.", Toast.LENGTH_LONG).show();
            }

        }
        catch (JSONException e)
        {
            ForgotActivity.hideProgressFor(activity);
            Toast.makeText(activity.getApplicationContext(), "Something went wrong, try again.", Toast.LENGTH_LONG).show();
        }
    }
}
