package app.ui.handlers;

import com.garrimex.innercity.InnerCityActivity;

/**
 * Defers InnerCityActivity.lockPhone for the stored activity until this Runnable is run, so silent
 * mode is back on after a resume.
 */
public class ActivityUpdater implements Runnable {
    public final InnerCityActivity activity;

    public ActivityUpdater(InnerCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InnerCityActivity.lockPhone(activity);
    }
}
