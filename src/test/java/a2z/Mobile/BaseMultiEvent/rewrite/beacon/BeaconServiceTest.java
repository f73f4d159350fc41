/*
 * Drives the app's BeaconService with region entries reported as the beacon library would report
 * them. In the first test the app is in the background: an entry posts one notification and logs
 * the message, and a second entry of a message with a delivery limit of 1 is only tracked. In the
 * second test a screen of the opened event is in front: the entry shows a snackbar whose action
 * opens the message's detail.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BeaconService, which the app starts: the beacon regions of the event's sync, and the message of
 * a region the device enters, within the message's delivery limit.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theSyncedRegionsAreKeptAndAnEnteredRegionsMessageIsPostedUpToItsLimit() throws Exception {
        BeaconService service = Beacons.start();
        OpenedEvent.open(app);
        Beacons.synced();
        // Beacons.synced waited only for region major 1. This checks that the region of major 2 is
        // also stored under the event's id.
        assertEquals("2591", PreferenceStore.getInstance(service).getString("chirpe_beacons", Beacons.UUID + "_2"));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The process is marked cached before the entry, so the message is posted as a
        // notification rather than shown in a screen.
        Beacons.leaveTheApp();

        Beacons.enter(service, 1);

        // Polling for exactly one notification also fails the wait if the entry posted more than
        // one.
        StandInApp.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Welcome to Demo Expo", shadowOf(posted).getContentTitle().toString());
        assertEquals("1", EventScreens.query("SELECT COUNT(*) FROM BeaconMessageLog WHERE MessageID = 1"));

        // Its MaxDeliveries is 1: a second entry is logged for analytics but posts nothing.
        Beacons.enter(service, 1);
        StandInApp.waitUntil(() -> app.server().tracks().stream().filter(t -> "RegionEntry".equals(t.get("activityName"))).count() == 2);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The log still holds one row for message 1, so the repeated entry added no delivery.
        assertEquals("1", EventScreens.query("SELECT COUNT(*) FROM BeaconMessageLog WHERE MessageID = 1"));
    }

    @Test
    public void inTheOpenEventTheScreenInFrontShowsTheMessageWhichOpensIt() throws Exception {
        BeaconService service = Beacons.start();
        OpenedEvent event = OpenedEvent.open(app);
        Beacons.synced();
        // Here the app is not left, so the Buzz list opened from the drawer is the screen in
        // front.
        BuzzListActivity screen = event.drawer("Buzz");

        Beacons.enter(service, 2);

        StandInApp.waitUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
        assertEquals("Show special nearby", ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // EventScreens.click also idles the main looper, so the started intent is recorded before
        // it is read.
        EventScreens.click(screen.findViewById(R.id.snackbar_action));
        BeaconDetailActivity detail = OpenedEvent.start(app, shadowOf(screen).getNextStartedActivity());
        assertEquals("20% off PixelWall at booth 205", ((TextView) detail.findViewById(R.id.buzz_message)).getText().toString());
    }
}
