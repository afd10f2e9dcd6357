// Stand-in for the support library's ActivityCompat, written for this app's callers.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /** Finishes the activity and the ones below it in its task. */
    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
