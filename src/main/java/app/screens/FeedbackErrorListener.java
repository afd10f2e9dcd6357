package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Every request error gives the same long toast while the screen is shown; the error details are
 * not shown.
 */
public class FeedbackErrorListener implements Response.ErrorListener {
    public final FeedbackFragment feedbackFragment;

    public FeedbackErrorListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error that comes after the screen was left finds the fragment detached and is dropped.
        if (feedbackFragment.getActivity() == null) {
            return;
        }
        Toast.makeText(feedbackFragment.getActivity().getApplicationContext(),
                "Server Connection Error, try again.", Toast.LENGTH_LONG).show();
    }
}
