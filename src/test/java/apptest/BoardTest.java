/*
 * Robolectric tests of the message board, fed by rows inserted into the imbamessage table and
 * opened from the navigation list. They check the count in the toolbar title, row order, the
 * unread mark, the removal of expired messages and the detail screen. They also check that a
 * message is marked read once opened. The activity is kept across reopenings within a test, so
 * Back returns to the same board.
 */
package apptest;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import db.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    private InnerCityActivity activity;

    @Before
    @After
    public void reset() {
        TestSupport.reset();
    }

    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Inserts one message with status 0, which shows as unread; an image address of none is the
     * case the detail screen shows with no image.
     */
    private void post(int id, String expiry, String title, String imageUrl) {
        ContentValues row = new ContentValues();
        row.put("msg_id", id);
        row.put("msg_date_posted", "2024/01/0" + id);
        row.put("msg_date_expiry", expiry);
        row.put("msg_title", title);
        row.put("msg_text", title + " text");
        row.put("msg_status", 0);
        row.put("msg_image_name", "image");
        row.put("msg_image_type", "png");
        row.put("msg_image_url", imageUrl);
        row.put("msg_image", AdvertTest.PNG);
        db().insert("imbamessage", null, row);
    }

    /**
     * A message's status read straight from the table: 0 unread, 1 read, and -1 when the row is
     * gone.
     */
    private int status(int id) {
        try (Cursor row = db().rawQuery("SELECT msg_status FROM imbamessage WHERE msg_id = " + id, null)) {
            return row.moveToFirst() ? row.getInt(0) : -1;
        }
    }

    /**
     * The activity is started and the board, the sixth navigation entry, is opened only once per
     * test. Later calls reuse the screen and wait until the list has an adapter or the empty text
     * shows.
     */
    private ListView openBoard() throws InterruptedException {
        if (activity == null) {
            activity = TestSupport.startMain().get();
            ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, 5, 5);
        }
        ListView list = activity.findViewById(R.id.listViewAnnouncements);
        TestSupport.waitFor(() -> list.getAdapter() != null || activity.findViewById(R.id.listViewAnnouncementEmpty).isShown());
        return list;
    }

    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    /**
     * The row's title with " new" added when its unread mark is visible, so one string checks
     * both.
     */
    private String row(ListView list, int k) {
        View row = list.getChildAt(k);
        return ((TextView) row.findViewById(R.id.textViewAnnouncementTitle)).getText()
                + (row.findViewById(R.id.imageViewAnnouncementStatus).isShown() ? " new" : "");
    }

    @Test
    public void boardListsNewestFirstDropsExpiredAndOpensAndMarksRead() throws Exception {
        // Two current messages and one expired: the title counts 2, and the expired row's status
        // reads -1 because it was deleted from the table, not just hidden.
        post(1, "2999/12/31", "Older", "none");
        post(2, "2999/12/31", "Newer", "https://img.example/2.png");
        post(3, "2000/01/01", "Expired", "https://img.example/3.png");
        ListView list = openBoard();
        assertEquals("Message Board (2)", title());
        assertEquals(-1, status(3));
        assertEquals("Newer new", row(list, 0));

        // Opening the newest message shows its title, text and image and marks it read in the
        // background, so the status is waited for.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Newer", title());
        assertEquals("Newer", ((TextView) activity.findViewById(R.id.textViewSelectedAnnouncementTitle)).getText());
        assertEquals("Newer text", ((TextView) activity.findViewById(R.id.textViewSelectedAnnouncementText)).getText());
        assertTrue(activity.findViewById(R.id.imageViewAnnouncementImage).isShown());
        TestSupport.waitFor(() -> status(2) == 1);
        assertEquals(1, status(2));

        // Back on the board, the opened message has lost its mark while the older one keeps it,
        // and opening the older one shows no image.
        activity.onBackPressed();
        list = openBoard();
        assertEquals("Message Board (2)", title());
        assertEquals("Newer", row(list, 0));
        assertEquals("Older new", row(list, 1));
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertFalse(activity.findViewById(R.id.imageViewAnnouncementImage).isShown());

        // a message deleted after the list was shown opens an empty screen
        activity.onBackPressed();
        list = openBoard();
        // The row is deleted while the list is shown, so the tap still opens the detail screen but
        // with empty text and no image.
        db().delete("imbamessage", "msg_id = 2", null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("", ((TextView) activity.findViewById(R.id.textViewSelectedAnnouncementText)).getText().toString());
        assertFalse(activity.findViewById(R.id.imageViewAnnouncementImage).isShown());

        // the board left before its list has loaded
        activity.onBackPressed();
        activity.onBackPressed();
        // The pause lets the board's background load finish after it was left; idle then runs what
        // it posted, and the title must be Home.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals("Home", title());
    }

    @Test
    public void unreadRowsKeepTheirMarkWhenScrolled() throws Exception {
        // Ten messages, of which only ids 1, 4, 7 and 10 stay unread, those where id % 3 == 1.
        for (int id = 1; id <= 10; id++) {
            post(id, "2999/12/31", "Message " + id, "none");
        }
        db().execSQL("UPDATE imbamessage SET msg_status = 1 WHERE msg_id % 3 != 1");
        ListView list = openBoard();
        // Moving one position at a time makes rows get reused. Each visible row must show its own
        // id, counting down from 10 at the top, with the mark only on unread ids; for example,
        // position 3 shows Message 7 new.
        for (int top = 0; top < list.getCount(); top++) {
            list.setSelection(top);
            TestSupport.idle();
            for (int k = 0; k < list.getChildCount(); k++) {
                int id = 10 - list.getFirstVisiblePosition() - k;
                assertEquals("Message " + id + (id % 3 != 1 ? "" : " new"), row(list, k));
            }
        }
    }

    @Test
    public void emptyBoardShowsItsTextAndNoCount() throws Exception {
        // With no rows the empty text replaces the list and the title carries no count.
        ListView list = openBoard();
        assertTrue(activity.findViewById(R.id.listViewAnnouncementEmpty).isShown());
        assertFalse(list.isShown());
        assertEquals("Message Board", title());
    }
}
