/*
 * Checks TrackListActivity from the drawer and from a track link. The first test reads a track's
 * session count from its row and taps it. It then starts the recorded SessionListActivity and
 * expects a single tab named after the track, listing that track's two sessions. The second test
 * links to track 99, which has no sessions, and expects the screen to finish with message 6058 as
 * a toast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.Event2591.R;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The tracks of the opened event (2591) with their session counts, and a track's sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackListTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void tracksShowTheirSessionCountsAndATapOpensTheTracksSessions() throws Exception {
        TrackListActivity tracks = OpenedEvent.open(app).drawer("Tracks");
        RecyclerView list = tracks.findViewById(R.id.generic_list);
        View design = EventScreens.row(list, "Product Design");
        // The count column shows 2, matching the two sessions the track's schedule lists below.
        assertEquals("2", ((TextView) design.findViewById(R.id.item_count)).getText().toString());
        // The whole list holds exactly two tracks.
        assertEquals(2, list.getAdapter().getItemCount());

        design.performClick();

        // The tap only records an intent, so OpenedEvent.start launches it.
        SessionListActivity track = OpenedEvent.start(app, shadowOf(tracks).getNextStartedActivity());
        TabLayout tabs = track.findViewById(R.id.tabs);
        // For a track the schedule shows one tab, labelled with the track name instead of a day.
        StandInApp.waitUntil(() -> tabs.getTabCount() == 1);
        assertEquals("Product Design", tabs.getTabAt(0).getText().toString());
        RecyclerView sessions = track.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.generic_list);
        EventScreens.row(sessions, "Designing for Small Screens");
        EventScreens.row(sessions, "Usability Testing on a Budget");
        assertEquals(2, sessions.getAdapter().getItemCount());
    }

    @Test
    public void aLinkToATrackWithNoSessionsSaysItIsNotThereAndCloses() throws Exception {
        SessionListActivity track = OpenedEvent.open(app).link("a2z://track?trackid=99");

        // The activity finishes itself after finding no sessions, so isFinishing is polled rather
        // than checked once.
        StandInApp.waitUntil(track::isFinishing);
        // The toast text is compared with formatter message 6058, not a literal.
        assertEquals(MessageFormatter.getInstance(track).getMessage(6058), ShadowToast.getTextOfLatestToast());
    }
}
