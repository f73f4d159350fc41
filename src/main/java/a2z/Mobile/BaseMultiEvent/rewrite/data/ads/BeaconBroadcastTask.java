/*
 * Bundles a broadcaster, a beacon list and an event name so BeaconBroadcaster.postBeaconList can
 * hand them to a main-thread Handler. Running it calls sendBeaconList with those captured values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import java.util.List;

final class BeaconBroadcastTask implements Runnable {
    private final BeaconBroadcaster broadcaster;
    private final List beacons;
    private final String eventName;

    private BeaconBroadcastTask(BeaconBroadcaster broadcaster, List beacons, String eventName) {
        this.broadcaster = broadcaster;
        this.beacons = beacons;
        this.eventName = eventName;
    }

    /**
     * Returns the plain Runnable type, so callers see only run().
     */
    public static Runnable create(BeaconBroadcaster broadcaster, List beacons, String eventName) {
        return new BeaconBroadcastTask(broadcaster, beacons, eventName);
    }

    @Override
    public void run() {
        broadcaster.sendBeaconList(beacons, eventName);
    }
}
