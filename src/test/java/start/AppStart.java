/*
 * Runs a single end-to-end start with Robolectric as the host, in native graphics mode so that
 * drawing produces real pixels. A server is started, the splash and whatever activity it starts
 * are built, the visible text of the screen and of any showing dialog is printed, and the window
 * is rendered to a PNG. The server is stopped in finally.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.garrimex.imba.SplashScreenActivity;
import com.garrimex.innercity.R;

import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/**
 * The app's start: Robolectric is its host. Opens SplashScreenActivity as a launcher does, with the
 * stand-in server listening on the URLs of strings.xml, follows the activity the splash starts,
 * prints what the screen shows and writes a screenshot to target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Only the port of the login URL is used, and the server listens on it.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_rest_login));
        StandInServer server = StandInServer.start(url.getPort());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
            Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // When the splash starts nothing, for example on its retry screen, the splash itself
            // is printed and captured.
            if (next != null) {
                // The activity class is resolved by name from the intent's component, so any
                // screen the splash picks can be built. asSubclass fails with a ClassCastException
                // for a class that is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            // Work posted to the main looper, such as dialogs, runs before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();

            System.out.println("== Screen: " + activity.getClass().getSimpleName());
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("Title: " + (toolbar != null ? toolbar.getTitle() : activity.getTitle()));
            print(activity.getWindow().getDecorView());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog");
                print(dialog.getWindow().getDecorView());
            }

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. createBitmap throws when the width
            // or height is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening it fails if the target
            // folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screenshot.png");
        } finally {
            server.stop();
        }
    }

    /**
     * The walk goes depth first and prints each non-empty TextView indented by two spaces. A
     * hidden view ends the walk for its whole subtree, since isShown() is also false under a
     * hidden ancestor.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
