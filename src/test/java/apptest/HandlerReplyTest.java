/*
 * Tests what the login, register and forgot-password screens do with replies that carry no usable
 * answer, and with a real request that gets no account back. Each reply helper builds the real
 * activity and runs its show-progress runnable so the indicator is visible. It then passes a raw
 * reply string to the net listener that wraps the app's handler and drains the looper. It checks
 * that the indicator is hidden and the user stays on the screen, then returns what the test
 * inspects. The last test instead clicks through the UI and polls until a result shows.
 * TestSupport.reset runs before and after every test so saved preferences do not carry over.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import app.callback.ForgotResponseHandler;
import app.callback.ForgotShowProgressRunnable;
import app.callback.LoginResponseHandler;
import app.callback.LoginShowProgressRunnable;
import app.callback.RegisterResponseHandler;
import app.callback.RegisterShowProgressRunnable;

import com.garrimex.imba.ForgotActivity;
import com.garrimex.imba.LoginActivity;
import com.garrimex.imba.RegisterActivity;
import com.garrimex.innercity.R;

import net.ForgotData;
import net.ForgotResponseListener;
import net.LoginData;
import net.LoginResponseListener;
import net.RegisterData;
import net.RegisterResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in replies the stand-in server never gives, handed to the app's listeners as Volley would; and replies with the server down. */
@RunWith(RobolectricTestRunner.class)
public class HandlerReplyTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Reads the saved registration flag; null means the key was never written, which is how the
     * tests prove a failed reply stored nothing.
     */
    private String registered() {
        return app.getSharedPreferences(app.getString(R.string.register_pref), Context.MODE_PRIVATE)
                .getString(app.getString(R.string.register_pref_registered), null);
    }

    private String loginReply(String reply) {
        // Cleared first so the toast returned belongs to this reply alone; a test calling the
        // helper several times would otherwise read the previous reply's toast.
        ShadowToast.reset();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Showing the dialog first makes the later isShowing check prove the handler dismissed it,
        // not that it never appeared.
        new LoginShowProgressRunnable(activity).run();
        new LoginResponseListener(new LoginData("amos", AccountTest.PHONE, "none", app),
                new LoginResponseHandler(activity)).onResponse(reply);
        // Anything the handler posted to the main looper must run before the dialog and
        // next-activity checks below.
        TestSupport.idle();
        assertFalse(activity.progressDialog.isShowing());
        // No started activity means the reply did not move the user on to the next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private RegisterActivity registerReply(String reply) {
        ShadowToast.reset();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        new RegisterShowProgressRunnable(activity).run();
        new RegisterResponseListener(new RegisterData("amos", "none", AccountTest.PHONE, "Namibia", "none", "", app),
                new RegisterResponseHandler(activity)).onResponse(reply);
        TestSupport.idle();
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        return activity;
    }

    private String forgotReply(String reply) {
        ShadowToast.reset();
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        new ForgotShowProgressRunnable(activity).run();
        // This screen uses a progress bar rather than a dialog, and success would finish the
        // activity, so those are what the next two asserts check.
        new ForgotResponseListener(new ForgotData("amos@example.com", app), new ForgotResponseHandler(activity)).onResponse(reply);
        TestSupport.idle();
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertFalse(activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginRepliesWithoutProfileKeepUserOnLogin() {
        // A blank body, a success flag without a profile, an empty object and malformed JSON all
        // end in the same toast, with a trailing period.
        assertEquals("Something went wrong, try again.", loginReply(" "));
        assertEquals("Something went wrong, try again.", loginReply("{\"success\":true}"));
        assertEquals("Something went wrong, try again.", loginReply("{}"));
        assertEquals("Something went wrong, try again.", loginReply("{bad"));
        assertNull(registered());
    }

    @Test
    public void registerRepliesOtherThanSuccessSaveNothing() {
        registerReply(" ");
        // The register handler's message has no trailing period, unlike the login and forgot ones,
        // and the exact text is pinned.
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast());
        registerReply("{bad");
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast());
        registerReply("{\"success\":false}");
        // An explicit failure shows no toast at all; the helper reset the toasts, so null proves
        // nothing was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // A success reply flagged with a username error is reported on the username field instead
        // of saving the account.
        RegisterActivity taken = registerReply("{\"success\":true,\"username_error\":true}");
        assertEquals("username is not available", AccountTest.error(taken, R.id.editTextRegisterUsername));
        assertNull(registered());
    }

    @Test
    public void forgotRepliesWithoutAnswerAskToRetry() {
        for (String reply : new String[] {" ", "{bad", "{}"}) {
            // The reply is passed as the assert message so a failure names the body that broke.
            assertEquals(reply, "Something went wrong, try again.", forgotReply(reply));
        }
    }

    @Test
    public void serverDownRefusesLoginRegisterAndForgot() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountTest.login(login, "amos", AccountTest.PHONE, "");
        // The request completes off the test thread, so the test polls until a toast exists before
        // reading it.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong login credentials", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());

        RegisterActivity register = AccountTest.register("amos", AccountTest.PHONE, "");
        // Registration shows no toast here, so the wait is on its dialog closing.
        TestSupport.waitFor(() -> !register.progressDialog.isShowing());
        assertFalse(register.progressDialog.isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(registered());

        // Without this reset the earlier login toast would satisfy the wait below at once.
        ShadowToast.reset();
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        AccountTest.field(forgot, R.id.editTextForgotEmail).setText("amos@example.com");
        forgot.findViewById(R.id.buttonForgotSubmitButton).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email was not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, forgot.progressBar.getVisibility());
    }
}
