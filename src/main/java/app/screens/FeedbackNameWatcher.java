package app.screens;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

public class FeedbackNameWatcher implements TextWatcher {
    public final FeedbackFragment feedbackFragment;

    public FeedbackNameWatcher(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same rule as FeedbackMessageWatcher, read from the name side: a trimmed name of at least
        // 2 characters and a trimmed message of more than 50 enable Send; otherwise Send is
        // disabled again and the name gets the error.
        if(s.toString().trim().length() > 1 & FeedbackFragment.getMessageField(feedbackFragment).getText().toString().trim().length() > 50) {
            FeedbackFragment.getSendButton(feedbackFragment).setEnabled(true);
        }else {
            FeedbackFragment.getNameField(feedbackFragment).setError(Html.fromHtml("<font color='red'>Fill in your name</font>"));
            FeedbackFragment.getSendButton(feedbackFragment).setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
