/*
 * Drives SessionDetailActivity through content links and checks what it shows and which screens
 * its controls start. Each test resolves a link inside event 2591, reads views by id, then clicks
 * a control and takes the intent that the shadow activity recorded for it. Plain starts and starts
 * for a result sit in separate queues, so each click is read from the queue that matches how it
 * was started. The first test covers a session that has a Q&A page. The second covers one without
 * a Q&A page, and its map, notes and calendar actions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A session of the opened event (2591) opened from a content link: its fields and its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * The same link helper returns other activity types in other tests, so the type comes from
     * this return; a link that opens another screen fails here with a ClassCastException.
     */
    private SessionDetailActivity open(String link) throws Exception {
        return OpenedEvent.open(app).link(link);
    }

    @Test
    public void aSessionLinkShowsTheSessionAndItsQnaPage() throws Exception {
        // Session 106 is expected to have a Q&A page. The key is spelled "sessionId" here and
        // "sessionid" in the other test, so both spellings are expected to resolve.
        SessionDetailActivity detail = open("a2z://session?sessionId=106");

        assertEquals("Closing Panel", ((TextView) detail.findViewById(R.id.session_title)).getText().toString());
        // Only containment is checked, so the subtitle may carry more than the room.
        assertTrue(((TextView) detail.findViewById(R.id.session_subtitle)).getText().toString().contains("Hall A"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rate_this_session).getVisibility());
        EventScreens.click(detail.findViewById(R.id.session_qna));

        // The Q&A page is started without a result, so it is taken from the plain started-activity
        // queue.
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.eventapp.example/EventApp/2591/qa.html", page.getStringExtra("url"));
        // The title is compared with formatter message 6031 rather than a literal, so the check
        // follows whatever text that message holds.
        assertEquals(MessageFormatter.getInstance(detail).getMessage(6031), page.getStringExtra("title"));
    }

    @Test
    public void mapItNotesAndCalendarOpenTheirScreensForTheSession() throws Exception {
        SessionDetailActivity detail = open("a2z://session?sessionid=102");
        // Session 102 has no Q&A page, so its button must be GONE rather than merely hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.session_qna).getVisibility());

        EventScreens.click(detail.findViewById(R.id.map_it_sv));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the map id as an int extra, while the session's x position is a
        // string extra ("300").
        assertEquals(1, map.getExtras().getInt("mapid"));
        assertEquals("300", map.getStringExtra("session_x"));

        EventScreens.click(detail.findViewById(R.id.notes_tb));
        // Notes are started for a result with request code 22, and the NoteItem parcel must point
        // back at session 102.
        ShadowActivity.IntentForResult notes = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(NoteActivity.class.getName(), notes.intent.getComponent().getClassName());
        assertEquals(22, notes.requestCode);
        assertEquals(102, ((NoteItem) notes.intent.getParcelableExtra("note_item")).getSession().getSessionId());

        EventScreens.click(detail.findViewById(R.id.calendar_sv));
        // The calendar insert is also started for a result, so it is read from the for-result
        // queue even though only its intent is checked.
        Intent calendar = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Data Pipelines in Practice", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The default of 0 makes a missing begin-time extra fail this check.
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);
    }
}
