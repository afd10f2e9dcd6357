/*
 * Robolectric tests of the two advert spaces shown with a hymn, a banner and one inside the hymn.
 * Adverts are inserted straight into the imbaad table through DatabaseHelper. The app is then
 * walked to a hymn through the navigation and section lists, and each test waits until both advert
 * progress bars are gone. The tests check that stored images show and open their own destination
 * only when something can handle it, that the bottom loader can pick each stored advert, and that
 * placeholders show when none is stored.
 */
package apptest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.advert.BottomAdLoader;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import db.DatabaseHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    /**
     * Image bytes stored with each advert, and shared with BoardTest for message images.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
    private InnerCityActivity activity;

    /**
     * Runs both before and after each test, so every test starts and ends from the state
     * TestSupport.reset leaves.
     */
    @Before
    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * The location decides which space shows the row, the far expiry keeps it current, and the
     * destination is the address a tap should open.
     */
    private void store(int id, String location) {
        ContentValues row = new ContentValues();
        row.put("ad_id", id);
        row.put("ad_location", location);
        row.put("ad_type", "image");
        row.put("ad_destination", "https://ads.example/" + location);
        row.put("ad_date_posted", "2024/01/01");
        row.put("ad_date_expiry", "2999/12/31");
        row.put("ad_image_name", location);
        row.put("ad_image_type", "png");
        row.put("ad_image_url", "https://ads.example/" + location + ".png");
        row.put("ad_image", PNG);
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("imbaad", null, row);
    }

    /**
     * Opens the main screen, picks the second navigation entry, then the first section and the
     * first hymn. It waits until neither advert progress bar is shown and returns the banner and
     * inside views in that order.
     */
    private ImageView[] openHymn() throws InterruptedException {
        activity = TestSupport.startMain().get();
        ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, 1, 1);
        ((ListView) activity.findViewById(R.id.listViewSectionOne)).performItemClick(null, 0, 0);
        ((ListView) activity.findViewById(R.id.listViewSectionSelected)).performItemClick(null, 0, 0);
        View banner = activity.findViewById(R.id.progressBarAdvertSpaceBanner);
        View space = activity.findViewById(R.id.progressBarAdvertSpaceHymn);
        TestSupport.waitFor(() -> !banner.isShown() && !space.isShown());
        return new ImageView[] {activity.findViewById(R.id.imageViewAdvertSpaceBanner), activity.findViewById(R.id.imageViewAdvertSpaceHymn)};
    }

    /**
     * The resource a view's drawable was created from, used to tell a placeholder from a stored
     * image.
     */
    private static int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storedAdvertsShowAndOpenTheirDestination() throws Exception {
        store(1, "bottom");
        store(2, "inside");
        ImageView[] ads = openHymn();
        for (ImageView ad : ads) {
            assertEquals(1, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
        }
        // With no app registered for the address, a tap starts nothing.
        ads[0].performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A handler is registered for each destination in turn, so the tap must start a view
        // intent for exactly that address, showing each space keeps its own destination.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String[] places = {"bottom", "inside"};
        for (int k = 0; k < 2; k++) {
            Uri destination = Uri.parse("https://ads.example/" + places[k]);
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, destination), browser);
            ads[k].performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(destination, opened.getData());
        }
    }

    @Test
    public void everyStoredBottomAdvertCanBeChosen() throws Exception {
        store(1, "bottom");
        store(2, "bottom");
        ImageView banner = openHymn()[0];
        Set<Integer> chosen = new HashSet<>();
        // Up to 40 loads are run until both stored ids have been seen, so the test fails only if
        // one of them is never picked in 40 tries.
        for (int k = 0; k < 40 && chosen.size() < 2; k++) {
            // A new loader each time, since an AsyncTask can be executed only once; the chosen
            // advert is read from its ad field after it finishes.
            BottomAdLoader loader = new BottomAdLoader(banner, new ProgressBar(activity), activity, activity);
            loader.execute();
            TestSupport.waitFor(() -> loader.getStatus() == AsyncTask.Status.FINISHED);
            chosen.add(loader.ad.advertId);
        }
        assertEquals(2, chosen.size());
    }

    @Test
    public void placeholdersShowWhenNoAdvertIsStored() throws Exception {
        // With an empty table each space falls back to its own placeholder, and tapping either
        // starts nothing.
        ImageView[] ads = openHymn();
        assertEquals(R.drawable.imba_advert_placeholder_bottom, resource(ads[0]));
        assertEquals(R.drawable.imba_advert_placeholder_inside, resource(ads[1]));
        ads[0].performClick();
        ads[1].performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
