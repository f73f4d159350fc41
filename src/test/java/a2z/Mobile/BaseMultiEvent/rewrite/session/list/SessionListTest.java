/*
 * Exercises the schedule screen opened from the drawer: its day tabs, the session star for
 * logged-in and logged-out users, and the round trip through the session detail. firstDay opens
 * the schedule and keeps it in the schedule field for later intent checks. It then waits for the
 * two day tabs and returns the list of the first fragment. favourite reads IsFavoriteonDevice
 * straight from the Session table, so the tests check the stored state and not only the view. Star
 * changes land asynchronously, so the tests poll with waitUntil before asserting.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The schedule of the opened event (2591), its home screen: a tab per session day, the star and
 * the session detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * Set by firstDay and used by the detail test to inspect what the schedule started; null until
     * firstDay runs.
     */
    private SessionListActivity schedule;

    private RecyclerView firstDay(OpenedEvent event) throws Exception {
        schedule = event.drawer("Schedule");
        TabLayout tabs = schedule.findViewById(R.id.tabs);
        // Tabs are filled in asynchronously, so the count is polled; exactly two session days are
        // expected.
        StandInApp.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Mon, Apr 6", tabs.getTabAt(0).getText().toString());
        assertEquals("Tue, Apr 7", tabs.getTabAt(1).getText().toString());
        // Fragment 0 is taken to be the first day's page, and its view holds the session list.
        return schedule.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.generic_list);
    }

    private static String favourite(int sessionId) {
        // The column comes back as text, so a starred session reads "1".
        return EventScreens.query("SELECT IsFavoriteonDevice FROM Session WHERE SessionID = ?", String.valueOf(sessionId));
    }

    @Test
    public void theScheduleShowsADayTabWithThatDaysSessions() throws Exception {
        RecyclerView day = firstDay(OpenedEvent.open(app));

        EventScreens.row(day, "Opening Keynote");
        EventScreens.row(day, "Data Pipelines in Practice");
        // The count pins the whole first day, not only the two rows found by title.
        assertEquals(3, day.getAdapter().getItemCount());
    }

    @Test
    public void theStarOfALoggedInUserIsSavedAndAddedToTheItinerary() throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        // Logging in before the schedule opens makes the star take the logged-in path.
        OpenedEvent.logIn();
        CompoundButton star = EventScreens.row(firstDay(event), "Data Pipelines in Practice").findViewById(R.id.session_star);

        star.performClick();

        // The star must reach the server's itinerary for contact 1001 and also set the local
        // favourite flag.
        StandInApp.waitUntil(() -> app.server().itinerary(1001).contains(102L));
        assertEquals("1", favourite(102));
    }

    @Test
    public void theStarWhileLoggedOutChangesOnlyTheLocalRow() throws Exception {
        CompoundButton star = EventScreens.row(firstDay(OpenedEvent.open(app)), "Data Pipelines in Practice")
                .findViewById(R.id.session_star);

        star.performClick();

        StandInApp.waitUntil(() -> "1".equals(favourite(102)));
        // While logged out, no request whose path contains "/addToItinerary/" may reach the
        // server.
        assertFalse(app.server().requests().stream().anyMatch(path -> path.contains("/addToItinerary/")));
    }

    @Test
    public void aTapOpensTheDetailWhoseResultUpdatesTheRow() throws Exception {
        RecyclerView day = firstDay(OpenedEvent.open(app));
        EventScreens.row(day, "Opening Keynote").performClick();

        // The row opens the detail for a result. The same intent is reused below to deliver that
        // result back to the schedule.
        ShadowActivity.IntentForResult opened = shadowOf(schedule).getNextStartedActivityForResult();
        assertEquals(SessionDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The recorded intent is only captured, so the detail is started by hand from it.
        Activity detail = app.start(SessionDetailActivity.class, opened.intent).get();
        ImageView fab = detail.findViewById(R.id.fab_session_fav);
        EventScreens.click(fab);
        // The FAB is polled until its drawable is ic_star, so the favourite has taken effect
        // before the detail finishes.
        StandInApp.waitUntil(() -> shadowOf(fab.getDrawable()).getCreatedFromResId() == R.drawable.ic_star);
        detail.finish();
        // The detail's result code and data are fed back by hand. The schedule is then expected to
        // refresh the row's star, and session 101 to be stored as a favourite.
        shadowOf(schedule).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        StandInApp.waitUntil(() -> ((CompoundButton) EventScreens.row(day, "Opening Keynote").findViewById(R.id.session_star)).isChecked());
        assertEquals("1", favourite(101));
    }
}
