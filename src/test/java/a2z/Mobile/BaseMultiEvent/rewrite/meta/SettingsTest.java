/*
 * Checks the settings screen reached from the event info's settings button. It must read event
 * 2591's own shared preferences, and it shows and shares the analytics user and session ids. Each
 * started intent is followed by hand through OpenEvent.nextStarted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.support.v7.preference.Preference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings of an opened event, from the drawer's settings button: the event's preferences,
 * and the analytics ids shown and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theSettingsShowAndShareTheAnalyticsIds() {
        OpenEvent.homeIntent(app, "2591");
        PreferenceStore preferences = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        // The session id is stored after the event opens, so the test waits for it; reading the
        // summary earlier would compare against an empty id.
        StandInApp.waitUntil(() -> !preferences.getString("2591", "a2z_analytics_session_id").isEmpty());
        EventInfoActivity screen = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();
        screen.findViewById(R.id.settings_button).performClick();

        SettingsActivity settings = app.start(SettingsActivity.class, OpenEvent.nextStarted(screen)).get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("preference_fragment");
        Preference ids = fragment.findPreference("analytics_values");
        // The user id is read from the chirpe preferences while the session id is read from the
        // event's own, 2591.
        String userId = preferences.getString("chirpe", "a2z_analytics_user_id");
        String sessionId = preferences.getString("2591", "a2z_analytics_session_id");

        assertEquals("2591", fragment.getPreferenceManager().getSharedPreferencesName());
        // The summary joins the two ids with "::"; for example, user u1 and session s1 give
        // u1::s1.
        assertEquals(userId + "::" + sessionId, ids.getSummary());
        // Clicking the ids preference must start an ACTION_SEND intent whose text carries the
        // session id.
        ids.performClick();
        Intent share = OpenEvent.nextStarted(settings);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SessionID : " + sessionId));
    }
}
