/*
 * Starts the beacon library's scanning service and the app's BeaconService, opens event 2591 and
 * waits for its beacon sync. It then puts the app in the background and reports entry into the
 * region of major 1. Once BeaconMessageLog holds one row, the test opens the Beacons screen from
 * the drawer, taps the received message and checks its detail text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.list.BeaconListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The beacon messages that this device received for the opened event (2591), and one opened.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconListTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theReceivedMessagesAreListedAndATapOpensOne() throws Exception {
        BeaconService service = Beacons.start();
        OpenedEvent event = OpenedEvent.open(app);
        // synced also empties BeaconMessageLog, so the single row counted below can only come from
        // the entry that follows.
        Beacons.synced();
        Beacons.leaveTheApp();
        Beacons.enter(service, 1);
        // EventScreens.query returns the first column as a string, hence the comparison with "1".
        StandInApp.waitUntil(() -> "1".equals(EventScreens.query("SELECT COUNT(*) FROM BeaconMessageLog")));

        BeaconListActivity received = event.drawer("Beacons");
        RecyclerView list = received.findViewById(R.id.generic_list);
        EventScreens.row(list, "Welcome to Demo Expo").performClick();

        // The detail screen is started from the intent that the list screen started on the tap.
        BeaconDetailActivity message = OpenedEvent.start(app, shadowOf(received).getNextStartedActivity());
        assertEquals("Welcome! Registration is to your left.", ((TextView) message.findViewById(R.id.buzz_message)).getText().toString());
    }
}
