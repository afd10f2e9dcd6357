/*
 * Robolectric tests for registration, login, password recovery and the privacy policy, driven by
 * filling fields and pressing buttons. Tests that need replies start a server through
 * TestSupport.startServer and stop it in tearDown. Form-check tests run without one and show that
 * no request went out by VolleyManager.instance staying null. TestSupport.reset runs before and
 * after every test, after the server is stopped. Results are read back from the register
 * preferences, field errors, toasts and the next started activity.
 */
package apptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garrimex.imba.ForgotActivity;
import com.garrimex.imba.LoginActivity;
import com.garrimex.imba.PrivacyPolicyActivity;
import com.garrimex.imba.RegisterActivity;
import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import java.time.Duration;

import net.VolleyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Register, login, forgot password and the privacy policy, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A full international number in the format the register and login checks accept, reused
     * wherever a test must get past those checks.
     */
    static final String PHONE = "+264811234567";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // JUnit builds a new instance for each test, so server is null unless this test started
        // one.
        if (server != null) {
            server.stop();
        }
        TestSupport.reset();
    }

    /**
     * Reads a value stored in the register preferences under the given string resource; null means
     * nothing was stored, which the assertions tell apart from any stored text.
     */
    private String saved(int key) {
        return app.getSharedPreferences(app.getString(R.string.register_pref), Context.MODE_PRIVATE)
                .getString(app.getString(key), null);
    }

    static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The field's error as plain text, or null when none is set, so asserting null shows the field
     * passed its checks.
     */
    static String error(Activity activity, int id) {
        CharSequence error = field(activity, id).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Builds and resumes a new RegisterActivity, fills username, a fixed display name, phone and
     * email, and presses submit. The caller then reads errors or waits for the reply.
     */
    static RegisterActivity register(String username, String phone, String email) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        field(activity, R.id.editTextRegisterUsername).setText(username);
        field(activity, R.id.editTextRegisterName).setText("Amos N");
        field(activity, R.id.editTextRegisterPhone).setText(phone);
        field(activity, R.id.editTextRegisterEmail).setText(email);
        activity.findViewById(R.id.buttonRegisterSubmitButton).performClick();
        return activity;
    }

    /**
     * Unlike register, takes an existing LoginActivity so one screen can be submitted several
     * times, as loginFormChecks does.
     */
    static void login(LoginActivity activity, String username, String phone, String email) {
        field(activity, R.id.editTextLoginUsername).setText(username);
        field(activity, R.id.editTextLoginPhone).setText(phone);
        field(activity, R.id.editTextLoginEmail).setText(email);
        activity.findViewById(R.id.buttonLoginSubmitButton).performClick();
    }

    /** The activity started next (waiting for a reply), as a class name. */
    private static String opened(Activity activity) throws InterruptedException {
        // The wait only peeks, so it leaves the started intent for getNextStartedActivity to take.
        // The result is null if nothing was started by the time the wait returns.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String toast() throws InterruptedException {
        // Returns as soon as any toast exists in this test, which may be one from an earlier step.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerSavesProfileAndOpensMainScreen() throws Exception {
        // A successful registration opens the main screen and stores every profile field plus the
        // registered flag that E.isRegistered checks; the country is never typed but still comes
        // back stored.
        server = TestSupport.startServer();
        RegisterActivity activity = register("amos", PHONE, "amos@example.com");
        assertEquals(InnerCityActivity.class.getName(), opened(activity));
        assertEquals("true", saved(R.string.register_pref_registered));
        assertEquals("amos", saved(R.string.register_pref_user_id));
        assertEquals("Amos N", saved(R.string.register_pref_name));
        assertEquals("amos@example.com", saved(R.string.register_pref_email));
        assertEquals(PHONE, saved(R.string.register_pref_phone_number));
        assertEquals("Namibia", saved(R.string.register_pref_country));
    }

    @Test
    public void registerFormChecks() {
        // Empty submit: username and phone get errors, and the progress dialog never shows because
        // no request starts.
        RegisterActivity activity = register("", "", "");
        assertEquals("Username is required", error(activity, R.id.editTextRegisterUsername));
        assertEquals("Mobile is required", error(activity, R.id.editTextRegisterPhone));
        assertFalse(activity.progressDialog.isShowing());

        // A username with a space is flagged and rewritten with the space removed, while a
        // six-character phone is still rejected, and no request queue exists yet.
        field(activity, R.id.editTextRegisterUsername).setText("am os");
        field(activity, R.id.editTextRegisterPhone).setText("081000");
        activity.findViewById(R.id.buttonRegisterSubmitButton).performClick();
        assertEquals("Avoid using spaces", error(activity, R.id.editTextRegisterUsername));
        assertEquals("amos", field(activity, R.id.editTextRegisterUsername).getText().toString());
        assertEquals("Enter your mobile number", error(activity, R.id.editTextRegisterPhone));
        assertNull(VolleyManager.instance);

        // A seven-character number passes the local checks, so the request queue is created and
        // the progress dialog shows; no server runs, so no reply is awaited.
        field(activity, R.id.editTextRegisterPhone).setText("0810000");
        activity.findViewById(R.id.buttonRegisterSubmitButton).performClick();
        assertNotNull(VolleyManager.instance);
        assertTrue(activity.progressDialog.isShowing());
    }

    @Test
    public void registerShowsTakenUsernameAndBadPhone() throws Exception {
        server = TestSupport.startServer();
        // A first registration without an email succeeds and stores the text none for the missing
        // email.
        opened(register("amos", PHONE, ""));
        assertEquals("none", saved(R.string.register_pref_email));

        // Same username with a different number: the errors arrive with the reply, so the wait is
        // on the username error. The phone is also flagged, a toast suggests logging in and no
        // screen opens.
        RegisterActivity taken = register("amos", "0819999999", "");
        TestSupport.waitFor(() -> field(taken, R.id.editTextRegisterUsername).getError() != null);
        assertEquals("username is not available", error(taken, R.id.editTextRegisterUsername));
        assertEquals("Phone format is wrong", error(taken, R.id.editTextRegisterPhone));
        assertEquals("If you can't register, try & login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(taken).getNextStartedActivity());

        // A new username with a number not in the accepted format flags only the phone and names
        // the format in a toast. It also closes the dialog and leaves the first registration's
        // stored profile untouched.
        RegisterActivity badPhone = register("nora", "0811234567", "");
        TestSupport.waitFor(() -> field(badPhone, R.id.editTextRegisterPhone).getError() != null);
        assertEquals("Phone format is wrong", error(badPhone, R.id.editTextRegisterPhone));
        assertNull(error(badPhone, R.id.editTextRegisterUsername));
        assertTrue(ShadowToast.showedToast("Accepted format is +264 81 234 4567"));
        assertNull(shadowOf(badPhone).getNextStartedActivity());
        assertFalse(badPhone.progressDialog.isShowing());
        assertEquals("amos", saved(R.string.register_pref_user_id));
    }

    @Test
    public void loginWithRegisteredUsernameAndPhoneOpensMainScreen() throws Exception {
        server = TestSupport.startServer();
        RegisterActivity registered = register("amos", PHONE, "amos@example.com");
        opened(registered);
        // Clearing the preferences leaves the account only on the server, so the login below must
        // restore the whole profile from the reply.
        app.getSharedPreferences(app.getString(R.string.register_pref), Context.MODE_PRIVATE).edit().clear().commit();

        // The register screen's login button starts LoginActivity, and that started intent builds
        // the login screen as the app would.
        registered.findViewById(R.id.buttonRegisterLoginButton).performClick();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(registered).getNextStartedActivity()).setup().get();
        // Username and phone with no email are enough, and the reply restores the registered flag
        // and every field registration stored.
        login(activity, "amos", PHONE, "");
        assertEquals(InnerCityActivity.class.getName(), opened(activity));
        assertEquals("We found your profile", ShadowToast.getTextOfLatestToast());
        assertEquals("true", saved(R.string.register_pref_registered));
        assertEquals("amos", saved(R.string.register_pref_user_id));
        assertEquals("Amos N", saved(R.string.register_pref_name));
        assertEquals("amos@example.com", saved(R.string.register_pref_email));
        assertEquals(PHONE, saved(R.string.register_pref_phone_number));
    }

    @Test
    public void loginAcceptsEmailAloneAndRefusesWrongPhone() throws Exception {
        server = TestSupport.startServer();
        opened(register("amos", PHONE, "amos@example.com"));

        // A phone that differs from the registered one is refused with a toast, no screen opens
        // and the dialog is closed again.
        LoginActivity wrong = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(wrong, "amos", "+264819999999", "");
        assertEquals("Wrong login credentials", toast());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(wrong.progressDialog.isShowing());

        // Username with email alone is accepted instead of a phone.
        LoginActivity byEmail = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(byEmail, "amos", "", "amos@example.com");
        assertEquals(InnerCityActivity.class.getName(), opened(byEmail));
    }

    @Test
    public void loginFormChecks() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // All empty: each of the three fields is flagged and a toast asks for a phone or an email.
        login(activity, "", "", "");
        assertEquals("username is required", error(activity, R.id.editTextLoginUsername));
        assertEquals("Enter a phone number", error(activity, R.id.editTextLoginPhone));
        assertEquals("Enter an email", error(activity, R.id.editTextLoginEmail));
        assertEquals("Enter a Phone or Email", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());

        // Without the leading plus the phone gets the format hint, and with the plus but only six
        // characters it is refused. Seven characters with the plus get through and create the
        // request queue.
        login(activity, "amos", "264811234567", "");
        assertEquals("accepted format: '+264 81 000 0000'", error(activity, R.id.editTextLoginPhone));
        login(activity, "amos", "+26481", "");
        assertEquals("unacceptable phone number", error(activity, R.id.editTextLoginPhone));
        assertNull(VolleyManager.instance);

        login(activity, "amos", "+264811", "");
        assertNotNull(VolleyManager.instance);
    }

    @Test
    public void forgotFoundTellsToCheckEmailAndClosesThreeSecondsLater() throws Exception {
        server = TestSupport.startServer();
        opened(register("amos", PHONE, "amos@example.com"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // ForgotActivity is reached through the login screen's forgot button, using the intent
        // that button started.
        login.findViewById(R.id.buttonLoginForgotButton).performClick();
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        field(activity, R.id.editTextForgotEmail).setText("amos@example.com");
        activity.findViewById(R.id.buttonForgotSubmitButton).performClick();
        // The progress bar shows while the request is pending and is hidden once the reply's toast
        // appears.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals("Check your email address for the credentials.", toast());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // The screen closes on a delay: after 2900 ms of main-looper time it is still open, and
        // after 100 ms more, 3000 ms in all, it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotRefusesEmptyEmailAndReportsUnknownEmail() throws Exception {
        server = TestSupport.startServer();
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // An empty email is flagged locally, the progress bar stays hidden and no request queue is
        // created.
        activity.findViewById(R.id.buttonForgotSubmitButton).performClick();
        assertEquals("Enter an email", error(activity, R.id.editTextForgotEmail));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertNull(VolleyManager.instance);

        // An unknown email gets its own toast and, unlike a found one, keeps the screen open even
        // after four seconds, past the 3000 ms that closes it when found.
        field(activity, R.id.editTextForgotEmail).setText("nobody@example.com");
        activity.findViewById(R.id.buttonForgotSubmitButton).performClick();
        assertEquals("Email was not found.", toast());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensFromRegisterAndCloses() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Needs no server: the policy opens from the register screen and its close button finishes
        // it.
        register.findViewById(R.id.buttonRegisterPrivacyPolicy).performClick();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.buttonPrivacyPolicyClose).performClick();
        assertTrue(policy.isFinishing());
    }
}
