/*
 * Robolectric tests of the feedback screen reached from the navigation list. Send follows the
 * watchers on the name and message fields. A send either shows a success toast, clears the message
 * and saves name, email and type for next time, or shows a connection error and keeps everything.
 * Each test starts a fresh main activity after TestSupport.reset, and only the first starts a
 * server.
 */
package apptest;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toolbar;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * More than 50 characters once trimmed, so with a valid name it enables Send; its first 50 and
     * 51 characters test the boundary.
     */
    static final String LONG = "This hymn book is a joy to use at every Sunday service.";
    private InnerCityActivity activity;
    private StandInServer server;

    @Before
    public void start() {
        TestSupport.reset();
        activity = TestSupport.startMain().get();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        TestSupport.reset();
    }

    /**
     * Goes to the first navigation entry and then to feedback, the seventh, so each call opens the
     * feedback screen anew with any saved values filled in.
     */
    private void open() {
        ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, 0, 0);
        ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, 6, 6);
        TestSupport.idle();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private Button send() {
        return activity.findViewById(R.id.buttonFeedbackSend);
    }

    private void fill(String name, String message) {
        field(R.id.editTextFeedbackName).setText(name);
        field(R.id.editTextFeedbackMessage).setText(message);
    }

    private SharedPreferences saved() {
        return activity.getSharedPreferences(activity.getString(R.string.feedback_pref), 0);
    }

    /**
     * Waits for any toast, because the send is answered in the background.
     */
    private String sendAndWait() throws InterruptedException {
        send().performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends, then goes Back before the reply or the error comes: the screen is gone and nothing breaks. */
    private void sendAndLeave() throws InterruptedException {
        send().performClick();
        activity.onBackPressed();
        // The pause lets the reply or error arrive after the screen is gone, and idle then runs
        // its callbacks on the main thread.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void feedbackSendsSavesAndPrefills() throws Exception {
        server = TestSupport.startServer();
        open();
        assertEquals("Feedback", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertFalse(send().isEnabled());
        // Email and name are typed with spaces and the later prefill shows them trimmed; spinner
        // position 3 is saved as the text Question.
        field(R.id.editTextFeedbackEmail).setText(" ann@example.com ");
        ((Spinner) activity.findViewById(R.id.spinnerFeedbackMessageType)).setSelection(3);
        fill("Ann ", LONG);
        assertTrue(send().isEnabled());
        assertEquals("Your feedback was sent.", sendAndWait());
        // A sent message is cleared, which turns Send off again.
        assertEquals("", field(R.id.editTextFeedbackMessage).getText().toString());
        assertFalse(send().isEnabled());
        assertEquals("Question", saved().getString(activity.getString(R.string.feedback_pref_type), null));

        // Reopening fills name, email and type from the saved preferences.
        open();
        assertEquals("Ann", field(R.id.editTextFeedbackName).getText().toString());
        assertEquals("ann@example.com", field(R.id.editTextFeedbackEmail).getText().toString());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinnerFeedbackMessageType)).getSelectedItemPosition());

        fill("Ann", LONG);
        sendAndLeave();
    }

    @Test
    public void sendFailsWithoutServerAndKeepsTheMessage() throws Exception {
        // No server runs, so the send fails, the message stays and the preferences stay empty.
        open();
        fill("Ann", LONG);
        assertEquals("Server Connection Error, try again.", sendAndWait());
        assertEquals(LONG, field(R.id.editTextFeedbackMessage).getText().toString());
        assertTrue(saved().getAll().isEmpty());
        sendAndLeave();
    }

    @Test
    public void sendNeedsTwoNameCharsAndOverFiftyMessageChars() {
        open();
        field(R.id.editTextFeedbackMessage).setText(LONG);
        assertFalse(send().isEnabled());
        // " A " is 3 characters but 1 once trimmed, so it fails the two-character rule, while "Al"
        // passes.
        field(R.id.editTextFeedbackName).setText(" A ");
        assertFalse(send().isEnabled());
        field(R.id.editTextFeedbackName).setText("Al");
        assertTrue(send().isEnabled());

        open();
        // Fifty characters padded with spaces trim back to 50, not over 50, so Send stays off; 51
        // turns it on and 50 turns it off again.
        fill("Al", " " + LONG.substring(0, 50) + " ");
        assertFalse(send().isEnabled());
        field(R.id.editTextFeedbackMessage).setText(LONG.substring(0, 51));
        assertTrue(send().isEnabled());
        field(R.id.editTextFeedbackMessage).setText(LONG.substring(0, 50));
        assertFalse(send().isEnabled());
        field(R.id.editTextFeedbackMessage).setText(LONG.substring(0, 51));
        // Emptying the name with a valid message disables Send from the name side.
        field(R.id.editTextFeedbackName).setText("");
        assertFalse(send().isEnabled());
    }
}
