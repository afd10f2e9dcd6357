/*
 * Walks the hymn-book screens end to end through the real UI. Each test seeds the selected and
 * favourite preference files, starts the app from the splash screen, and acts through taps, long
 * presses, drawer rows, dialogs and the toolbar search view. It then checks the toolbar title,
 * list counts, icons and what was written back to preferences. Every helper that acts drains the
 * looper afterwards so fragment changes, toasts and preference writes are done before the asserts.
 * TestSupport.reset before and after each test keeps the preference files from leaking between
 * tests.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.model.SectionHymn;
import com.garrimex.innercity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, the two parts, a hymn, Favorites, Selected Hymns and search. */
@RunWith(RobolectricTestRunner.class)
public class HymnBookTest {
    /**
     * Preference files for the selected and favourite lists; the values are comma-joined numbers
     * such as "3,5,7", kept apart for hymns and appendices.
     */
    private static final String SEL = "selected_pref", FAV = "favorite_pref";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every call to start, so a second start in one test reads the new screen.
     */
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Starts the splash as the launcher does and follows it to the main screen. */
    private void start(boolean registered) {
        // The flag has to be written before the splash runs so it sees the user as registered.
        if (registered) {
            store("register_pref", "registered", "true");
        }
        activity = TestSupport.startMain().get();
    }

    private void store(String file, String key, String value) {
        // commit writes synchronously, so the value is in place before the activity started next
        // reads it.
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private String stored(String file, String key) {
        // An empty-string default lets a cleared list and one never written both compare equal to
        // "".
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    private String title() {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // Compares icons by the R.drawable id the image was created from, since the drawables
        // themselves can't be compared directly.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void drawer(int row) {
        tap(R.id.nav_view, row);
    }

    private ListView list(int id) {
        return activity.findViewById(id);
    }

    private boolean tap(int listId, int row) {
        // With a null view the return value only says whether an item-click listener was set; the
        // favourites test relies on false for a locked list.
        boolean handled = list(listId).performItemClick(null, row, row);
        TestSupport.idle();
        return handled;
    }

    private void press(int listId, int row) {
        ListView list = list(listId);
        // The long-click listener is called directly with a null view, so the app's handler must
        // work from the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        TestSupport.idle();
    }

    private SectionHymn row(int listId, int row) {
        return (SectionHymn) list(listId).getAdapter().getItem(row);
    }

    private int count(int listId) {
        // A list without an adapter counts as zero so empty screens can be checked without a null
        // check.
        return list(listId).getAdapter() == null ? 0 : list(listId).getAdapter().getCount();
    }

    private AlertDialog dialog(String title) {
        // Asserting the title guards against reading an older dialog left from an earlier step.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
        TestSupport.idle();
    }

    @Test
    public void homeHymnOfTheDayStaysAllDayOpensAndIsAdded() {
        start(true);
        // The day's number is read from the screen because the pick isn't fixed; the test checks
        // the same number everywhere.
        String number = text(R.id.buttonHymnOfTheDayNumber);
        assertEquals("Hymn " + number, text(R.id.textViewHymnOfTheDayTitle));

        // Long press returns true when consumed; with the lists reset, the selected list then
        // holds only this number.
        assertTrue(activity.findViewById(R.id.homeHymnOfTheDay).performLongClick());
        assertEquals(number, stored(SEL, "selected_hymns"));
        assertEquals("Hymn " + number + " Added", ShadowToast.getTextOfLatestToast());

        click(R.id.homeHymnOfTheDay);
        assertEquals("Hymn: " + number, title());
        assertEquals("Hymn " + number, text(R.id.textViewSelectedHymnTitle));

        // A second start on the same day must show the same number, not a new pick.
        start(true);
        assertEquals(number, text(R.id.buttonHymnOfTheDayNumber));
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        start(true);
        int[] tiles = {R.id.homeLLAction1, R.id.homeLLAction2, R.id.homeLLAction3};
        String[] titles = {"Praise", "Worship", "Appendix"};
        // Expected row counts for the Praise, Worship and Appendix sections behind the first three
        // tiles.
        int[] sizes = {9, 12, 52};
        for (int k = 0; k < tiles.length; k++) {
            click(tiles[k]);
            assertEquals(titles[k], title());
            assertEquals(sizes[k], count(R.id.listViewSectionSelected));
            // Back returns to home so the next tile is on screen.
            activity.onBackPressed();
        }
        click(R.id.homeLLAction4);
        assertEquals("Selected Hymns", title());
        assertTrue(activity.findViewById(R.id.selectedButtonAdd).isShown());
    }

    @Test
    public void homeRecentFavouritesNewestFirstAndLongPressAdds() {
        // Three favourite hymns plus one appendix make the count 4; newest first gives Appendix 2,
        // Hymn 7, Hymn 5, Hymn 3, so row 0 is the appendix and row 1 is hymn 7.
        store(FAV, "favorite_hymns", "3,5,7");
        store(FAV, "favorite_appendices", "2");
        start(true);
        assertEquals("New favorites (4)", text(R.id.textViewNewFavesTitles));
        assertEquals("Appendix 2", row(R.id.listViewHomeNewFavorite, 0).hymnTitle);
        assertEquals("Hymn 3", row(R.id.listViewHomeNewFavorite, 3).hymnTitle);

        press(R.id.listViewHomeNewFavorite, 0);
        press(R.id.listViewHomeNewFavorite, 1);
        assertEquals("2", stored(SEL, "selected_appendices"));
        assertEquals("7", stored(SEL, "selected_hymns"));

        tap(R.id.listViewHomeNewFavorite, 1);
        assertEquals("Hymn: 7", title());
    }

    @Test
    public void partsListSectionsWhoseHymnsOpenAndAreAdded() {
        start(true);
        // Drawer row 1 is Hymns; section row 11 is Service, whose 37 hymns start at 112, so row 1
        // adds 113 and row 0 opens hymn 112.
        drawer(1);
        assertEquals("Hymns", title());
        assertEquals(15, count(R.id.listViewSectionOne));
        tap(R.id.listViewSectionOne, 11);
        assertEquals("Service", title());
        assertEquals(37, count(R.id.listViewSectionSelected));
        press(R.id.listViewSectionSelected, 1);
        assertEquals("113", stored(SEL, "selected_hymns"));
        tap(R.id.listViewSectionSelected, 0);
        assertEquals("Hymn: 112", title());

        drawer(2);
        assertEquals("Appendix", title());
        assertEquals(1, count(R.id.listViewSectionTwo));
        tap(R.id.listViewSectionTwo, 0);
        assertEquals(52, count(R.id.listViewSectionSelected));
        // Row 51 of the 52-row appendix section is appendix 52; the hymn list still reading "113"
        // shows each part is saved on its own.
        press(R.id.listViewSectionSelected, 51);
        assertEquals("52", stored(SEL, "selected_appendices"));
        assertEquals("113", stored(SEL, "selected_hymns"));
    }

    @Test
    public void hymnFavouriteSelectShareAndCredits() {
        start(true);
        drawer(1);
        tap(R.id.listViewSectionOne, 0);
        // Row 2 of the first section is hymn 3.
        tap(R.id.listViewSectionSelected, 2);
        assertEquals("Hymn: 3", title());

        // The heart toggles: the first click saves "3" and the second removes it, leaving an empty
        // value.
        click(R.id.imageViewSelectedHymnFave);
        assertEquals(R.drawable.ic_favorite, icon(R.id.imageViewSelectedHymnFave));
        assertEquals("3", stored(FAV, "favorite_hymns"));
        click(R.id.imageViewSelectedHymnFave);
        assertEquals(R.drawable.ic_favorite_border, icon(R.id.imageViewSelectedHymnFave));
        assertEquals("", stored(FAV, "favorite_hymns"));

        click(R.id.imageViewSelectedHymnAdd);
        // The second add is refused with a toast, so the stored value stays "3" instead of "3,3".
        click(R.id.imageViewSelectedHymnAdd);
        assertEquals("3", stored(SEL, "selected_hymns"));
        assertTrue(ShadowToast.showedToast("Hymn already added"));
        assertEquals(R.drawable.ic_playlist_add_check, icon(R.id.imageViewSelectedHymnAdd));

        click(R.id.imageViewSelectedHymnShare);
        // Share goes through a chooser wrapping a SEND intent; the asserted prefix shows the text
        // begins with the shortened lyrics followed by "...", then the download line.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Take a look at Hymn \"3\" from Inner City - Hymn Book", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Placeho...\n\nDownload Inner City"));

        click(R.id.imageViewSelectedHymnCredits);
        assertEquals("Placeholder credit for hymn 3", shadowOf(dialog("Hymn: 3")).getMessage().toString());
    }

    @Test
    public void favouritesCountedAndOpenWhenRegistered() {
        // Two hymns and one appendix give 3; row 2 is Appendix 2, since hymns are listed before
        // appendices.
        store(FAV, "favorite_hymns", "4,9");
        store(FAV, "favorite_appendices", "2");
        start(true);
        drawer(3);
        assertEquals("Favorites (3)", title());
        assertEquals(3, count(R.id.listViewFavoriteHymn));
        tap(R.id.listViewFavoriteHymn, 2);
        assertEquals("Appendix: 2", title());
    }

    @Test
    public void favouritesAskToRegisterAndDoNotOpenOtherwise() {
        store(FAV, "favorite_hymns", "4");
        // Unregistered users get a prompt, and the list has no item-click listener, so the tap
        // returns false and the title stays.
        start(false);
        drawer(3);
        assertEquals("Register or login to unlock", shadowOf(dialog("Registration Required!")).getMessage().toString());
        assertFalse(tap(R.id.listViewFavoriteHymn, 0));
        assertEquals("Favorites (1)", title());
    }

    @Test
    public void selectedCountedAndLongPressRemovesForGood() {
        // Three selected entries; hymn 4 opens from row 0, the drawer goes back to the list, and a
        // long press removes hymn 4, leaving "9" and a count of 2.
        store(SEL, "selected_hymns", "4,9");
        store(SEL, "selected_appendices", "2");
        start(true);
        drawer(4);
        assertEquals("Selected Hymns (3)", title());
        tap(R.id.listViewSelected, 0);
        assertEquals("Hymn: 4", title());
        drawer(4);
        press(R.id.listViewSelected, 0);
        assertEquals("Selected Hymns (2)", title());
        assertEquals(2, count(R.id.listViewSelected));
        assertEquals("9", stored(SEL, "selected_hymns"));

        // The first back lands on hymn 4, whose add icon now shows not-added; the second returns
        // to the list, where the removal still holds.
        activity.onBackPressed();
        assertEquals(R.drawable.ic_playlist_add, icon(R.id.imageViewSelectedHymnAdd));
        activity.onBackPressed();
        assertEquals("Selected Hymns (2)", title());
        assertEquals("9", row(R.id.listViewSelected, 0).hymnNumber);
        assertEquals("9", stored(SEL, "selected_hymns"));
    }

    @Test
    public void selectedClearAsksFirstAndAddExplains() {
        store(SEL, "selected_hymns", "4");
        start(true);
        drawer(4);
        // Add only shows an explanatory dialog; the test just checks its title.
        click(R.id.selectedButtonAdd);
        dialog("Add Hymns");

        click(R.id.selectedButtonClear);
        // Cancel keeps the one entry; confirming empties the list, drops the count from the title,
        // disables Clear and stores "".
        dialog("Delete Alert!").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(1, count(R.id.listViewSelected));

        click(R.id.selectedButtonClear);
        dialog("Delete Alert!").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, count(R.id.listViewSelected));
        assertEquals("Selected Hymns", title());
        assertFalse(activity.findViewById(R.id.selectedButtonClear).isEnabled());
        assertEquals("", stored(SEL, "selected_hymns"));
    }

    @Test
    public void searchListsNumberMatchesWithCount() {
        start(true);
        // "12" matches 14 entries; hymn 12 comes first and Appendix 12 last, and the count goes in
        // the title.
        search("12");
        assertEquals("Search: 12 (14)", title());
        assertEquals("12", row(R.id.listViewSearchResults, 0).hymnNumber);
        assertEquals("Appendix 12", row(R.id.listViewSearchResults, 13).hymnTitle);
        assertEquals("Match found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithoutMatchShowsAllAndSaysNotFound() {
        start(true);
        // With no match the whole book is listed, 218 hymns then 52 appendices (270), and the
        // title carries no count; the last row opens appendix 52.
        search("zzz");
        assertEquals("Search: zzz", title());
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());
        assertEquals(270, count(R.id.listViewSearchResults));
        tap(R.id.listViewSearchResults, 269);
        assertEquals("Appendix: 52", title());
    }
}
