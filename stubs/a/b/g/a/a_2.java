// Stand-in for the support library's ActivityCompat (obfuscated name a.b.g.a.a_2), written for this app's callers.
package a.b.g.a;

import android.app.Activity;

public class a_2 {
    /** Finishes the activity and the ones below it in its task. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
