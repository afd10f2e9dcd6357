/*
 * Sends feedback on click only when the name and message text are not empty. The check uses
 * untrimmed text, so input made only of spaces passes and sendFeedback then trims it to empty.
 */
package app.screens;

import android.view.View;

public class FeedbackSendClickListener implements View.OnClickListener {
    public final FeedbackFragment feedbackFragment;

    public FeedbackSendClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onClick(View v) {
        if(!FeedbackFragment.getNameField(feedbackFragment).getText().toString().equals("") && !FeedbackFragment.getMessageField(feedbackFragment).getText().toString().equals("")){
            // Send Feedback, to REST service
            FeedbackFragment.sendFeedback(feedbackFragment);
        }
    }
}
