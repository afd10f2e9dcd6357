package app.screens;

import android.widget.Toast;

/**
 * Every request error gives the same long toast while the screen is shown; the error details are
 * not shown.
 */
public class FeedbackErrorListener implements c.a.b.r.a_2 {
    public final FeedbackFragment feedbackFragment;

    public FeedbackErrorListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void a(c.a.b.v error) {
        // An error that comes after the screen was left finds the fragment detached and is dropped.
        if (feedbackFragment.e() == null) {
            return;
        }
        Toast.makeText(feedbackFragment.e().getApplicationContext(),
                "Server Connection Error, try again.", Toast.LENGTH_LONG).show();
    }
}
