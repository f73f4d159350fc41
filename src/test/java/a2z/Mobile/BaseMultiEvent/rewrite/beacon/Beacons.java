package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The app's BeaconService on a device with Bluetooth LE, where the beacon library's own scanning
 * service runs too, and a region entry as the library reports it.
 */
final class Beacons {

    static final String UUID = "2F234454-CF6D-4A0F-ADF2-F4911BA9FFA6";

    private Beacons() {
    }

    /** The BeaconService that the app started. */
    static BeaconService start() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The library keeps its manager, and the Application it was made with, across tests.
        Field manager = BeaconManager.class.getDeclaredField("client");
        manager.setAccessible(true);
        manager.set(null, null);
        org.altbeacon.beacon.service.BeaconService scanner =
                Robolectric.buildService(org.altbeacon.beacon.service.BeaconService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, org.altbeacon.beacon.service.BeaconService.class), scanner.onBind(new Intent()));

        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(BeaconService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1).get();
    }

    /**
     * The opened event's sync has handed the service its beacon list. No message of the event has
     * been delivered yet, as on a new install.
     */
    static void synced() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInApp.waitUntil(() -> PreferenceStore.getInstance(context).getString("chirpe_beacons", UUID + "_1").equals("2591"));
        EventDatabaseManager.getInstance(context).getDatabase("2591").delete("BeaconMessageLog", null);
    }

    /** The app is not in front (the user left it): a beacon message becomes a notification. */
    static void leaveTheApp() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /** The library reports that the device is inside the region of the beacons with this major. */
    static void enter(BeaconService service, int major) {
        service.didDetermineStateForRegion(MonitorNotifier.INSIDE,
                new Region(UUID + "_" + major, Identifier.parse(UUID), Identifier.parse(String.valueOf(major)), null));
    }
}
