package apptest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import a.b.h.a.E;
import ads.AdActions;
import com.garrimex.imba.SplashScreenActivity;
import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;
import db.DatabaseHelper;
import net.VolleyManager;

import java.io.IOException;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Shared steps of the tests: fresh singletons, the main looper, the stand-in server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Clears the app's static singletons, which outlive one test's application. */
    public static void reset() {
        DatabaseHelper.instance = null;
        if (VolleyManager.instance != null) {
            // A request still out is dropped, so its reply or error never reaches a later test.
            VolleyManager.instance.requestQueue.cancelAll(request -> true);
            VolleyManager.instance.requestQueue.stop();
        }
        VolleyManager.instance = null;
        E.databaseHelper = null;
        AdActions.dbHelper = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (a reply or a background task), 10 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 400 && !done.getAsBoolean(); tries++) {
            idle();
            Thread.sleep(25);
        }
        idle();
    }

    /** Opens the splash as the launcher does and starts the activity it asks for, the main screen. */
    public static ActivityController<InnerCityActivity> startMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ActivityController<InnerCityActivity> main = Robolectric.buildActivity(InnerCityActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return main;
    }

    /** Starts the stand-in server on the port of the URLs in strings.xml. */
    public static StandInServer startServer() throws IOException {
        return StandInServer.start(new URL(RuntimeEnvironment.getApplication().getString(R.string.server_rest_login)).getPort());
    }
}
