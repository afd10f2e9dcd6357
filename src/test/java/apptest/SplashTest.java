package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.garrimex.imba.RegisterActivity;
import com.garrimex.imba.SplashScreenActivity;
import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.VolleyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/** The splash and its free-use counter, the register prompt, the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The shared preferences that the helpers read and seed belong to this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the token-refresh tests set this field, so it stays null in every other test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // The server is null in the tests that never start one.
        if (server != null) {
            server.stop();
        }
        // The reset runs after the server stops, so requests still queued against it are dropped
        // before the next test begins.
        TestSupport.reset();
    }

    private SplashScreenActivity launch() {
        // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, so the splash sees the same start
        // as one from the home screen. setup() then runs the activity up to resumed.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashScreenActivity.class);
        return Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    }

    private void network(NetworkInfo info) {
        // Passing null leaves no active network at all. A NetworkInfo that is DISCONNECTED stands
        // for a network that is present but offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private String counter() {
        // The counter is stored as a string, and this returns null when it has never been written.
        return app.getSharedPreferences(app.getString(R.string.free_use_counter_pref), Context.MODE_PRIVATE)
                .getString(app.getString(R.string.free_use_counter_key), null);
    }

    private SharedPreferences profile() {
        return app.getSharedPreferences(app.getString(R.string.register_pref), Context.MODE_PRIVATE);
    }

    private Intent opened(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Both "nothing started" and "something other than the main screen started" come back as
        // null, so the tests can assert on a single value.
        return next != null && next.getComponent().getClassName().equals(InnerCityActivity.class.getName()) ? next : null;
    }

    @Test
    public void onlineStartOpensMainScreenAndStoresCounter() {
        Intent next = opened(launch());
        assertTrue(next != null);
        // An online start writes "0", and Robolectric's default network counts as online.
        assertEquals("0", counter());
    }

    @Test
    public void offlineStartsCountUpAndTheTwelfthShowsRetry() {
        // The first launch runs online, so the counter holds "0" before the network is cut.
        assertTrue(opened(launch()) != null);
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Each offline launch still opens the main screen and adds one to the counter. After
        // launch k the counter reads k, so it reads 1, then 2, and so on up to 11.
        for (int launches = 1; launches <= 11; launches++) {
            assertTrue("launch " + launches, opened(launch()) != null);
            assertEquals(String.valueOf(launches), counter());
        }
        // The twelfth launch finds "11" stored. It opens nothing and leaves the counter at "11"
        // rather than raising it to "12".
        SplashScreenActivity splash = launch();
        assertNull(opened(splash));
        assertEquals("11", counter());
        assertEquals(View.VISIBLE, splash.statusText.getVisibility());
        assertEquals(View.VISIBLE, splash.retryButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());

        // The retry is tapped while still offline, so a dialog appears instead of the main screen.
        splash.retryButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection Required!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the views are checked.
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, splash.retryButton.getVisibility());
        assertEquals(View.GONE, splash.statusText.getVisibility());
    }

    @Test
    public void counterOnlyCountsOnceStoredAndOnlineResetsIt() {
        // With no active network at all, the launch still opens the main screen and nothing is
        // stored. The counter counts only once a value exists.
        network(null);
        assertTrue(opened(launch()) != null);
        assertNull(counter());

        // commit() writes the value synchronously, so the next launch reads "11".
        app.getSharedPreferences(app.getString(R.string.free_use_counter_pref), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.free_use_counter_key), "11").commit();
        assertNull(opened(launch()));
        // Once connected, the same stored "11" no longer blocks the launch, and it is reset to
        // "0".
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(opened(launch()) != null);
        assertEquals("0", counter());
    }

    @Test
    public void firstStartAsksToRegisterAndRegisterOpensRegisterScreen() {
        Intent next = opened(launch());
        // The main screen is built from the splash's own intent, because that intent is what makes
        // it ask to register.
        InnerCityActivity main = Robolectric.buildActivity(InnerCityActivity.class, next).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registration Required!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredUserIsNotAsked() {
        // A stored "true" under the registered key means the intent carries no register extra and
        // no dialog appears.
        profile().edit().putString(app.getString(R.string.register_pref_registered), "true").commit();
        Intent next = opened(launch());
        assertFalse(next.hasExtra("UserExtraRegister"));
        Robolectric.buildActivity(InnerCityActivity.class, next).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The stored token is always "token-2". The flag is a string, "true" or "false", under the
     * token-refreshed key.
     */
    private void flagRefresh(String userId, String flag) {
        profile().edit().putString(app.getString(R.string.register_pref_registered), "true")
                .putString(app.getString(R.string.register_pref_user_id), userId)
                .putString(app.getString(R.string.register_pref_firebase_token), "token-2")
                .putString(app.getString(R.string.register_pref_firebase_token_refreshed), flag).commit();
    }

    @Test
    public void flaggedStartPostsStoredTokenToServer() throws Exception {
        server = TestSupport.startServer();
        Map<String, String> user = new HashMap<>();
        user.put("id", "amos");
        user.put("token", "token-1");
        // The server holds "token-1" for this user, so a change to "token-2" can only come from
        // the app's post.
        server.users.put("amos", user);
        flagRefresh("amos", "true");

        Robolectric.buildActivity(InnerCityActivity.class).setup();
        TestSupport.waitFor(() -> "token-2".equals(user.get("token")));
        assertEquals("token-2", user.get("token"));
    }

    @Test
    public void refreshIsPostedWhileFlaggedAndOnlyAnAcceptedReplyClearsTheFlag() throws Exception {
        // With the flag at "false", starting the main screen sends nothing, so no Volley queue is
        // ever created.
        flagRefresh("nora", "false");
        Robolectric.buildActivity(InnerCityActivity.class).setup();
        TestSupport.idle();
        assertNull(VolleyManager.instance);

        server = TestSupport.startServer();
        AtomicInteger posts = new AtomicInteger();
        // The refresh context is swapped for one that still delegates to the server but counts
        // each post after it is handled.
        server.httpServer.removeContext("/refresh");
        server.httpServer.createContext("/refresh", exchange -> {
            server.handle(exchange);
            posts.incrementAndGet();
        });
        String key = app.getString(R.string.register_pref_firebase_token_refreshed);
        // The user nora is not yet in the server's users. The post is made, yet the flag must
        // still read "true" afterwards.
        flagRefresh("nora", "true");
        Robolectric.buildActivity(InnerCityActivity.class).setup();
        TestSupport.waitFor(() -> posts.get() == 1);
        // The pause lets the reply arrive, and the idle delivers it, so the flag is read only
        // after the reply has been handled.
        Thread.sleep(200);
        TestSupport.idle();
        assertEquals("true", profile().getString(key, null));

        Map<String, String> user = new HashMap<>();
        // Once nora exists, the next post is accepted, so the flag turns "false" and the server
        // stores "token-2".
        server.users.put("nora", user);
        Robolectric.buildActivity(InnerCityActivity.class).setup();
        TestSupport.waitFor(() -> "false".equals(profile().getString(key, null)));
        assertEquals("false", profile().getString(key, null));
        assertEquals("token-2", user.get("token"));
    }
}
