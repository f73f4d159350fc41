/*
 * Publishes beacon lists to in-process receivers. postBeaconList queues work on the main looper,
 * and that work later calls sendBeaconList to pack the list and event name into a local broadcast.
 * One shared instance holds the application context that LocalBroadcastManager needs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public final class BeaconBroadcaster {
    private static BeaconBroadcaster instance;
    private final Context context;

    /**
     * The first caller's context is kept, and context arguments on later calls are ignored.
     */
    public static BeaconBroadcaster getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconBroadcaster(context);
        }

        return instance;
    }

    private BeaconBroadcaster(Context context) {
        this.context = context.getApplicationContext();
    }

    public void postBeaconList(List<Beacon> beacons, String eventName) {
        new Handler(Looper.getMainLooper())
                .post(BeaconBroadcastTask.create(this, beacons, eventName));
    }

    void sendBeaconList(List beacons, String eventName) {
        // The list is copied into an ArrayList because the parcelable-list extra needs that type,
        // and each element must be Parcelable.
        ArrayList mirror = new ArrayList(beacons);
        Intent broadcast = new Intent("beacon_list_action");
        broadcast.putExtra("chirpeevent", eventName);
        broadcast.putParcelableArrayListExtra("arg_beacon_list", mirror);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }
}
