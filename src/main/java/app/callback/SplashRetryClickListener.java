package app.callback;

import android.view.View;

import com.garrimex.imba.SplashScreenActivity;

/**
 * Click listener, usually on the retry button, that shows the splash screen's no-internet dialog
 * through the static showNoInternetDialogFor.
 */
public class SplashRetryClickListener implements View.OnClickListener
{
    public final SplashScreenActivity activity;

    public SplashRetryClickListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // show the dialog
        SplashScreenActivity.showNoInternetDialogFor(activity);
    }
}
