/*
 * Drives the exhibitor profile of event 2591, opened from a content link of the form
 * ebooth?boothid=N through OpenedEvent.link. The profile helper waits until the name field has
 * text, since the booth loads after the screen starts. Each test then reads the fields or clicks
 * one action. It checks either the booth flags in the event database, a snackbar, or the intent
 * the screen starts next and its extras. Booth 12 is Bright Displays, booth 13 is placed on map 2,
 * and booth 999 does not exist, which must give the not-found state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ExhibitorProfileActivity with BoothDetailPresenter, opened by a content link ("ebooth").
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorProfileTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private ExhibitorProfileActivity profile(String boothId) throws Exception {
        ExhibitorProfileActivity activity = OpenedEvent.open(app).link("http://www.eventapp.example/ebooth?boothid=" + boothId);
        // Waiting for a non-empty name also covers an unknown booth, whose placeholder text fills
        // the same field.
        StandInApp.waitUntil(() -> Lists.text(activity, R.id.exhibitor_name).length() > 0);
        return activity;
    }

    @Test
    public void showsTheBoothsFields() throws Exception {
        ExhibitorProfileActivity activity = profile("12");

        assertEquals("Bright Displays", Lists.text(activity, R.id.exhibitor_name));
        // The subtitle joins the word Booth and the booth number, 205.
        assertEquals("Booth 205", Lists.text(activity, R.id.exhibitor_subtitle));
        assertEquals("info@bright.example", Lists.text(activity, R.id.company_email));
        assertEquals("https://bright.example", Lists.text(activity, R.id.company_website));
        assertEquals("555-0100", Lists.text(activity, R.id.company_phone));
    }

    @Test
    public void theFabMakesTheBoothAFavourite() throws Exception {
        ExhibitorProfileActivity activity = profile("12");

        // The button writes the device flag and then confirms with a snackbar; both are polled
        // because neither is present at once after the click.
        activity.findViewById(R.id.fab_exhibitor_fav).performClick();

        StandInApp.waitUntil(() -> OpenedEvent.boothFlag("IsFavoriteonDevice", 12));
        StandInApp.waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Exhibitor added to your favorites", Lists.text(activity, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void visitedTogglesTheVisit() throws Exception {
        ExhibitorProfileActivity activity = profile("12");
        // The flag is read before the click so the test holds whichever state the booth starts in;
        // the click must flip it.
        boolean visited = OpenedEvent.boothFlag("IsVisitedOnDevice", 12);

        activity.findViewById(R.id.visited_sv).performClick();

        StandInApp.waitUntil(() -> OpenedEvent.boothFlag("IsVisitedOnDevice", 12) != visited);
    }

    @Test
    public void notesOpenTheBoothsNote() throws Exception {
        ExhibitorProfileActivity activity = profile("12");

        activity.findViewById(R.id.notes_sv).performClick();

        // Only the intent is checked here; the note screen itself is never started.
        Intent note = OpenedEvent.nextIntent(activity);
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(12, ((NoteItem) note.getParcelableExtra("note_item")).getBooth().getBoothId());
    }

    @Test
    public void aMeetingOpensANewAppointmentWithTheBooth() throws Exception {
        ExhibitorProfileActivity activity = profile("12");

        activity.findViewById(R.id.calendar_sv).performClick();

        Intent intent = OpenedEvent.nextIntent(activity);
        assertEquals(AppointmentActivity.class.getName(), intent.getComponent().getClassName());
        Appointment appointment = intent.getParcelableExtra("appointment");
        // The recipient id is the booth id, boxed as an Integer.
        assertEquals(Integer.valueOf(12), appointment.getRecipientId());
        // The recipient text joins the name and the booth number in parentheses: Bright Displays
        // and 205 give Bright Displays (205).
        assertEquals("Bright Displays (205)", appointment.getRecipient());
    }

    @Test
    public void mapItOpensTheBoothsMap() throws Exception {
        // Booth 13 is used because its map id is 2; the check uses 0 as the default, so a missing
        // mapid extra fails it.
        ExhibitorProfileActivity activity = profile("13");

        activity.findViewById(R.id.map_it_sv).performClick();

        Intent intent = OpenedEvent.nextIntent(activity);
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("mapid", 0));
        assertEquals(13, ((Booth) intent.getParcelableExtra("booth")).getBoothId());
    }

    @Test
    public void emailWebAndPhoneOpenTheirApps() throws Exception {
        ExhibitorProfileActivity activity = profile("12");

        // Each click's intent is read right after the click, before the next one: email becomes a
        // mailto URI, the website its own URL, and the phone a dial action.
        activity.findViewById(R.id.company_email).performClick();
        assertEquals("mailto:info@bright.example", OpenedEvent.nextIntent(activity).getDataString());
        activity.findViewById(R.id.company_website).performClick();
        assertEquals("https://bright.example", OpenedEvent.nextIntent(activity).getDataString());
        activity.findViewById(R.id.company_phone).performClick();
        assertEquals(Intent.ACTION_DIAL, OpenedEvent.nextIntent(activity).getAction());
    }

    @Test
    public void aBoothIdThatDoesNotExistShowsNotFound() throws Exception {
        ExhibitorProfileActivity activity = profile("999");

        assertEquals("This item is not available", Lists.text(activity, R.id.exhibitor_name));
        assertEquals(View.GONE, activity.findViewById(R.id.fab_exhibitor_fav).getVisibility());
        // The action row only has to be not VISIBLE, so either INVISIBLE or GONE passes.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.exhibitor_actions).getVisibility());
        assertTrue(Lists.text(activity, R.id.company_email).isEmpty());
    }
}
