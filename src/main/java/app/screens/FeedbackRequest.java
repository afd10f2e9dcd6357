/*
 * Volley string request for the feedback POST. The constructor stores the four values, and Volley
 * calls getParams() to form-encode them as the request body. The fragment is held only to read the
 * version string resource when the parameters are built.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrimex.innercity.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback request whose form parameters (name, email, subject and message) are built in
 * getParams().
 */
public class FeedbackRequest extends StringRequest {
    public final FeedbackFragment feedbackFragment;
    public final String name;
    public final String email;
    public final String subject;
    public final String message;

    public FeedbackRequest(FeedbackFragment feedbackFragment, int method, String aFeedbackUrl, Response.Listener<String> listener, Response.ErrorListener errorListener,
                           String name, String email, String subject, String message) {
        super(method, aFeedbackUrl, listener, errorListener);
        this.feedbackFragment = feedbackFragment;
        this.name = name;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> stringParams = new HashMap<>();
        stringParams.put("name", name);
        stringParams.put("email", email);
        // The prefix, version resource and subject are joined with no space before the version; a
        // version "v2" and subject "Bug" give "Inner City Androidv2 - Bug".
        stringParams.put("subject", "Inner City Android" + feedbackFragment.getResources().getString(R.string.app_version_feedback) + " - " + subject);
        stringParams.put("message", message);
        return stringParams;
    }
}
