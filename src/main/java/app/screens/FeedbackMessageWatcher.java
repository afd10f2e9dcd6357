package app.screens;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

public class FeedbackMessageWatcher implements TextWatcher {
    public final FeedbackFragment feedbackFragment;

    public FeedbackMessageWatcher(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override    // 2nd - Called to notify you that, within s, the count characters beginning at start have just replaced old text
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables Send only when the trimmed name has at least 2 characters and the trimmed
        // message more than 50. Otherwise Send is disabled again and the message gets the error,
        // so a 50-character message does too.
        if(FeedbackFragment.getNameField(feedbackFragment).getText().toString().trim().length() > 1 & s.toString().trim().length() > 50) {
            FeedbackFragment.getSendButton(feedbackFragment).setEnabled(true);
        }else {
            FeedbackFragment.getMessageField(feedbackFragment).setError(Html.fromHtml("<font color='red'>Feedback is too short</font>"));
            FeedbackFragment.getSendButton(feedbackFragment).setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
