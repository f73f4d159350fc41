/*
 * Checks SpeakerListActivity from the drawer: its order, a search across several fields, and the
 * profile opened by a tap. Rows are read through Lists by view id. In this list the item_count
 * view holds the speaker's company rather than a count.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.Lists;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListActivity;
import a2z.Mobile.Event2591.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The drawer's "Speakers": SpeakerListActivity with its search, and SpeakerProfileActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakersTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theDrawerListsTheSpeakersByLastName() throws Exception {
        SpeakerListActivity activity = OpenedEvent.open(app).drawer("Speakers");

        // The expected order follows the speakers' last names, ascending.
        assertEquals(Arrays.asList("James Chen", "Maria Lopez", "Priya Natarajan"), Lists.texts(activity, R.id.item_text, 3));
        // Companies are read in the same row order as the names above.
        assertEquals(Arrays.asList("Cedar Software", "Acme Analytics", "Bright Displays"), Lists.texts(activity, R.id.item_count, 3));
    }

    @Test
    public void theSearchMatchesNameTitleAndCompanyAndNoMatchEmptiesTheList() throws Exception {
        SpeakerListActivity activity = OpenedEvent.open(app).drawer("Speakers");
        // All three rows are loaded before the first search, so each filter starts from the full
        // list.
        Lists.texts(activity, R.id.item_text, 3);

        // Each search replaces the previous query. The queries match by name, by job title and by
        // company in turn.
        Lists.search(activity, "Maria");
        Lists.shows(activity, R.id.item_text, "Maria Lopez");
        Lists.search(activity, "design lead");
        Lists.shows(activity, R.id.item_text, "Priya Natarajan");
        Lists.search(activity, "cedar");
        Lists.shows(activity, R.id.item_text, "James Chen");
        Lists.search(activity, "nobody");
        // With no expected texts, the list must be empty when nothing matches.
        Lists.shows(activity, R.id.item_text);
    }

    @Test
    public void aSpeakerOpensTheProfile() throws Exception {
        SpeakerListActivity activity = OpenedEvent.open(app).drawer("Speakers");
        Lists.texts(activity, R.id.item_text, 3);
        // Index 0 is the first speaker in last-name order.
        Lists.tap(activity, 0);

        SpeakerProfileActivity profile = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));

        assertEquals("James Chen", Lists.text(profile, R.id.item_title));
        // The subtitle joins the job title and the company with a bullet character.
        assertEquals("Engineer \u2022 Cedar Software", Lists.text(profile, R.id.item_subtitle));
    }
}
