/*
 * Runs as a started Android service that uses the AltBeacon library to monitor iBeacon-style
 * regions and turns region entries into notifications or in-app alerts. A local
 * "beacon_list_action" broadcast updates the "chirpe_beacons" preferences, which map "UUID_major"
 * keys to an event ID, and syncMonitoredRegions then makes the monitored regions match those keys.
 * When the library reports a region state, didDetermineStateForRegion finds that event's database
 * from the key, logs analytics, and on entry checks the message's delivery log before recording a
 * delivery and calling handleBeaconMessage. Monitoring calls need a bound manager, so unbound
 * paths call bind and let onBeaconServiceConnect do the sync.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.BaseMultiEvent.util.TextTruncator;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent2;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event2591.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

import com.squareup.sqlbrite.BriteDatabase;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeaconService extends Service implements BeaconConsumer, MonitorNotifier {

    /**
     * Application-wide manager set in onCreate; every other method assumes it is already non-null.
     */
    private BeaconManager beaconManager;

    @Override
    public void onCreate() {
        super.onCreate();

        beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.bind(this);
        // Identifiers are a 16-byte field followed by two 2-byte fields, which is why id1 can be
        // read as a UUID and id2 as the major when keys are built below.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Background scans last 1.1 s with 30 s between them (milliseconds).
        beaconManager.setBackgroundBetweenScanPeriod(30000L);
        beaconManager.setBackgroundScanPeriod(1100L);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("beacon_list_action");
        // Registered here and unregistered in onDestroy, so beacon lists are only handled while
        // the service exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(listReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(listReceiver);
        // Any failure while unbinding is printed and ignored so destruction still completes.
        try {
            beaconManager.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onBeaconServiceConnect() {
        if (!beaconManager.isBound(this)) {
            beaconManager.bind(this);
        }
        // The notifier is set before regions are synced so state callbacks from the newly
        // monitored regions reach this class; a RemoteException during the sync unbinds and stops
        // the service.
        beaconManager.setMonitorNotifier(this);
        if (!syncMonitoredRegions()) {
            beaconManager.unbind(this);
            stopSelf();
        }
    }

    @Override
    public void didEnterRegion(Region region) {

    }

    @Override
    public void didExitRegion(Region region) {

    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        // Key matches the receiver's "UUIDUPPER_major" form; a region with no stored key yields an
        // empty event ID, which is passed on to getDatabase.
        String key = String.format("%s_%s", region.getId1().toUuid().toString().toUpperCase(Locale.US), region.getId2().toString());
        String activeEvent = PreferenceStore.getInstance(this).getPreferences("chirpe_beacons")
                .getString(key, "");
        try {
            // A null database ends the work silently; an IOException is only printed.
            BriteDatabase db = EventDatabaseManager.getInstance(this).getDatabase(activeEvent);
            if (db != null) {
                // take(1) keeps each query from re-emitting on later table changes. logRangeEvent
                // runs for every state, but only state 1 (tracked as RegionEntry) goes on to the
                // log query. Log rows come newest first, so get(0) in the filter is the last
                // delivery. Example: maxDeliveries 3, one earlier row, interval 10: 3 - 1 = 2 > 0,
                // so it is delivered once more than 600 s have passed since that row; with three
                // rows 3 - 3 = 0 and it is dropped. A message with no rows is always delivered.
                db.createQuery("BeaconView",
                        "SELECT * FROM BeaconView WHERE Upper(UUID) = ? AND Major = ? LIMIT 1",
                        region.getId1().toString().toUpperCase(Locale.US), region.getId2().toString())
                        .mapToOneOrDefault(Beacon.VIEW_MAPPER, null)
                        .take(1)
                        .filter(beacon -> beacon != null)
                        .map(beacon -> logRangeEvent(i, beacon))
                        .filter(beacon -> i == 1)
                        .flatMap(beacon ->
                                db.createQuery("BeaconMessageLog",
                                        "SELECT * FROM BeaconMessageLog WHERE MessageID = ? ORDER BY DateTimeEntered DESC",
                                        Integer.toString(beacon.getMessage().getId()))
                                        .mapToList(BeaconMessageLog.MAPPER)
                                        .map(list -> new Pair<>(list, beacon)))
                        .take(1)
                        // Deliver when never logged, or when under the delivery limit and the repeat interval has passed
                        .filter(pair -> pair.first.size() == 0 ||
                                ((pair.second.getMessage().getMaxDeliveries() - pair.first.size()) > 0 &&
                                        (System.currentTimeMillis() / 1000L) - Long.parseLong(pair.first.get(0).getDateTimeEntered())
                                                > (pair.second.getMessage().getIntervalMinutes() * 60))
                        )
                        .map(pair -> {
                            // Inserting the log row before delivery makes the next entry count
                            // this delivery; this runs on the io scheduler, and
                            // handleBeaconMessage is then called on the main thread.
                            db.insert("BeaconMessageLog", BeaconMessageLog.Marshal.from(
                                    BeaconMessageLog.builder().setMessageId(pair.second.getMessage().getId())
                                            .setDateTimeEntered(Long.toString(System.currentTimeMillis() / 1000L))
                                            .build()).toContentValues());
                            return pair;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> handleBeaconMessage(activeEvent, pair));
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /*package*/ Beacon.BeaconWithMessage logRangeEvent(int i, Beacon.BeaconWithMessage beacon) {
        // State 0 is tracked as RegionExit and 1 as RegionEntry; other values track nothing. The
        // beacon is returned unchanged so the call can sit inside the map step.
        switch (i) {
            case 0:
                AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder().setScreen("BeaconRangeEntry")
                        .setAction("RegionExit")
                        .setCategory("Beacon")
                        .setLabel("")
                        .setValue(String.valueOf(beacon.getBeacon().getBeaconId()))
                        .build()
                );
                break;
            case 1:
                AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder().setScreen("BeaconRangeEntry")
                        .setAction("RegionEntry")
                        .setCategory("Beacon")
                        .setLabel("")
                        .setValue(String.valueOf(beacon.getBeacon().getBeaconId()))
                        .build()
                );
        }
        return beacon;
    }

    /*package*/ void handleBeaconMessage(String event, Pair<List<BeaconMessageLog>, Beacon.BeaconWithMessage> pair) {
        // Every delivered message is tracked first, then routed to one of two outputs.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEvent2.builder()
                .setScreen(AnalyticsEvent2.formatLabel("Notification", "NotificationID", pair.second.getMessage().getId()))
                .setAction("Notification")
                .setCategory("Beacon")
                .setLabel("")
                .build());
        String curEvent = PreferenceStore.getInstance(this).getString("chirpe", "current_event_id");
        // An in-app alert is used only when the app is in the foreground and the message's event
        // is the one currently open; an empty event or another event gets a system notification
        // instead.
        if (A2zApplication.getInstance().isInForeground() &&
                !TextUtils.isEmpty(event) && event.equals(curEvent)) {
            broadcastAlert(pair.second.getMessage(), event);
        } else {
            showNotification(pair.second.getMessage(), event);
        }
    }

    private void showNotification(BeaconMessage message, String event) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        // -1 means no theme colour is stored, so the notification keeps the default colour.
        int color = PreferenceStore.getInstance(this).getInt(event, "theme_color");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(message.getTitle())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.buzz_icon)
                .setLargeIcon(icon);
        if (color != -1) {
            builder = builder.setColor(color);
        }
        // Short text is preferred; otherwise the full text is truncated to 50 characters, and with
        // neither the notification has only a title.
        if (!TextUtils.isEmpty(message.getShortText())) {
            builder.setContentText(message.getShortText());
        } else if (!TextUtils.isEmpty(message.getText())) {
            builder.setContentText(TextTruncator.truncate(message.getText(), 50));
        }

        Intent intent = new Intent();
        // The deep link is followed only when the message has no full text; otherwise the detail
        // screen opens with a log entry built on the spot (id -1, current epoch seconds), because
        // no stored row id is at hand here.
        if (!TextUtils.isEmpty(message.getDeepLink()) && TextUtils.isEmpty(message.getText())) {
            intent = DeepLinkIntents.routeToScreen(this, message.getDeepLink(), intent, message.getTargetId(), null);
        } else {
            intent = new Intent(this, BeaconDetailActivity.class);
            intent.putExtra("beacon_message_log", BeaconMessageLog.builder()
                    .setLogId(-1).setMessageId(message.getId()).setDateTimeEntered(String.valueOf(System.currentTimeMillis() / 1000L))
                    .build());
            intent.putExtra("beacon_message", message);
        }
        intent.putExtra("from_beacon", true);
        intent.putExtra("beacon_to_event", event);
        // The stored counter plus one is both the notification id and the PendingIntent request
        // code, so each notification keeps its own one-shot intent. Example: counter 4 gives id 5,
        // and 5 is stored after notify.
        int notificationId = PreferenceStore.getInstance(this).getInt("chirpe", "notification_counter") + 1;
        builder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
        PreferenceStore.getInstance(this).putInt("chirpe", "notification_counter", notificationId).apply();
    }

    private void broadcastAlert(BeaconMessage message, String event) {
        // Sent as a local broadcast, so only receivers inside this app process get the alert.
        Intent broadcast = new Intent("beacon_alert_action");
        broadcast.putExtra("beacon_message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Without BLE, checkAvailability throws and the service stops itself. Otherwise it
            // binds if needed, which leads to onBeaconServiceConnect. START_STICKY asks the system
            // to restart the service if it is killed.
            beaconManager.checkAvailability();
            if (!beaconManager.isBound(this)) {
                beaconManager.bind(this);
            }
        } catch (BleNotAvailableException e) {
            stopSelf();
        }
        return START_STICKY;
    }

    private final BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Keys belonging to other events are never touched; only keys mapped to the current
            // event can be removed.
            SharedPreferences prefs = PreferenceStore.getInstance(context).getPreferences("chirpe_beacons");
            String currentEvent = PreferenceStore.getInstance(context).getString("chirpe", "current_event_id");
            // The event from the intent is used only when no current event is stored.
            if (TextUtils.isEmpty(currentEvent) && intent.hasExtra("chirpeevent")) {
                currentEvent = intent.getStringExtra("chirpeevent");
            }
            // Every key of the current event starts as a removal candidate; keys that appear again
            // in the incoming list are spared. Example: stored A_1 and B_2 for event e, list B_2
            // and C_3: A_1 is removed, B_2 kept, C_3 added.
            Set<String> toRemove = new LinkedHashSet<>();
            Set<String> current = new LinkedHashSet<>(prefs.getAll().keySet());
            for (String key : current) {
                if (PreferenceStore.getInstance(context).getString("chirpe_beacons", key).equals(currentEvent)) {
                    toRemove.add(key);
                }
            }

            // Without a list extra the receiver only reads preferences and changes nothing.
            if (intent.getAction().equals("beacon_list_action") && intent.hasExtra("arg_beacon_list")) {
                ArrayList<Beacon> beaconList = intent.getParcelableArrayListExtra("arg_beacon_list");
                for (int i = 0; i < beaconList.size(); i++) {
                    Beacon beacon = beaconList.get(i);
                    String key = String.format(Locale.US, "%s_%d", beacon.getUuid().toUpperCase(Locale.US), beacon.getMajor());
                    if (toRemove.contains(key)) {
                        toRemove.remove(key);
                    } else if (!TextUtils.isEmpty(currentEvent)){
                        // New keys are stored only when an event ID is known, so an empty event
                        // never becomes a mapping.
                        prefs.edit().putString(key, currentEvent).apply();
                    }
                }

                for (String key : toRemove) {
                    prefs.edit().remove(key).apply();
                }

                // If unbound, binding triggers onBeaconServiceConnect, which performs the sync;
                // syncing directly is only done on a bound manager.
                if (!beaconManager.isBound(BeaconService.this)) {
                    beaconManager.bind(BeaconService.this);
                } else {
                    syncMonitoredRegions();
                }
            }
        }
    };

    /**
     * Returns false only on RemoteException. Regions whose key is no longer stored stop being
     * monitored, then every stored key is rebuilt as a region and monitored.
     */
    private boolean syncMonitoredRegions() {
        boolean success = true;
        try {
            SharedPreferences prefs = PreferenceStore.getInstance(this).getPreferences("chirpe_beacons");
            Set<String> inPrefs = new LinkedHashSet<>(prefs.getAll().keySet());
            Collection<Region> regions = beaconManager.getMonitoredRegions();
            for (Region region : regions) {
                // A region stays monitored only if its id1 string in upper case plus "_" plus its
                // major is still a stored key.
                if (!inPrefs.contains(String.format("%s_%s", region.getId1().toString().toUpperCase(Locale.US), region.getId2().toString()))) {
                    beaconManager.stopMonitoringBeaconsInRegion(region);
                }
            }
            // Every stored key is passed again, including those already monitored.
            for (String key : inPrefs) {
                beaconManager.startMonitoringBeaconsInRegion(regionFromKey(key));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    private Region regionFromKey(String key) {
        // "UUID_major" splits into the UUID and the major; a key without "_" throws
        // ArrayIndexOutOfBoundsException at parts[1].
        String[] parts = key.split("_");
        String uuid = parts[0];
        String major = parts[1];
        // The key itself is the region's unique id, and the null third identifier matches any
        // minor value.
        return new Region(key, Identifier.parse(uuid), Identifier.parse(major), null);
    }
}
