package app.callback;

import android.view.View;

import com.garrimex.imba.ForgotActivity;

/**
 * Sets the ForgotActivity progress bar to INVISIBLE, which keeps its layout space; it changes a
 * view, so it has to run on the UI thread.
 */
public class ForgotHideProgressRunnable implements Runnable {

    public final ForgotActivity activity;

    public ForgotHideProgressRunnable(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        // hide the progress bar
        ForgotActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
    }
}
