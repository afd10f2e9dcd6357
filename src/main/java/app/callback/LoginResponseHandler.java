package app.callback;

import android.content.Intent;
import android.widget.Toast;

import com.garrimex.imba.LoginActivity;
import com.garrimex.innercity.InnerCityActivity;

import net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the login server reply. On success it stores the profile and opens InnerCityActivity.
 */
public class LoginResponseHandler implements ResultCallback {

    public final LoginActivity activity;
    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response)
    {
        // 1. if response does not return meaningful response, show a toast
        // & hide the progress dialog
        if(response.trim().length() == 0 || response.equals(""))
        {
            // Posted with runOnUiThread so the toast and progress changes happen on the UI thread.
            activity.runOnUiThread(new LoginErrorRunnable(this));
            return;
        }

        // 2. check the response...
        try
        {
            JSONObject json = new JSONObject(response);
            boolean success;

            // 3.1. if the response success...
            if(json.has("success"))
            {
                success = json.getBoolean("success");
                // if login is valid...
                if(success)
                {
                    // toast the info
                    activity.runOnUiThread(new LoginSuccessToastRunnable(this));

                    // The success toast is already posted, so it appears even when the data block
                    // below is missing.
                    JSONObject data;
                    String username, name, phone, email;
                    // check if data is received that can be stored...
                    if(json.has("data"))
                    {
                        // username, name, phone and email must all be present. A missing key
                        // throws JSONException, which hides progress and shows the retry toast.
                        data = json.getJSONObject("data");

                        // collect the data
                        username = data.getString("username");
                        name = data.getString("name");
                        phone = data.getString("phone");
                        email = data.getString("email");

                        // save the data
                        LoginActivity.savePreferences(activity, username, name, phone, email);

                        // display the inner city layout
                        Intent i = new Intent(activity, InnerCityActivity.class);
                        activity.startActivity(i);
                        // The login activity is not finished, only the new screen is started on
                        // top of it.
                        return;
                    }
                    // else something happened, block user from continuing
                    else {
                        Toast.makeText(activity.getApplicationContext(),
                                "Something went wrong, try again.", Toast.LENGTH_LONG).show();

                        LoginActivity.hideProgressFor(activity);
                    }
                }
                // else it's invalid, invite user to retry
                else
                {
                    // A false success value means the server rejected the credentials.
                    LoginActivity.hideProgressFor(activity);

                    Toast.makeText(activity.getApplicationContext(),
                            "Wrong login credentials", Toast.LENGTH_LONG).show();

                }
            }
            else
            {
                Toast.makeText(activity.getApplicationContext(),
                        "Something went wrong, try again.", Toast.LENGTH_LONG).show();

                LoginActivity.hideProgressFor(activity);
            }

        }
        catch (JSONException e)
        {
            // Unparsable JSON is handled as a blank reply, and the stack trace is logged.
            activity.runOnUiThread(new LoginErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
