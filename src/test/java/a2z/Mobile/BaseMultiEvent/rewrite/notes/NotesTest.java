/*
 * Tests the MyNotes list of the opened event, which openEvent opens before each test. Notes are
 * written through NoteActivity from intents built as the app builds them, then the list is
 * reopened from the drawer to read them back. rows scrolls one position at a time, so each view
 * holder exists before its header or note text is read. write fills a note, saves it and checks
 * the result. first reads a session or booth straight from the event's database to serve as a
 * note's target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginTest;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.list.NoteListActivity;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's "MyNotes" of Demo Expo 2026: the notes of sessions and booths and the personal notes,
 * written with NoteActivity as the app opens it (from the list's button, a session, a booth).
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * Set by openEvent before every test; the drawer is opened through it.
     */
    private OpenedEvent event;

    @Before
    public void openEvent() throws Exception {
        event = OpenedEvent.open(app);
    }

    /** The texts of the list's rows (headers and notes), once it shows this many. */
    private static List<String> rows(NoteListActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.generic_list);
        // Polls until the list has an adapter holding exactly count items; with count 0 the loop
        // below reads nothing.
        StandInApp.waitUntil(() -> LoginTest.frame() && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Scrolling to each position first makes its view holder exist, which
            // findViewHolderForAdapterPosition needs for rows off screen.
            list.scrollToPosition(i);
            LoginTest.frame();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView header = row.findViewById(R.id.section_text);
            // Header rows carry section_text and note rows carry note_text; a header's text is
            // taken when both are present.
            rows.add(header != null ? header.getText().toString() : ((TextView) row.findViewById(R.id.note_text)).getText().toString());
        }
        return rows;
    }

    /** Writes the note in the screen that the intent opens, and saves it. */
    private NoteActivity write(Intent intent, String title, String text) throws Exception {
        NoteActivity activity = OpenedEvent.start(app, intent);
        // A null title leaves the title field untouched, as used for session and booth notes and
        // for edits.
        if (title != null) {
            ((EditText) activity.findViewById(R.id.note_title_input)).setText(title);
        }
        ((EditText) activity.findViewById(R.id.note_text_input)).setText(text);
        activity.findViewById(R.id.note_save).performClick();
        // Saving must finish the screen with RESULT_OK; the activity is returned so callers can
        // read its fields afterwards.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }

    private static <T> T first(NoteListActivity activity, String sql, rx.functions.Func1<Cursor, T> mapper) throws Exception {
        // Queries the event's database directly and maps only the first row; try-with-resources
        // closes the cursor after the mapper has read it.
        try (Cursor cursor = EventDatabaseManager.getInstance(activity).getDatabase(activity.getEventId()).query(sql)) {
            cursor.moveToFirst();
            return mapper.call(cursor);
        }
    }

    @Test
    public void anEmptyNoteListShowsNothing() throws Exception {
        NoteListActivity activity = event.drawer("MyNotes");

        // With no notes, the list shows no rows at all, not even headers.
        assertEquals(0, rows(activity, 0).size());
    }

    @Test
    public void sessionBoothAndPersonalNotesAreListedUnderTheirHeadersAndShared() throws Exception {
        NoteListActivity empty = event.drawer("MyNotes");
        // Session 101 and booth 12 are read from the database to give the first two notes their
        // targets.
        Session keynote = first(empty, "SELECT * FROM Session WHERE SessionID = 101", Session.MAPPER);
        Booth bright = first(empty, "SELECT * FROM Booth WHERE BoothID = 12", Booth.MAPPER);
        // NoteItem.create takes a session, a booth or neither; these notes pass a null title.
        write(new Intent(empty, NoteActivity.class).putExtra("note_item", NoteItem.create(keynote, null, null)), null, "Slides online");
        write(new Intent(empty, NoteActivity.class).putExtra("note_item", NoteItem.create(null, bright, null)), null, "Ask for a demo");
        // The list's floating button starts a blank personal note, whose intent is then started by
        // hand.
        empty.getFab().performClick();
        write(OpenedEvent.nextIntent(empty), "Travel", "Train at six");

        NoteListActivity activity = event.drawer("MyNotes");
        // Each kind of note appears under its own header, in the order Sessions, Exhibitors,
        // Notes.
        assertEquals("[Sessions, Slides online, Exhibitors, Ask for a demo, Notes, Train at six]", rows(activity, 6).toString());

        Fragment notes = activity.getSupportFragmentManager().findFragmentByTag("note_list_fragment");
        // Share all is sent to the fragment's menu handler; the started intent wraps the share
        // intent in EXTRA_INTENT, as a chooser does.
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_all));
        Intent share = OpenedEvent.nextIntent(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Slides online") && text.contains("Ask for a demo") && text.contains("Train at six"));
        assertEquals("My notes from Demo Expo 2026", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void editingAPersonalNoteReplacesIt() throws Exception {
        NoteListActivity list = event.drawer("MyNotes");
        list.getFab().performClick();
        write(OpenedEvent.nextIntent(list), "Travel", "Train at six");
        NoteListActivity shown = event.drawer("MyNotes");
        rows(shown, 2);

        ((RecyclerView) shown.findViewById(R.id.generic_list)).getChildAt(1).performClick();
        NoteActivity edit = write(OpenedEvent.nextIntent(shown), null, "Train at seven");
        // The edit screen keeps the saved title, since write changes only the text.
        assertEquals("Travel", ((EditText) edit.findViewById(R.id.note_title_input)).getText().toString());

        // The reopened list still holds a single note with the new text, so the edit replaced the
        // note instead of adding one.
        assertEquals("[Notes, Train at seven]", rows(event.drawer("MyNotes"), 2).toString());
    }
}
