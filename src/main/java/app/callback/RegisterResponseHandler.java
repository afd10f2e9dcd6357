package app.callback;

import android.content.Intent;

import com.garrimex.imba.RegisterActivity;
import com.garrimex.innercity.InnerCityActivity;

import net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interprets the server's reply to a registration request. It succeeds only when "success" is true
 * and neither "phone_error" nor "username_error" is true. Success saves the preferences and opens
 * InnerCityActivity. Otherwise progress is hidden and field-specific error runnables are queued on
 * the UI thread. A blank reply or invalid JSON goes to RegisterErrorRunnable.
 */
public class RegisterResponseHandler implements ResultCallback {

    public final RegisterActivity activity;
    public RegisterResponseHandler(RegisterActivity a) { activity = a; }

    @Override
    public void onResult(String response)
    {
        // 1. if response does not return meaningful response, show a toast
        // & hide the progress dialog
        if(response.trim().length() == 0 || response.equals(""))
        {
            activity.runOnUiThread(new RegisterErrorRunnable(this));
            return;
        }

        // 2. check the response...
        try
        {
            JSONObject json = new JSONObject(response);
            // Each flag defaults to false, so a missing key counts as no success or no error; an
            // empty JSON object therefore ends as a silent failure.
            boolean success = false, phone = false, username = false;

            // success
            if(json.has("success"))
                success = json.getBoolean("success");

            // phone error
            if(json.has("phone_error"))
                phone = json.getBoolean("phone_error");

            // username error
            if(json.has("username_error"))
                username = json.getBoolean("username_error");

            // check for success
            if(success & !phone & !username)
            {
                // save the details
                RegisterActivity.savePreferences(activity);

                // display the inner city layout
                Intent i = new Intent(activity, InnerCityActivity.class);
                activity.startActivity(i);
            }
            else
            {
                // This call runs on whatever thread delivered the callback, while the messages
                // below go through runOnUiThread.
                RegisterActivity.hideProgressFor(activity);
                // show toasts, if needed
                if(username)
                    activity.runOnUiThread(new RegisterUsernameErrorRunnable(this));
                if(phone)
                    activity.runOnUiThread(new RegisterPhoneErrorRunnable(this));
                // Example: with phone true and username false, the phone error, phone focus and
                // retry hint run in that order. With both true, the username error takes focus and
                // the phone runnable leaves focus where it is.
                if(phone & !username)
                    activity.runOnUiThread(new RegisterPhoneFocusRunnable(this));
                // When success is false and neither flag is set, no message is shown; only the
                // progress is hidden.
                if(phone || username)
                    activity.runOnUiThread(new RegisterRetryHintRunnable(this));
            }
        }
        catch (JSONException e)
        {
            // Unparsable JSON is handled as a blank reply.
            activity.runOnUiThread(new RegisterErrorRunnable(this));
        }
    }
}
