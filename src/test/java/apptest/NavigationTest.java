/*
 * Tests the main activity's shell: the navigation drawer, the fragment back stack, the exit
 * prompt, share and website actions, rotation, and the silent-mode switch. Each test starts the
 * main activity from scratch through TestSupport and keeps its controller for the pause, resume
 * and recreate calls. Drawer rows are tapped on the nav ListView after opening the drawer through
 * its toolbar button. Each screen is checked by the toolbar title, the back-stack count and a
 * marker view inside the single fragment container child.
 */
package apptest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Kept so tests can pause, resume and recreate the same activity.
     */
    private ActivityController<InnerCityActivity> controller;
    private InnerCityActivity activity;

    @Before
    public void start() {
        TestSupport.reset();
        controller = TestSupport.startMain();
        activity = controller.get();
    }

    @After
    public void reset() {
        TestSupport.reset();
    }

    private DrawerLayout openDrawer() {
        // The drawer toggle has no id, so it is found by its content description.
        ArrayList<View> button = new ArrayList<>();
        activity.findViewById(R.id.toolbar).findViewsWithText(button, activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        return activity.findViewById(R.id.drawer_layout);
    }

    private void tap(int row) {
        openDrawer();
        ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, row, row);
        TestSupport.idle();
    }

    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    private View screen() {
        ViewGroup container = activity.findViewById(R.id.fragment_container_layout);
        // Exactly one child means each screen replaced the previous one rather than stacking on
        // it.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    private CharSequence text(int id) {
        return ((TextView) screen().findViewById(id)).getText();
    }

    private boolean shows(int text) {
        ArrayList<View> found = new ArrayList<>();
        screen().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private int stack() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    private AlertDialog back() {
        activity.onBackPressed();
        TestSupport.idle();
        // This may return a dialog from earlier; tests use it only right after an action that
        // shows one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.idle();
    }

    @Test
    public void drawerOpensEachScreenHomeClearsBackWalksBackAndAsksToExit() {
        String[] titles = {"Home", "Hymns", "Appendix", "Favorites", "Selected Hymns", "Message Board", "Feedback", "About", "Help"};
        // Marker views for rows 0 to 6; About and Help have none, so the loop skips the check for
        // them.
        int[] marks = {R.id.homeHymnOfTheDay, R.id.listViewSectionOne, R.id.listViewSectionTwo, R.id.listViewFavoriteHymn,
                R.id.listViewSelected, R.id.listViewAnnouncements, R.id.editTextFeedbackName};
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int row = 1; row < titles.length; row++) {
            tap(row);
            assertEquals(titles[row], title());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            // Every drawer row adds one back-stack entry, so after row k the count is k.
            assertEquals(row, stack());
            assertTrue(titles[row], row >= marks.length || screen().findViewById(marks[row]) != null);
        }
        // Back from Help pops to About (7 entries); tapping Home then clears the whole stack.
        back();
        assertEquals("About", title());
        assertEquals(7, stack());
        tap(0);
        assertEquals("Home", title());
        assertNotNull(screen().findViewById(R.id.homeHymnOfTheDay));
        assertEquals(0, stack());

        // Back with an empty stack asks before leaving; No keeps the activity and Yes finishes it.
        AlertDialog exit = back();
        assertEquals("Exit Alert!", shadowOf(exit).getTitle());
        assertEquals("Do you want to exit Inner City?", shadowOf(exit).getMessage());
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        press(back(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        // With the drawer open, back only closes it; the About entry stays on the stack.
        tap(7);
        DrawerLayout drawer = openDrawer();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        back();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(1, stack());
        assertEquals("About", title());
    }

    @Test
    public void shareStartsChooserAndWebsiteOpensOnlyWhenResolvable() {
        tap(7);
        // Row 9 shares: it starts a chooser around a SEND intent and pushes no screen, so the
        // stack stays at 1.
        tap(9);
        assertEquals(1, stack());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_body), send.getStringExtra(Intent.EXTRA_TEXT));

        // Row 10 starts nothing until a handler for VIEW on the site's URI is registered, then
        // opens it and closes the drawer.
        tap(10);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Uri site = Uri.parse(activity.getString(R.string.developed_website));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, site), browser);
        tap(10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(site, view.getData());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertEquals(1, stack());
    }

    @Test
    public void rotatingKeepsTheOpenHymn() {
        tap(1);
        ((ListView) screen().findViewById(R.id.listViewSectionOne)).performItemClick(null, 0, 0);
        ((ListView) screen().findViewById(R.id.listViewSectionSelected)).performItemClick(null, 0, 0);
        TestSupport.idle();
        // Switching to landscape and recreating builds a new instance, which must restore hymn 1
        // with its three entries: Hymns, the section and the hymn.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        assertNotSame(activity, controller.get());
        activity = controller.get();
        TestSupport.idle();
        assertEquals("Hymn: 1", title());
        assertEquals("Hymn 1", text(R.id.textViewSelectedHymnTitle));
        assertEquals("Placeholder verse of hymn 1.", text(R.id.textViewSelectedHymnLyrics));
        assertEquals(3, stack());
    }

    @Test
    public void silentWhileShownRestoredOnPauseAndSwitchedFromTheMenu() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // The ringer is silenced while the activity is shown, set back to normal on pause and
        // silenced again on resume.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        controller.pause();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        controller.resume();
        TestSupport.idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Turning silence off asks first: No keeps silent, Yes sets normal and swaps the menu
        // item; turning it back on needs no dialog.
        menu.performIdentifierAction(R.id.action_phone_locked, 0);
        TestSupport.idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning!", shadowOf(warning).getTitle());
        assertEquals("Are you sure you want to disable silent mode?", shadowOf(warning).getMessage());
        press(warning, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        menu.performIdentifierAction(R.id.action_phone_locked, 0);
        TestSupport.idle();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertTrue(menu.findItem(R.id.action_phone_enabled).isVisible());
        assertFalse(menu.findItem(R.id.action_phone_locked).isVisible());

        menu.performIdentifierAction(R.id.action_phone_enabled, 0);
        TestSupport.idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(menu.findItem(R.id.action_phone_locked).isVisible());
    }

    @Test
    public void aboutAndHelpShowTheirTexts() {
        tap(7);
        assertEquals("About", title());
        // Each screen shows its own text, and Help replaces About, so the About text is gone.
        assertTrue(shows(R.string.about_text));
        tap(8);
        assertEquals("Help", title());
        assertTrue(shows(R.string.help_text));
        assertFalse(shows(R.string.about_text));
    }
}
