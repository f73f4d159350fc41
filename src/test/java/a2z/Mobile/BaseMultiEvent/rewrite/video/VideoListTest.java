package a2z.Mobile.BaseMultiEvent.rewrite.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.Lists;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video gallery of the opened event (2591): its media library with the exhibitors, a search,
 * and a tap that asks to play the video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void videosAreListedSearchedAndATapAsksToPlayTheVideo() throws Exception {
        VideoListActivity videos = OpenedEvent.open(app).drawer("VideoGallery");
        // Lists.texts waits for two rows; only their count is checked.
        assertEquals(2, Lists.texts(videos, R.id.video_title, 2).size());

        Toolbar toolbar = videos.findViewById(R.id.toolbar);
        // The search item appears only after the menu is inflated, so it is polled before
        // Lists.search uses it.
        StandInApp.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        // The partial query "ced" is expected to leave exactly one video.
        Lists.search(videos, "ced");
        Lists.shows(videos, R.id.video_title, "CedarFlow in five minutes");
        Lists.tap(videos, 0);

        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://media-host.example/videos/vid-cedar-01/play.mp4", play.getDataString());
        // The wildcard video type lets any app that handles video take the intent.
        assertEquals("video/*", play.getType());
    }
}
