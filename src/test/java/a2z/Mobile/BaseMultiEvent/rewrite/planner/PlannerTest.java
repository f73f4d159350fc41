/*
 * Tests of the planner's two tabs for a signed-in attendee whose plan, itinerary and appointment
 * come from the test server. Page 0 lists exhibitors and page 1 lists the itinerary. The public
 * static helpers signedIn and rows are also used by other tests. signedIn returns only after the
 * sync has stored the expected rows. rows switches to a tab and polls until that tab's list both
 * reports and lays out a given number of rows. The tests tap rows and toggles, then check database
 * counts, the next started intent and the request paths the server received.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.BaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginTest;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary.ItineraryAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's "Planner" of Demo Expo 2026 for Ann, signed in: her expo plan (Acme Analytics), her
 * itinerary (the opening keynote, the closing panel she is registered for) and her appointment with
 * Bright Displays come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private OpenedEvent event;

    @Before
    public void logInAsAnn() throws Exception {
        event = signedIn(app);
    }

    /** The opened event once Ann has signed in and her plan, itinerary and appointment are synced. */
    public static OpenedEvent signedIn(StandInApp app) throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        BaseActivity login = LoginTest.logIn(event, "ann@example.com", "secret1");
        OpenedEvent.nextIntent(login);
        // The wait counts database rows instead of views, so callers start from one appointment
        // and two favourite sessions. Later counts in the tests are measured against these totals.
        StandInApp.waitUntil(() -> LoginTest.count(login, "SELECT * FROM Appointment") == 1
                && LoginTest.count(login, "SELECT * FROM Session WHERE IsFavoriteonDevice = 1") == 2);
        return event;
    }

    /** The list of the planner's page, once it shows this many rows. */
    public static RecyclerView rows(PlannerListActivity activity, int page, int count) {
        // Selecting the page is what gets its fragment created. The fragment's view can still be
        // null at first, which is why the wait checks for null.
        activity.viewPager.setCurrentItem(page);
        StandInApp.waitUntil(() -> {
            LoginTest.frame();
            View view = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(page).getView();
            RecyclerView list = view == null ? null : view.findViewById(R.id.generic_list);
            // Both counts must match because the adapter can report its rows before the
            // RecyclerView has laid out child views, and callers index children with getChildAt.
            // For example, rows(activity, 1, 3) waits for three laid-out rows.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        // The list is looked up again after the wait, because the lambda cannot hand its local
        // value out.
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(page).getView().findViewById(R.id.generic_list);
    }

    /**
     * Reads the text of the view with this id inside a row. A view that is not a TextView makes
     * the cast throw.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myExhibitorsShowTheExpoPlanWithItsToggles() throws Exception {
        PlannerListActivity activity = event.drawer("Planner");
        // Two tabs, matching the page indexes 0 and 1 that rows is called with below.
        assertEquals(2, activity.tabLayout.getTabCount());
        RecyclerView list = rows(activity, 0, 1);
        assertEquals("Acme Analytics", text(list.getChildAt(0), R.id.exhibitor_name));

        // Marking the booth as visited sets IsVisitedOnDevice for booth 11, while the row stays in
        // the plan: the count is still 1.
        list.getChildAt(0).findViewById(R.id.exhibitor_list_booth_visited).performClick();
        StandInApp.waitUntil(() -> LoginTest.count(activity, "SELECT * FROM Booth WHERE BoothID = 11 AND IsVisitedOnDevice = 1") == 1);
        assertEquals(1, rows(activity, 0, 1).getAdapter().getItemCount());

        // Tapping the row itself, not one of its toggles, opens the exhibitor profile.
        list.getChildAt(0).performClick();
        Intent profile = OpenedEvent.nextIntent(activity);
        assertEquals(ExhibitorProfileActivity.class.getName(), profile.getComponent().getClassName());

        // Un-starring removes the last exhibitor. The list drops to 0 rows, no booth stays a
        // favourite, and a removeFromExpoPlan request reaches the server.
        list.getChildAt(0).findViewById(R.id.exhibitor_star).performClick();
        rows(activity, 0, 0);
        assertEquals(0, LoginTest.count(activity, "SELECT * FROM Booth WHERE IsFavoriteonDevice = 1"));
        StandInApp.waitUntil(() -> app.server().requests().stream().anyMatch(p -> p.contains("/removeFromExpoPlan/")));
    }

    @Test
    public void theItineraryListsSessionsAndAppointmentsByDay() throws Exception {
        PlannerListActivity activity = event.drawer("Planner");
        // Three rows: the two favourite sessions with the appointment between them.
        RecyclerView list = rows(activity, 1, 3);
        assertEquals("Opening Keynote", text(list.getChildAt(0), R.id.session_title));
        assertEquals("Bright Displays", text(list.getChildAt(1), R.id.meeting_title));
        assertEquals("Closing Panel", text(list.getChildAt(2), R.id.session_title));
        ItineraryAdapter adapter = (ItineraryAdapter) list.getAdapter();
        // Rows 0 and 1 share a header id, and row 2 has a larger one, so the third row falls under
        // a later day group.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertTrue(adapter.getHeaderId(2) > adapter.getHeaderId(1));

        // The appointment row opens AppointmentActivity with "open_for_update" set to true,
        // meaning the existing appointment is edited.
        list.getChildAt(1).performClick();
        Intent appointment = OpenedEvent.nextIntent(activity);
        assertEquals(AppointmentActivity.class.getName(), appointment.getComponent().getClassName());
        assertTrue(appointment.getBooleanExtra("open_for_update", false));
        list.getChildAt(0).performClick();
        assertEquals(SessionDetailActivity.class.getName(), OpenedEvent.nextIntent(activity).getComponent().getClassName());

        // Un-starring the first session leaves 2 rows and 1 favourite session in the database, and
        // sends a removeFromItinerary request.
        list.getChildAt(0).findViewById(R.id.session_star).performClick();
        rows(activity, 1, 2);
        assertEquals(1, LoginTest.count(activity, "SELECT * FROM Session WHERE IsFavoriteonDevice = 1"));
        StandInApp.waitUntil(() -> app.server().requests().stream().anyMatch(p -> p.contains("/removeFromItinerary/")));
    }
}
