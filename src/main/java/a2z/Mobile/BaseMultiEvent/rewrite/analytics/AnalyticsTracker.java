/*
 * Records analytics events locally and uploads them to the analytics service in the background.
 * trackEvent hands work to a two-thread pool. recordEvent fills in user id, session id, event and
 * application settings, referrer and a GMT timestamp, inserts the row into the local table, then
 * tries to send it. sendEvent posts a row only while online; on any reply it writes the row back
 * with its try count raised, and marks it uploaded on a true reply. Pending rows with fewer than
 * two tries are re-sent by uploadPendingEvents at construction, when airplane mode turns off and
 * when a network connects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.util.SystemChecks;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.crashlytics.android.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class AnalyticsTracker {

    /**
     * Created lazily by getInstance; the constructor registers a broadcast receiver and queues an
     * upload, so both happen once per instance.
     */
    private static AnalyticsTracker instance;

    private AnalyticsDbHelper dbHelper;
    private final Context appContext;
    private final Retrofit retrofit;
    private final A2ZAnalyticsService service;
    private final ExecutorService executor;
    private final boolean hasNetworkPermission;
    private final ConnectivityReceiver connectivityReceiver;
    private String lastPage;
    /**
     * Guards lastPage, which recordEvent reads and writes on pool threads and setLastPage writes
     * from callers.
     */
    private final Object pageLock = new Object();


    /**
     * The first call's context supplies the application context for all later use; contexts passed
     * on later calls are ignored.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    private AnalyticsTracker(Context context) {
        appContext = context.getApplicationContext();
        dbHelper = new AnalyticsDbHelper(appContext);
        retrofit = createRetrofit();
        service = retrofit.create(A2ZAnalyticsService.class);
        // Two worker threads, so an upload pass, event recording and a session check can overlap;
        // uploadPendingEvents and fetchSessionId are synchronized on the tracker.
        executor = Executors.newFixedThreadPool(2);
        // Checked once here; without this permission the receiver listens only for airplane mode
        // changes.
        hasNetworkPermission = SystemChecks.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        connectivityReceiver = new ConnectivityReceiver(this);
        connectivityReceiver.registerReceiver();
        // Queues a pass over rows left pending from earlier runs.
        scheduleUpload();
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl("https://analytics.example/analytics/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(A2zApplication.getInstance().getHttpClient())
                .build();
    }

    private String fetchUserId() {
        String ANDROID_ID = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Blocks the calling thread for the first result; ErrorToEmptyFunc prints a timeout or
        // request error and turns it into an empty string instead of throwing.
        return (String) service.getUserID(ANDROID_ID).timeout(5L, TimeUnit.SECONDS).onErrorReturn(ErrorToEmptyFunc.getInstance()).retry(2L).toBlocking().first();
    }

    public String getLastPage() {
        return TextUtils.isEmpty(lastPage) ? "" : lastPage;
    }

    /**
     * Reads the cached user id from the chirpe preferences and asks the server only when it is
     * empty. An empty reply from fetchUserId is stored as is, so the next call asks again.
     */
    private String loadOrCreateUserId() {
        String userId = PreferenceStore.getInstance(appContext).getPreferences("chirpe").getString("a2z_analytics_user_id", "");
        if (TextUtils.isEmpty(userId)) {
            userId = fetchUserId();
            PreferenceStore.getInstance(appContext).getPreferences("chirpe").edit().putString("a2z_analytics_user_id", userId).apply();
        }
        return userId;
    }

    private synchronized String fetchSessionId() {

        // May block on the user id request before the session request is made, so the first
        // session fetch can wait on two network calls.
        String userId = loadOrCreateUserId();
        String dbGuid = ThemeManager.getInstance().getSetting("DBGUID");
        String deviceName = Build.DEVICE + ";Android;" + Build.VERSION.RELEASE;
        String eventId = ThemeManager.getInstance().getSetting("ExternalEventId");
        String platform = "3";
        String ip = "";

        // A timeout or request error is handed to SessionIdErrorFunc, whose return value becomes
        // the session id.
        return (String) service.getSessionID(userId,
                dbGuid,
                deviceName,
                eventId,
                platform,
                ip)
                .timeout(5L, TimeUnit.SECONDS)
                .onErrorReturn(SessionIdErrorFunc.getInstance())
                .retry(2L)
                .toBlocking().first();
    }

    // A failed session id request yields an empty id
    static String sessionIdErrorToEmpty(Throwable throwable) {
        throwable.printStackTrace();
        return "";
    }

    /**
     * The session id and its fetch time are kept in the preference file named by the current event
     * id, so each event keeps its own session. A new id is fetched only while online, and only
     * when the stored one is empty or more than 1,800,000 ms old. For example, a stored time of
     * 1,000,000 and a currentTime of 2,900,000 differ by 1,900,000, which triggers a renewal.
     * Offline, the stored value is returned even if stale or empty.
     */
    private String getOrRenewSessionId(long currentTime) {

        String currentEventId = PreferenceStore.getInstance(appContext).getString("chirpe", "current_event_id");
        String sessionId = PreferenceStore.getInstance(appContext).getPreferences(currentEventId).getString("a2z_analytics_session_id", "");
        long sessionIdTimestamp = PreferenceStore.getInstance(appContext).getPreferences(currentEventId).getLong("session_id_timestamp", 0);
        // Without a network connection the session id can't be refreshed
        if (NetworkUtils.isOnline() && (TextUtils.isEmpty(sessionId) || (currentTime - sessionIdTimestamp) > (30 * 60 * 1000 /*30 mins in milliseconds*/))) {
            sessionId = fetchSessionId();
            PreferenceStore.getInstance(appContext).getPreferences(currentEventId).edit()
                    .putString("a2z_analytics_session_id", sessionId)
                    .putLong("session_id_timestamp", System.currentTimeMillis())
                    .apply();
        }

        return sessionId;
    }

    /**
     * The runnable from SessionCheckRunnable is only queued, so the caller does not wait on the
     * session request; nothing is queued once the pool is shut down.
     */
    public void scheduleSessionCheck(long timeInMillis) {
        Runnable runnable = SessionCheckRunnable.create(this, timeInMillis);
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(runnable);
    }

    /**
     * Any failure, such as a network or preference error, is printed and reported to Crashlytics
     * instead of reaching the pool thread.
     */
    void checkSession(long timeInMillis) {
        try {
            getOrRenewSessionId(timeInMillis);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Only queues the work, so callers on the UI thread never wait on the database or network;
     * events are dropped once the pool is shut down.
     */
    public void trackEvent(AnalyticsEvent2 event) {
        Runnable runnable = RecordEventRunnable.create(this, event);
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(runnable);
    }

    void recordEvent(AnalyticsEvent2 event) {
        try {
            String previousPage;
            synchronized (pageLock) {
                // The previous page is read before lastPage is updated, so it serves as the
                // referrer when the event carries none. Empty pages and pages named Dashboard
                // never replace lastPage: after pages A, Dashboard and B, both the Dashboard and
                // the B event get A as their referrer.
                previousPage = TextUtils.isEmpty(lastPage) ? "" : lastPage;
                if (!TextUtils.isEmpty(event.currentPage()) && !event.currentPage().equals("Dashboard"))
                    lastPage = event.currentPage();
            }

            // build() throws if the incoming event lacks activity, activityValue or
            // activityCategory, and the catch below logs that instead. Each new record starts not
            // uploaded, with a try count of zero and no row id; the insert supplies the id.
            AnalyticsEvent builder = AnalyticsEvent.newBuilder()
                    .setActivity(event.activity())
                    .setActivityValue(event.activityValue())
                    .setActivityCategory(event.activityCategory())
                    .setCurrentPage(event.currentPage())
                    .setReferrer(!TextUtils.isEmpty(event.referrer()) ? event.referrer() : previousPage)
                    .setUserId(loadOrCreateUserId())
                    .setSessionId(getOrRenewSessionId(System.currentTimeMillis()))
                    .setEventId(ThemeManager.getInstance().getSetting("ExternalEventId"))
                    .setApplicationId(ThemeManager.getInstance().getSetting("DBGUID"))
                    .setTimeStamp(formatTimestamp())
                    .setIsUploaded(false)
                    .setTryCount(0)
                    .setStrActivityValue(event.strActivityValue())
                    .build();

            // The row is written before the send, so an event whose send is skipped offline or
            // fails stays pending for uploadPendingEvents; the insert's row id is passed on so the
            // later update can find the row.
            sendEvent(builder, insertEvent(builder));
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    public void setLastPage(String lastPage){
        synchronized (pageLock) {
            this.lastPage = lastPage;
        }
    }

    /**
     * Builds a new formatter on each call, so nothing is shared between the two pool threads; the
     * result is GMT in the form year/month/day hour:minute:second, formatted in the US locale.
     */
    private String formatTimestamp() {
        Date date = new Date();
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        timeStampFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return timeStampFormat.format(date);
    }

    /**
     * Uses the simple class name as the table name; returns the new row id, or -1 if SQLite
     * rejects the insert.
     */
    private long insertEvent(AnalyticsEvent event) {
        return dbHelper.getReadableDatabase().insert(AnalyticsEvent.class.getSimpleName(), null, AnalyticsEvent.creator.marshal(event).asContentValues());
    }

    private int updateEvent(AnalyticsEvent event) {
        // Matches the row by the record's rowId, so the record must carry the id assigned at
        // insert; a null rowId becomes the string null and matches no row.
        return dbHelper.getReadableDatabase().update(AnalyticsEvent.class.getSimpleName(), AnalyticsEvent.creator.marshal(event).asContentValues(), "_id = ?", new String[]{String.valueOf(event.rowId())});
    }

    private void sendEvent(AnalyticsEvent analyticsEvent, long id) {

        // The steps run in order: skip when offline, attach the row id to the record, post it,
        // pair the server's true or false reply with the record, then update the row. A failed
        // request ends in PrintStackTraceAction, so its try count is not raised and the row stays
        // eligible for the next upload pass.
        Observable.just(id)
                .filter(CanUploadFunc.getInstance())
                .map(RowIdFunc.create(analyticsEvent))
                .flatMap(TrackRequestFunc.create(this))
                .map(IncrementTryCountFunc.create(this))
                .subscribe(IgnoreResultAction.getInstance(), PrintStackTraceAction.getInstance());
    }

    // Events are only sent while the device is online
    static Boolean canUpload(Long id) {
        return NetworkUtils.isOnline();
    }

    /**
     * The long row id is narrowed to int, keeping only its low 32 bits, so an id of 2,147,483,648
     * would become -2,147,483,648.
     */
    static AnalyticsEvent withRowId(AnalyticsEvent event, Long id) {
        return event.toBuilder().setRowId((int) id.longValue()).build();
    }

    /**
     * Emits one Pair of the reply as a Boolean and the same record, which incrementTryCount
     * consumes.
     */
    Observable buildTrackRequest(AnalyticsEvent event) {
        return service.track(event.toTrackingMap()).map(BooleanPairFunc.create(event));
    }

    /**
     * Raises tryCount by one on every reply, true or false, and sets isUploaded only when the
     * reply reads as true. uploadPendingEvents selects only rows with fewer than two tries, so a
     * row answered false twice reaches 2 and is not picked again. Returns the number of rows
     * updated.
     */
    Integer incrementTryCount(Pair pair) {
        AnalyticsEvent.Builder builder = ((AnalyticsEvent) pair.second).toBuilder()
                .setTryCount(((AnalyticsEvent) pair.second).tryCount() + 1);
        return Boolean.class.cast(pair.first) ?
                updateEvent(builder.setIsUploaded(true).build()) :
                updateEvent(builder.build());
    }

    // The number of updated rows needs no further handling
    static void ignoreResult(Integer updatedRows) {
    }

    /**
     * Queues one pass of uploadPendingEvents; nothing is queued once the pool is shut down.
     */
    private void scheduleUpload() {
        Runnable runnable = UploadRunnable.create(this);
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(runnable);
    }

    /**
     * Synchronized, so overlapping triggers, such as a network change during the startup pass, run
     * their passes one at a time. Rows are copied out first and sent only after the cursor is
     * closed.
     */
    synchronized void uploadPendingEvents() {
        try {
            List<AnalyticsEvent> pendingEvents = new ArrayList<>();
            try (Cursor cursor = dbHelper.getReadableDatabase()
                    .rawQuery("SELECT * FROM " + AnalyticsEvent.class.getSimpleName() + " " +
                            "WHERE " + "IsUploaded" + " = 0 AND " + "TryCount" + " < 2", null)) {

                while (cursor.moveToNext()) {
                    pendingEvents.add(AnalyticsEvent.adapter.map(cursor));
                }
            }
            for (int i = 0; i < pendingEvents.size(); i++) {
                sendEvent(pendingEvents.get(i), pendingEvents.get(i).rowId());
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Only turning airplane mode off starts an upload; turning it on does nothing.
     */
    private void onAirplaneModeChanged(boolean isAirplaneModeOn) {
        if (!isAirplaneModeOn) {
            scheduleUpload();
        }
    }

    /**
     * A null network info, meaning no active network, is ignored.
     */
    private void onNetworkChanged(NetworkInfo networkInfo) {
        if (networkInfo != null && networkInfo.isConnected()) {
            scheduleUpload();
        }
    }

    /**
     * Handles airplane mode and connectivity changes. It is registered at runtime instead of in
     * the manifest, and retries pending uploads once the device is back online.
     */
    static class ConnectivityReceiver extends BroadcastReceiver {

        private final AnalyticsTracker tracker;

        ConnectivityReceiver(AnalyticsTracker tracker) {
            this.tracker = tracker;
        }

        /**
         * Registered on the application context; connectivity changes are added to the filter only
         * when the network state permission was found.
         */
        void registerReceiver() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            if (tracker.hasNetworkPermission) {
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            tracker.appContext.registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                // An airplane mode intent without the state extra is ignored rather than read as
                // off.
                if (intent.hasExtra("state")) {
                    tracker.onAirplaneModeChanged(intent.getBooleanExtra("state", false));
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Asks for the current active network instead of reading the intent's extras to
                // decide whether the device is connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) SystemChecks.getService(context, Context.CONNECTIVITY_SERVICE);
                tracker.onNetworkChanged(connectivityManager.getActiveNetworkInfo());
            }
        }
    }
}
