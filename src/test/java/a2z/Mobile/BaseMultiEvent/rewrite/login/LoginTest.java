package a2z.Mobile.BaseMultiEvent.rewrite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The drawer's "Login" of Demo Expo 2026 (LoginType All) against the stand-in server's contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private OpenedEvent event;

    @Before
    public void openEvent() throws Exception {
        // OpenedEvent.open also removes contact_id and clears favourites, so each test starts
        // logged out.
        event = OpenedEvent.open(app);
    }


    /** The login screen, once its fragment has its presenter and the options menu stands. */
    public static LoginActivity openLogin(OpenedEvent event, Class<?> fragment) throws Exception {
        LoginActivity activity = event.drawer("Login");
        // frame() always returns true; it stands first in the condition only to advance the looper
        // 500 ms on each poll, because the toolbar builds the menu that sets signUpItem on a
        // frame.
        StandInApp.waitUntil(() -> frame() && fragment.isInstance(shown(activity)) && activity.signUpItem != null
                && (!(shown(activity) instanceof LoginFragment) || ((LoginFragment) shown(activity)).presenter != null));
        return activity;
    }

    /** Lets the main looper's clock run a frame on (the toolbar builds its menu on a frame). */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return true;
    }

    /**
     * The fragment that currently carries the tag fragment, or null before one has been added.
     */
    static Object shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("fragment");
    }

    static String pref(LoginActivity activity, String key) {
        // Reads from the preferences of the activity's own event id, which here is 2591.
        return PreferenceStore.getInstance(activity).getString(activity.getEventId(), key);
    }

    static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the email and password, and logs in once the button is on. */
    public static LoginActivity logIn(OpenedEvent event, String email, String password) throws Exception {
        LoginActivity activity = openLogin(event, LoginFragment.class);
        type(activity, R.id.email_input, email);
        type(activity, R.id.password_input, password);
        // The button turns on only once the form passes validation, so the wait also shows the
        // inputs were accepted.
        StandInApp.waitUntil(() -> activity.findViewById(R.id.log_in).isEnabled());
        activity.findViewById(R.id.log_in).performClick();
        return activity;
    }

    private static CharSequence error(LoginActivity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    @Test
    public void theRightPasswordSignsInSyncsAndGoesHome() throws Exception {
        LoginActivity activity = logIn(event, "ann@example.com", "secret1");
        // Waiting for the next started intent lets the login's follow-up work run before the
        // checks.
        OpenedEvent.nextIntent(activity);

        assertTrue(activity.isFinishing());
        assertEquals("1001", pref(activity, "contact_id"));
        assertEquals("Ann Archer", pref(activity, "contact_name"));
        assertEquals("ann@example.com", pref(activity, "contact_email"));
        // After login the app fetches the contact's appointments, seen as a request to
        // GetAttendeeAppointments.
        StandInApp.waitUntil(() -> app.server().requests().stream().anyMatch(p -> p.contains("/GetAttendeeAppointments/")));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndKeepsTheUserOut() throws Exception {
        LoginActivity activity = logIn(event, "ann@example.com", "wrong");
        StandInApp.waitUntil(() -> error(activity, R.id.email_input_layout) != null);

        // A wrong password marks both fields with the same invalid-login error and turns the
        // button off again.
        assertEquals(activity.getString(R.string.login_error_invalid), error(activity, R.id.email_input_layout).toString());
        assertEquals(activity.getString(R.string.login_error_invalid), error(activity, R.id.password_input_layout).toString());
        assertFalse(activity.findViewById(R.id.log_in).isEnabled());
        assertEquals("", pref(activity, "contact_id"));
    }

    @Test
    public void aMalformedEmailKeepsTheButtonOff() throws Exception {
        LoginActivity activity = openLogin(event, LoginFragment.class);
        type(activity, R.id.email_input, "ann@");
        type(activity, R.id.password_input, "secret1");
        // One frame lets validation run; ann@ fails it, so the button stays off.
        frame();

        assertFalse(activity.findViewById(R.id.log_in).isEnabled());
    }

    @Test
    public void aBadgeIdSignsIn() throws Exception {
        LoginActivity activity = openLogin(event, LoginFragment.class);
        // A badge id alone enables the button and disables the password field; the login then goes
        // through doLoginWithBadgeID as contact 1002.
        type(activity, R.id.badge_input, "5551002");
        StandInApp.waitUntil(() -> activity.findViewById(R.id.log_in).isEnabled());
        assertFalse(activity.findViewById(R.id.password_input).isEnabled());

        activity.findViewById(R.id.log_in).performClick();
        OpenedEvent.nextIntent(activity);

        assertEquals("1002", pref(activity, "contact_id"));
        assertTrue(app.server().requests().stream().anyMatch(p -> p.contains("/doLoginWithBadgeID/")));
    }

    @Test
    public void signingUpCreatesTheContactAndShowsItLoggedIn() throws Exception {
        LoginActivity activity = openLogin(event, LoginFragment.class);
        // The sign-up item is passed straight to onOptionsItemSelected instead of being clicked;
        // the wait lets SignUpFragment and its presenter come up.
        activity.onOptionsItemSelected(activity.signUpItem);
        StandInApp.waitUntil(() -> shown(activity) instanceof SignUpFragment && ((SignUpFragment) shown(activity)).presenter != null);
        type(activity, R.id.fname_input, "Cy");
        type(activity, R.id.lname_input, "Cole");
        type(activity, R.id.email_input, "cy@example.com");
        type(activity, R.id.password_input, "secret3");
        type(activity, R.id.confirm_input, "secret3");
        activity.findViewById(R.id.create_new_profile).performClick();
        OpenedEvent.nextIntent(activity);

        // Reopening Login after sign-up shows the logged-in fragment with the new name, and the
        // server's contacts now include the new email.
        LoginActivity again = openLogin(event, LoggedInFragment.class);
        assertEquals("Cy Cole", ((TextView) again.findViewById(R.id.contact_name)).getText().toString());
        assertTrue(app.server().contacts().stream().anyMatch(c -> "cy@example.com".equals(c.get("Email"))));
    }

    /**
     * Steps shared by both forgot-password tests; they end once any toast has shown, so the latest
     * toast carries the outcome.
     */
    private void forgot(String email) throws Exception {
        LoginActivity activity = openLogin(event, LoginFragment.class);
        activity.findViewById(R.id.forgot_password).performClick();
        StandInApp.waitUntil(() -> shown(activity) instanceof ForgotFragment && ((ForgotFragment) shown(activity)).presenter != null);
        type(activity, R.id.email_input, email);
        activity.findViewById(R.id.email_password).performClick();
        StandInApp.waitUntil(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void forgotPasswordForAKnownEmailIsSent() throws Exception {
        forgot("ann@example.com");

        assertEquals("Sending email...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordForAnUnknownEmailFails() throws Exception {
        forgot("nobody@example.com");

        assertEquals("The email could not be sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutClearsTheContactAndItsData() throws Exception {
        // Logging in brings the contact's data onto the device, so the wait expects exactly one
        // favourite booth before logout.
        OpenedEvent.nextIntent(logIn(event, "ann@example.com", "secret1"));
        LoginActivity activity = openLogin(event, LoggedInFragment.class);
        StandInApp.waitUntil(() -> count(activity, "SELECT * FROM Booth WHERE IsFavoriteonDevice = 1") == 1);

        activity.findViewById(R.id.logout).performClick();
        StandInApp.waitUntil(() -> shown(activity) instanceof LoginFragment);

        // Logout must clear the contact's preferences, its favourite booths and every appointment
        // row.
        assertEquals("", pref(activity, "contact_id"));
        assertEquals("", pref(activity, "contact_name"));
        assertEquals(0, count(activity, "SELECT * FROM Booth WHERE IsFavoriteonDevice = 1"));
        assertEquals(0, count(activity, "SELECT * FROM Appointment"));
    }

    /**
     * Counts the rows a query returns in the activity's event database; an IOException becomes an
     * AssertionError, so callers declare no checked exception.
     */
    public static int count(BaseActivity activity, String sql) {
        try (Cursor cursor = EventDatabaseManager.getInstance(activity).getDatabase(activity.getEventId()).query(sql)) {
            return cursor.getCount();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
