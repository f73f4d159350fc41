/*
 * Robolectric tests of the photo booth screen and of the photo pager it opens. The first test
 * opens the booth from the event's drawer with no licence. It checks for the unavailable toast,
 * waits for the kiosk service request, and then checks that there is no action button, the gallery
 * is empty and the personal photos are hidden. The second test starts the pager directly with
 * three thumbnail URLs and a start index, moves to another page, and reads the result intent the
 * activity has set when it finishes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photo booth of the opened event (2591), whose licence (PixeLicenseID) the event does not
 * have, and its photo pager.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoboothTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void withoutALicenceTheBoothSaysItIsUnavailableAndOffersNoPhoto() throws Exception {
        PhotoboothActivity booth = OpenedEvent.open(app).drawer("PhotoBooth");

        // The expected toast is whatever the message formatter returns for message 6058, so the
        // assertion follows that message's text rather than a fixed string.
        assertEquals(MessageFormatter.getInstance(booth).getMessage(6058), ShadowToast.getTextOfLatestToast());
        // The test waits until the kiosk service has been called. Idling the main looper
        // afterwards runs the main-thread tasks already queued, before the view state is read.
        StandInApp.waitUntil(() -> app.server().requests().stream().anyMatch(path -> path.contains("/PhotoKiosk/Service.ashx")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(View.VISIBLE, booth.getFab().getVisibility());
        assertEquals(0, ((RecyclerView) booth.findViewById(R.id.photo_gallery)).getAdapter().getItemCount());
        assertEquals(View.GONE, booth.findViewById(R.id.my_photos).getVisibility());
        SwipeRefreshLayout loading = booth.findViewById(R.id.photos_swipe_refresh);
        // The refresh indicator is awaited last, so the test ends only once loading has stopped.
        StandInApp.waitUntil(() -> !loading.isRefreshing());
    }

    @Test
    public void thePhotosPagerShowsTheTappedPhotoAndReturnsThePageShownLast() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "http://www.eventphotos.example/PhotoKiosk/TElD/Thumbnails/11.jpeg",
                "http://www.eventphotos.example/PhotoKiosk/TElD/Thumbnails/12.jpeg",
                "http://www.eventphotos.example/PhotoKiosk/TElD/Thumbnails/13.jpeg"));
        // A "start" of 1 selects the second URL as the first page shown. The "adapter_type" value
        // comes back in the result as a boolean extra named after it, which the last assertion
        // checks.
        Intent tap = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhotosActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("start", 1).putExtra("adapter_type", "photo_gallery");

        Activity photos = app.start(PhotosActivity.class, tap).get();
        ViewPager pager = photos.findViewById(R.id.photos_view_pager);
        // Pages are tagged with their URL, so finding the tag of urls.get(1) shows that start
        // index 1 was applied.
        StandInApp.waitUntil(() -> pager.findViewWithTag(urls.get(1)) != null);
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false to setCurrentItem makes page 2 current at once with no scroll. After
        // finish, "new_position" must be 2; the default of -1 would show that the extra is
        // missing.
        pager.setCurrentItem(2, false);
        photos.finish();

        Intent result = shadowOf(photos).getResultIntent();
        assertEquals(2, result.getIntExtra("new_position", -1));
        assertTrue(result.getBooleanExtra("photo_gallery", false));
    }
}
