/*
 * Handles the server's reply to a feedback POST. It parses the reply as JSON and acts only on a
 * "success" key. On true it saves name, email and type to the feedback preferences, clears the
 * message and shows a short toast. On false it shows a long toast. Text that is not valid JSON
 * gives a general error toast.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import com.garrimex.innercity.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackResponseListener implements Response.Listener<String> {
    public final FeedbackFragment feedbackFragment;
    public final String name;
    public final String email;
    public final String type;

    public FeedbackResponseListener(FeedbackFragment feedbackFragment, String name, String email, String type) {
        this.feedbackFragment = feedbackFragment;
        this.name = name;
        this.email = email;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        Toast informUserError;

        // A reply that comes after the screen was left finds the fragment detached, with no
        // context, and is dropped.
        if (feedbackFragment.getActivity() == null) {
            return;
        }

        //parse the json
        try {
            // A reply that is not a JSON object throws here and is handled by the catch below.
            JSONObject jsonObject = new JSONObject(response);

            // A reply without a "success" key, such as {"ok":1}, shows nothing at all.
            if(jsonObject.has("success")) {
                // getBoolean accepts true or the string "true"; a value such as "yes" throws
                // JSONException and falls into the catch.
                if (jsonObject.getBoolean("success")) {
                    //Save user feedback info to SharedPreference
                    SharedPreferences feedback = feedbackFragment.getContext().getSharedPreferences(feedbackFragment.getString(R.string.feedback_pref), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = feedback.edit();
                    editor.putString(feedbackFragment.getContext().getString(R.string.feedback_pref_name), name);
                    editor.putString(feedbackFragment.getContext().getString(R.string.feedback_pref_email), email);
                    editor.putString(feedbackFragment.getContext().getString(R.string.feedback_pref_type), type);
                    // These are the keys FeedbackFragment.onCreateView reads to prefill the form.
                    // apply() writes in the background, so a quick reopen may still see the old
                    // values.
                    editor.apply();
                    // Clearing the message fires FeedbackMessageWatcher, which disables Send again
                    // because an empty message is under its length limit.
                    FeedbackFragment.getMessageField(feedbackFragment).getText().clear();
                    informUserError = Toast.makeText(feedbackFragment.getActivity().getApplicationContext(), "Your feedback was sent.", Toast.LENGTH_SHORT);
                } else {
                    informUserError = Toast.makeText(feedbackFragment.getActivity().getApplicationContext(), "Your feedback was not sent, try again.", Toast.LENGTH_LONG);
                }

                informUserError.show();
            }

        } catch (JSONException e) {
            //Inform user of the error
            Toast.makeText(feedbackFragment.getActivity().getApplicationContext(), "Something went wrong, try again", Toast.LENGTH_LONG).show();
        }
    }
}
