package app.callback;

import android.view.View;

import com.garrimex.imba.PrivacyPolicyActivity;

/**
 * Click listener that closes the privacy policy screen by finishing the PrivacyPolicyActivity
 * passed to its constructor.
 */
public class PrivacyCloseClickListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyCloseClickListener(PrivacyPolicyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // close the activity
        activity.finish();
    }
}
