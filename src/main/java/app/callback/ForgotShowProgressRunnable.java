package app.callback;

import android.view.View;

import com.garrimex.imba.ForgotActivity;

/**
 * Counterpart of ForgotHideProgressRunnable: makes the ForgotActivity progress bar VISIBLE.
 * Because it changes a view, it has to run on the UI thread.
 */
public class ForgotShowProgressRunnable implements Runnable {

    public final ForgotActivity activity;

    public ForgotShowProgressRunnable(ForgotActivity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        // show the progress bar
        ForgotActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
    }
}
