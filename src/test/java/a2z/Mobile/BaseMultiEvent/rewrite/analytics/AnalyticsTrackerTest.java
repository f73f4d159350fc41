package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The analytics of an opened event (2591): each screen's event is stored, then uploaded to the
 * analytics server's track with the user, session and event ids; what fails is sent again when
 * the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Before
    public void startTheProcessAfresh() throws Exception {
        // One tracker lives as long as the app's process; each test is a new process, installed with
        // its normal permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Field instance = AnalyticsTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The splash screen's load event as the server received it, or null. */
    private Map<String, String> splashLoad() {
        return app.server().tracks().stream().filter(track -> "SplashScreen".equals(track.get("activityCategory")))
                .findFirst().orElse(null);
    }

    @Test
    public void aScreensEventIsUploadedWithTheIds() {
        OpenEvent.homeIntent(app, "2591");
        StandInApp.waitUntil(() -> splashLoad() != null);

        Map<String, String> track = splashLoad();
        assertEquals("Load", track.get("activityName"));
        assertEquals("SplashScreen", track.get("currentPage"));
        assertEquals("SplashScreen", track.get("strActivityValue"));
        assertEquals("7001", track.get("eventId"));
        assertEquals("D2591", track.get("applicationId"));
        assertTrue(track.get("userTrackerId").startsWith("U"));
        assertTrue(track.get("sessionTrackerId").startsWith("AS"));
    }

    @Test
    public void aFailedUploadIsSentAgainWhenTheNetworkReturns() {
        app.server().failPaths("analytics/track");
        OpenEvent.homeIntent(app, "2591");
        StandInApp.waitUntil(() -> app.server().requests().stream().anyMatch(path -> path.contains("activityCategory=SplashScreen")));
        assertNull(splashLoad());

        app.server().failPaths();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        StandInApp.waitUntil(() -> splashLoad() != null);
    }
}
