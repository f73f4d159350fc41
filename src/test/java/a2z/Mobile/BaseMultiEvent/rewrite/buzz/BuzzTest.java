/*
 * Drives the buzz screens of event 2591 under Robolectric. The test first clears the stored set of
 * read buzz ids and checks that both rows render bold. It then opens the Lunch row's detail and
 * checks two things: the row's id now sits in the read set, and on a newly opened list Lunch loses
 * its bold face while Keynote moved keeps it. The private bold helper finds a row by its text and
 * reads the typeface of its title view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail.BuzzDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The buzz of the opened event (2591) from the server: unread messages in bold until opened.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * True only when the title view of the row carrying this text has a typeface whose style
     * equals BOLD exactly; a null typeface, or one styled BOLD_ITALIC, counts as not bold.
     */
    private static boolean bold(RecyclerView list, String title) {
        Typeface face = ((TextView) EventScreens.row(list, title).findViewById(R.id.buzz_title)).getTypeface();
        return face != null && face.getStyle() == Typeface.BOLD;
    }

    @Test
    public void buzzIsListedUnreadUntilItsDetailIsOpened() throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        // Removes the read-id set stored under read_buzz_notifications for event 2591, so every
        // row starts unread whatever an earlier run left; commit writes it before the list is
        // built.
        PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .remove("2591", "read_buzz_notifications").commit();
        BuzzListActivity buzz = event.drawer("Buzz");
        RecyclerView list = buzz.findViewById(R.id.generic_list);
        assertTrue(bold(list, "Keynote moved"));
        assertTrue(bold(list, "Lunch"));

        EventScreens.row(list, "Lunch").performClick();
        BuzzDetailActivity detail = OpenedEvent.start(app, shadowOf(buzz).getNextStartedActivity());

        assertEquals("Lunch is served in the atrium from noon.", ((TextView) detail.findViewById(R.id.buzz_message)).getText().toString());
        // Opening the Lunch detail adds that buzz's id, "2", to the stored read set.
        assertTrue(PreferenceStore.getInstance(detail).getStringSet("2591", "read_buzz_notifications").contains("2"));
        // A new list is opened from the drawer because the first one was bound before Lunch was
        // read.
        RecyclerView again = ((BuzzListActivity) event.drawer("Buzz")).findViewById(R.id.generic_list);
        assertTrue(bold(again, "Keynote moved"));
        // The check is polled, since the new list's rows take their read state after the screen
        // starts.
        StandInApp.waitUntil(() -> !bold(again, "Lunch"));
    }
}
