/*
 * Tests of the appointment editor opened from the planner. Each test signs in through PlannerTest
 * and waits for the itinerary's three rows, so the Appointment table starts with one row.
 * newAppointment opens a blank editor through the planner's button. saveAs types a subject, saves,
 * and returns the Appointment carried in the result intent. The tests compare that result with the
 * server's appointment list for 1001 and with the local Appointment rows. They cover a normal
 * save, a save while the server's save path fails followed by a sync run by hand, and cancelling
 * the existing appointment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginTest;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.PlannerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.PlannerTest;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary.ItineraryAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary.ItineraryFragment;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppointmentActivity from the planner: a new appointment saved on the server and listed in the
 * itinerary, one saved while the server fails (kept unsynced, sent by the next sync), and the
 * cancelling of Ann's appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private OpenedEvent event;
    private PlannerListActivity planner;

    @Before
    public void openThePlanner() throws Exception {
        event = PlannerTest.signedIn(app);
        planner = event.drawer("Planner");
        // Waiting for all three rows makes sure the synced data is on screen. The cancel test
        // depends on row 1 being the appointment.
        PlannerTest.rows(planner, 1, 3);
    }

    /** The appointment screen that the planner's button opens, once its presenter is attached. */
    private AppointmentActivity newAppointment() throws Exception {
        // The button's click only records the intent, so the editor is started from it explicitly.
        planner.getFab().performClick();
        Intent intent = OpenedEvent.nextIntent(planner);
        AppointmentActivity activity = OpenedEvent.start(app, intent);
        // Clicks are made only once the presenter field is set.
        StandInApp.waitUntil(() -> LoginTest.frame() && activity.presenter != null);
        return activity;
    }

    /**
     * Waits until the editor is finishing, requires RESULT_OK, and returns the "appointment"
     * extra. If no result intent was set, this fails with a NullPointerException.
     */
    private static Appointment saveAs(AppointmentActivity activity, String subject) {
        ((EditText) activity.findViewById(R.id.appointment_subject)).setText(subject);
        activity.findViewById(R.id.appointment_save).performClick();
        StandInApp.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra("appointment");
    }

    /**
     * Matches the given title exactly against the "Title" entry of each appointment the server
     * holds for 1001.
     */
    private boolean onServer(String title) {
        return app.server().appointments(1001).stream().anyMatch(a -> title.equals(a.get("Title")));
    }

    @Test
    public void aNewAppointmentIsSavedOnTheServerAndListedInTheItinerary() throws Exception {
        AppointmentActivity activity = newAppointment();
        ((EditText) activity.findViewById(R.id.appointment_date)).setText("4/7/2026");
        ((EditText) activity.findViewById(R.id.appointment_start)).setText("2026/04/07 3:15:00 PM");
        ((EditText) activity.findViewById(R.id.appointment_end)).setText("2026/04/07 3:45:00 PM");
        Appointment saved = saveAs(activity, "Coffee");

        assertEquals("Coffee", saved.getTitle());
        assertEquals("MyAppointment", saved.getTableType());
        assertTrue(saved.getSynced());
        assertTrue(onServer("Coffee"));
        // Two rows: the appointment synced at sign-in plus the new one.
        assertEquals(2, LoginTest.count(planner, "SELECT * FROM Appointment"));

        // Listed on Apr 7, before that day's 4 PM panel; it opens with its title and times.
        PlannerListActivity again = event.drawer("Planner");
        // The list is found through whichever fragment is an ItineraryFragment, not through a page
        // index. findFirst().get() throws if there is none.
        RecyclerView list = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItineraryFragment).findFirst().get().getView().findViewById(R.id.generic_list);
        View coffee = EventScreens.row(list, "Coffee");
        ItineraryAdapter adapter = (ItineraryAdapter) list.getAdapter();
        // Four rows now. The new row sits at position 2, after the first day's two rows, and
        // shares its header with position 3. Its header id is larger than that of position 1, so
        // it opens the later day's group.
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, list.getChildAdapterPosition(coffee));
        assertEquals(adapter.getHeaderId(3), adapter.getHeaderId(2));
        assertTrue(adapter.getHeaderId(2) > adapter.getHeaderId(1));
        coffee.performClick();
        AppointmentActivity opened = OpenedEvent.start(app, OpenedEvent.nextIntent(again));
        assertEquals("Coffee", ((EditText) opened.findViewById(R.id.appointment_subject)).getText().toString());
        assertEquals("2026/04/07 3:15:00 PM", ((EditText) opened.findViewById(R.id.appointment_start)).getText().toString());
        assertEquals("2026/04/07 3:45:00 PM", ((EditText) opened.findViewById(R.id.appointment_end)).getText().toString());
    }

    @Test
    public void aSaveWhileTheServerFailsStaysUnsyncedUntilTheNextSync() throws Exception {
        // failPaths receives the save path here and is called with no arguments before the sync,
        // so only the save request is affected.
        app.server().failPaths("SaveAttendeeAppointment");
        Appointment saved = saveAs(newAppointment(), "Lunch");

        // The editor still finished with RESULT_OK, since saveAs asserts it, but the returned
        // appointment is not marked as synced.
        assertFalse(saved.getSynced());
        assertFalse(onServer("Lunch"));

        app.server().failPaths();
        SharedPreferences preferences = PreferenceStore.getInstance(planner).getPreferences(planner.getEventId());
        // The sync is called directly with the event's database, and the event's preferences are
        // passed for both preference parameters. The wait needs the server to hold the appointment
        // and the local row to have Synced = 1.
        AppointmentRepository.getInstance().sync(EventDatabaseManager.getInstance(planner).getDatabase(planner.getEventId()), preferences, preferences);
        StandInApp.waitUntil(() -> onServer("Lunch")
                && LoginTest.count(planner, "SELECT * FROM Appointment WHERE Title = 'Lunch' AND Synced = 1") == 1);
    }

    @Test
    public void cancellingAnAppointmentRemovesIt() throws Exception {
        // Row 1 of the itinerary is the appointment that was synced at sign-in.
        PlannerTest.rows(planner, 1, 3).getChildAt(1).performClick();
        AppointmentActivity activity = OpenedEvent.start(app, OpenedEvent.nextIntent(planner));
        StandInApp.waitUntil(() -> LoginTest.frame() && activity.presenter != null);

        activity.findViewById(R.id.appointment_cancel).performClick();
        StandInApp.waitUntil(activity::isFinishing);

        // Cancelling returns no appointment, and "position" carries the tapped row index, 1.
        assertNull(shadowOf(activity).getResultIntent().getParcelableExtra("appointment"));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        // The local table is emptied, while the server keeps the record and sets its Status to 3.
        // Casting to Number reads the status whatever numeric type it holds.
        assertEquals(0, LoginTest.count(planner, "SELECT * FROM Appointment"));
        assertEquals(3, ((Number) app.server().appointments(1001).get(0).get("Status")).intValue());
    }
}
