package app.ui.handlers;

import com.garrimex.innercity.InnerCityActivity;

/**
 * Defers InnerCityActivity.updateActivity for the stored activity until this Runnable is run.
 */
public class ActivityUpdater implements Runnable {
    public final InnerCityActivity activity;

    public ActivityUpdater(InnerCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InnerCityActivity.updateActivity(activity);
    }
}
