/*
 * Keeps an event's local database in step with the server and loads its data into the app's
 * in-memory registries. syncEventForChirpe first migrates old preferences and checks the server
 * for an update since the stored lastSync time. It then runs bound function stages, applies the
 * resulting EventAppData to the theme, navigation, interface, message and beacon holders, and
 * finally turns the DBGUID setting into a session id. loadEvent skips the network check and
 * applies whatever the existing database holds. Per-database values such as lastSync, contact_id
 * and session_id are kept in PreferenceStore, keyed by the database name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.EventAppData;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.BeaconBroadcaster;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.InterfaceImageUrls;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.OfflineFileManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;

/**
 * Single shared instance, obtained through getInstance; the small Func1 classes in this package
 * call back into its package-private methods.
 */
public class EventDataSync {

    public static final String TAG = EventDataSync.class.getSimpleName();

    /**
     * The application context, not the caller's, so the long-lived singleton does not keep an
     * Activity alive.
     */
    private final Context appContext;
    private static EventDataSync instance;

    /**
     * Created lazily on the first call; later calls return the same object whatever context they
     * pass.
     */
    @NonNull
    public static EventDataSync getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new EventDataSync(context);
        }
        return instance;
    }

    private EventDataSync(@NonNull final Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Uses a 2500 ms timeout for the server request.
     */
    private Observable<Boolean> checkDatabaseUpdate(final String databaseName, final long since) {
        return checkDatabaseUpdateWithTimeout(databaseName, since, 2500);
    }

    private Observable<Boolean> checkDatabaseUpdateWithTimeout(final String databaseName, final long since, final int timeout) {

        // Runs first so that a legacy database file and old contact preferences are in place
        // before any check or download.
        migrateOldSettings(databaseName);

        @SuppressWarnings("SpellCheckingInspection")
        DateFormat dateFormat = new SimpleDateFormat("MMMddyyyyHHmmss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        String dateString;
        try {
            dateString = dateFormat.format(since);
        } catch (NumberFormatException e) {
            dateString = dateFormat.format(new Date(0L).getTime());
        }

        // When offline no request is made and the result is false, which callers treat as no
        // update.
        if (NetworkUtils.isOnline()) {

            // timeout fails the request after the given milliseconds, and retry(1) allows one more
            // attempt, so there are at most two requests. cache shares one result among
            // subscribers, and any remaining error becomes a value through the error function.
            return A2zApplication.getInstance().getExpoService().databaseUpdateAvailable(databaseName, dateString)
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .map(BooleanStringFunction.getInstance())
                    .retry(1)
                    .cache()
                    .onErrorReturn(UpdateCheckErrorFunc.getInstance());
        }
        else {
            return Observable.just(false);
        }
    }

    /* package */ static Boolean onUpdateCheckError(Throwable e) {
        // Logs the error and answers false, so a failed check looks the same as "no update
        // available".
        e.printStackTrace();
        return false;
    }

    private void migrateOldSettings(String databaseName) {

        // The check runs once per database; the flag set at the end stops it from repeating.
        if (!PreferenceStore.getInstance(appContext).getBoolean(databaseName, "old_db_check_done")) {

            moveLegacyDatabase(databaseName);

            final SharedPreferences oldChirpeSettings = PreferenceStore.getInstance(appContext).getPreferences("CHIRPE_SETTINGS");

            final String oldContactId = oldChirpeSettings.getString("ContactID", "");
            final String oldContactName = oldChirpeSettings.getString("contact_name", "");

            if (!TextUtils.isEmpty(oldContactId)) {

                // The digit check keeps parseInt away from non-numeric ids; an id of "0" or one
                // without a name is not copied.
                if (TextUtils.isDigitsOnly(oldContactId) && Integer.parseInt(oldContactId) > 0) {

                    if (!TextUtils.isEmpty(oldContactName)) {
                        PreferenceStore.getInstance(appContext).getPreferences(databaseName).edit().putString("contact_id", oldContactId).putString("contact_name", oldContactName).apply();
                    }
                }
            }

            // Set even when nothing was migrated, so legacy settings are read only once.
            PreferenceStore.getInstance(appContext).putBoolean(databaseName, "old_db_check_done", true).apply();
        }
    }

    /**
     * Does its network and file work when called, on the calling thread, and only wraps the final
     * result in an Observable. It tries up to three times and stops at the first attempt that
     * downloads, validates and, if needed, swaps in the database.
     */
    private Observable<Boolean> downloadDatabase(String databaseName) {

        boolean downloadSuccessful = false;
        int failureCount = 0;

        // For a database named "demo", a first download is written straight to "demo.sqlite".
        String tempDbName = String.format("%s.sqlite", databaseName);
        String actualDbName = tempDbName;

        boolean databaseExists = new File(appContext.getDatabasePath(actualDbName).getAbsolutePath()).exists();

        if (databaseExists) {
            // When "demo.sqlite" already exists, the download goes to "demo_new.sqlite" so the
            // current file stays usable until the swap.
            tempDbName = String.format("%s_new.sqlite", databaseName);
        }

        Request request = new Request.Builder().url(String.format(appContext.getString(R.string.event_db_url), databaseName)).build();

        while (!downloadSuccessful && failureCount < 3) {
            // attempt three times to download the db
            failureCount++;
            try {
                Response response = A2zApplication.getInstance().getHttpClient().newCall(request).execute();
                // A non-2xx response is closed and turned into an IOException, which ends this
                // attempt in the catch below.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                File file = new File(appContext.getDatabasePath(tempDbName).getAbsolutePath());

                // The sink is closed when the block ends, so the file is fully written before it
                // is opened as a database.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                }

                // check that the downloaded file opens as an event database
                DatabaseHelper helper = null;
                SQLiteDatabase database = null;
                // The file counts as valid only if it opens with the app's database password and
                // its AppSettings table has at least one row; any exception marks the attempt as
                // failed.
                try {
                    helper = new DatabaseHelper(appContext, tempDbName, null, 1);
                    database = helper.getReadableDatabase(DatabaseHelper.DATABASE_PASSWORD);
                    try (Cursor cursor = database.rawQuery("SELECT 1 FROM AppSettings LIMIT 1", null)) {
                        downloadSuccessful = cursor != null && cursor.moveToFirst();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadSuccessful = false;
                } finally {
                    // Both are closed before any replacement so that no open handle is left on the
                    // temporary file.
                    if (database != null && database.isOpen()) {
                        database.close();
                    }
                    if (helper != null) {
                        helper.close();
                    }
                }

                // An existing database is replaced by the download here; a failed replacement
                // fails the attempt like a bad download, and the old database stays in use.
                if (downloadSuccessful && databaseExists) {
                    downloadSuccessful = EventDatabaseManager.getInstance(appContext).replaceEventDatabase(databaseName);
                }

                if (downloadSuccessful) {
                    // commit writes at once, so the next update check uses this time as its
                    // "since" value.
                    PreferenceStore.getInstance(appContext).putLong(databaseName, "lastSync", System.currentTimeMillis()).commit();
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    // With lastSync gone, the next check asks for updates since the default stored
                    // value, and the bad file is already deleted.
                    PreferenceStore.getInstance(appContext).remove(databaseName, "lastSync").commit();
                }

                // A first download is written straight to the final name, so only the "_new" case
                // was swapped in above. Paged favorites are cleared because they came from the
                // replaced database.
                if (downloadSuccessful && databaseExists) {
                    FavoriteBoothRepository.getInstance().clearPages();

                    SharedPreferences prefs = PreferenceStore.getInstance(appContext).getPreferences(databaseName);

                    final String contactId = prefs.getString("contact_id", "");
                    // Contacts are synced only for a positive numeric contact id kept for this
                    // database.
                    if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) > 0) {
                        final BriteDatabase db = EventDatabaseManager.getInstance(appContext).getDatabase(databaseName);
                        AccountRepository.getInstance().syncContactsIfStale(db, prefs, prefs);
                    }
                }

            } catch (IOException e) {
                // An I/O failure uses up one of the three attempts, and the loop tries again.
                e.printStackTrace();
            }
        }

        return Observable.just(downloadSuccessful);
    }

    /**
     * Reads five tables and combines them into one EventAppData. If the database cannot be opened,
     * the IOException becomes an error Observable.
     */
    private Observable<EventAppData> queryEventData(final String databaseName) {
        try {
            final BriteDatabase db = EventDatabaseManager.getInstance(appContext).getDatabase(databaseName);
            // A sqlbrite query emits again whenever its table changes, so take(1) keeps only the
            // current rows and lets the stream complete.
            final Observable<List<AppSettings>> appSettings = db.createQuery("AppSettings", "SELECT * FROM AppSettings").mapToList(AppSettings.MAPPER).take(1);
            final Observable<List<Navigation>> navigationItems = db.createQuery("Navigation", "SELECT * FROM Navigation WHERE IsVisible = 1 ORDER BY SortOrder, Name").mapToList(Navigation.MAPPER).take(1);
            final Observable<List<Interface>> interfaceItems = db.createQuery("Interface", "SELECT * FROM Interface").mapToList(Interface.MAPPER).take(1);
            // Only the Message query has a fallback; a failure there gives an empty list, while
            // failures in the other four tables reach the subscriber as errors.
            final Observable<List<Message>> messageItems = db.createQuery("Message", "SELECT * FROM Message").mapToList(Message.MAPPER).onErrorReturn(MessagesErrorFunc.getInstance()).take(1);
            final Observable<List<Beacon>> beaconItems = db.createQuery("Beacon", "SELECT * FROM Beacon").mapToList(Beacon.MAPPER).take(1);
            // zip waits for one list from each of the five queries and emits a single combined
            // value.
            return Observable.zip(appSettings, navigationItems, interfaceItems, messageItems, beaconItems, MergeListsFunc.getInstance());
        }
        catch (IOException e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /* package */ static List<Message> onMessagesError(Throwable e) {
        // Fallback for the Message query: an empty list, so the rest of the event data still
        // loads.
        return new ArrayList<>();
    }

    /**
     * Returns this database's cached session id when present. Otherwise it asks the server, using
     * the DBGUID in contactEventDatabase, the device ANDROID_ID and a name from this database's
     * contact id, e.g. "Android_Contact_42". Without a numeric id the name is "Android_Contact_0".
     */
    private Observable<String> getSession(String databaseName, String contactEventDatabase) {
        final String cachedSession = PreferenceStore.getInstance(appContext).getString(databaseName, "session_id");
        if (!TextUtils.isEmpty(cachedSession)) {
            return Observable.just(cachedSession);
        }
        else {
            String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            final String contactId = PreferenceStore.getInstance(appContext).getString(databaseName, "contact_id");
            String contactName;
            if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId)) {
                contactName = "Android_Contact_" + contactId;
            } else {
                contactName = "Android_Contact_0";
            }

            // On success, the binding function stores the new id through storeSessionId. On
            // failure the stream emits "" instead of an error, and nothing is cached, so a later
            // call asks the server again.
            return A2zApplication.getInstance().getExpoService().getSessionRx(contactEventDatabase, androidId, contactName)
                    .map(BindStringFunc.create(this, databaseName))
                    .onErrorReturn(SessionErrorFunc.getInstance());
        }
    }

    /* package */ String storeSessionId(String databaseName, RootWrapper sessionWrapper) {
        // commit writes synchronously so that the next getSession finds the id in its cached
        // check.
        PreferenceStore.getInstance(appContext).putString(databaseName, "session_id", sessionWrapper.root.sessionId).commit();
        return sessionWrapper.root.sessionId;
    }

    /* package */ static String onSessionError(Throwable e) {
        // The empty string stands for "no session" and keeps the sync chain from ending in an
        // error.
        return "";
    }

    /**
     * Same as syncEventForChirpe with no selected event, so plain app settings are loaded.
     */
    @NonNull
    public Observable<String> syncEvent(final String databaseName, boolean forceDownload) {
        return syncEventForChirpe(databaseName, forceDownload, null);
    }

    /**
     * Each stage is a small Func1 bound to this object. The ChirpeEventAction stage applies the
     * loaded EventAppData and emits the DBGUID setting, and SessionFetcher turns that string into
     * a session id. If the filter stage rejects the value, nothing is emitted and the stream just
     * completes.
     */
    @NonNull
    public Observable<String> syncEventForChirpe(@NonNull final String databaseName, final boolean forceDownload, @Nullable final ChirpeEvent selectedEvent) {

        // Read before the check; downloadDatabase updates or removes this key.
        final long lastSync = PreferenceStore.getInstance(appContext).getLong(databaseName, "lastSync");

        return EventDataSync.getInstance(appContext).checkDatabaseUpdate(databaseName, lastSync)
                .flatMap(BindBooleanFunc.create(this, databaseName))
                .filter(BindStringBooleanFunc.create(this, databaseName, forceDownload))
                .flatMap(BindFlagFunc.create(this, databaseName))
                .flatMap(ChirpeEventAction.create(this, forceDownload, selectedEvent, databaseName))
                .flatMap(SessionFetcher.create(this, databaseName));
    }

    @NonNull
    /* package */ Observable downloadIfNeeded(@NonNull String databaseName, @NonNull Boolean updatesAvailable) {
        // When there is no update, false is emitted without any network or file work.
        return updatesAvailable ? EventDataSync.getInstance(appContext).downloadDatabase(databaseName) : Observable.just(false);
    }

    @NonNull
    /* package */ Boolean startDownloadService(@NonNull String databaseName, boolean forceDownload, @NonNull Boolean updatesAvailable) {
        // Only a real update starts DownloadIntentService with the database name; forceDownload
        // alone does not. For example, (updatesAvailable=false, forceDownload=true) returns true
        // with no service started.
        if (updatesAvailable) {
            final Intent refreshIntent = new Intent(appContext, DownloadIntentService.class);
            refreshIntent.putExtra("chirpeevent", databaseName);
            appContext.startService(refreshIntent);
        }

        return updatesAvailable || forceDownload;
    }

    @NonNull
    /* package */ Observable queryEventSettings(@NonNull String databaseName, @NonNull Boolean reloadNeeded) {
        // Emits the single combined EventAppData from queryEventData.
        return EventDataSync.getInstance(appContext).queryEventData(databaseName);
    }

    @NonNull
    /* package */ Observable applyEventData(boolean forceDownload, @Nullable ChirpeEvent selectedEvent, @NonNull String databaseName, @NonNull EventAppData eventAppData) {
        // forceDownload becomes the full-load flag, so a forced sync resets the theme before the
        // new settings are loaded.
        return applyEventDataInternal(eventAppData, forceDownload, selectedEvent, databaseName);
    }

    @NonNull
    /* package */ Observable fetchSession(@NonNull String databaseName, @NonNull String contactDatabase) {
        // Uses the cached session id when present and otherwise asks the server.
        return EventDataSync.getInstance(appContext).getSession(databaseName, contactDatabase);
    }

    // loads the event data from the existing database without downloading a new one
    public Observable<String> loadEvent(final String databaseName) {
        // The filter drops a null EventAppData, so no apply or session step runs for it.
        return queryEventData(databaseName)
                .filter(NonNullCheck.getInstance())
                .flatMap(EventDataApplier.create(this, databaseName))
                .flatMap(SessionRequester.create(this, databaseName));
    }

    /* package */ static Boolean hasEventData(@Nullable EventAppData eventAppData) {
        // Used by NonNullCheck as the filter test in loadEvent.
        return eventAppData != null;
    }

    /* package */ Observable applyEventDataAndRefresh(@NonNull String databaseName, @NonNull EventAppData eventAppData) {
        // Always a full load with no selected event, so the theme is reset and plain app settings
        // are used.
        return applyEventDataDefault(eventAppData, true, databaseName);
    }

    /* package */ Observable resetAndFetchSession(@NonNull String databaseName, @NonNull String contactDatabase) {
        // The application-level session is reset before the lookup; getSession still returns the
        // id stored in preferences when one exists.
        A2zApplication.getInstance().resetSession();
        return EventDataSync.getInstance(appContext).getSession(databaseName, contactDatabase);
    }

    /**
     * Order matters: the theme is reset and then filled with settings before the other holders are
     * set, and the DBGUID is read from it last. With a selectedEvent, the event-specific settings
     * replace the plain load.
     */
    private Observable<String> applyEventDataInternal(EventAppData eventAppData, boolean fullLoad, @Nullable ChirpeEvent selectedEvent, String databaseName) {
        if (fullLoad) {
            ThemeManager.getInstance().reset();
        }

        if (selectedEvent != null) {
            ThemeManager.getInstance().loadEventSettings(eventAppData.getAppSettings(), selectedEvent);
        }
        else {
            ThemeManager.getInstance().loadSettings(eventAppData.getAppSettings());
        }

        NavigationRegistry.getInstance().setNavigations(eventAppData.getNavigation());
        InterfaceImageUrls.getInstance().setInterfaces(eventAppData.getInterfaceList());
        MessageFormatter.getInstance(appContext).setMessages(eventAppData.getMessage());

        // Beacons are posted with the database name so receivers can tell which event they belong
        // to.
        BeaconBroadcaster.getInstance(appContext).postBeaconList(eventAppData.getBeacons(), databaseName);

        // The returned DBGUID is the value later passed to the server as the contact event
        // database.
        return Observable.just(ThemeManager.getInstance().getSetting("DBGUID"));
    }

    private Observable<String> applyEventDataDefault(EventAppData eventAppData, boolean fullLoad, String databaseName) {
        return applyEventDataInternal(eventAppData, fullLoad, null, databaseName);
    }

    /**
     * Moves a database file found by EventDatabaseManager at its other location to the app's
     * database path under "<name>.sqlite".
     */
    private void moveLegacyDatabase(String databaseName) {
        final String databaseNameSqlite = String.format("%s.sqlite", databaseName);
        final File desiredPath = new File(appContext.getDatabasePath(databaseNameSqlite).getAbsolutePath());
        final File oldPath = EventDatabaseManager.getInstance(appContext).getDatabaseFile(databaseNameSqlite);
        if (oldPath != null && oldPath.exists()) {
            {
                try {
                    OfflineFileManager.getInstance(appContext).copyFile(oldPath, desiredPath);
                    // The old file is deleted only after a copy that did not throw; if the copy
                    // fails, the old file stays and the error is only logged.
                    oldPath.delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Observable<Boolean> isDatabaseReady(final String db) {
        // Emits the database name once and passes it to ServiceStringFunc, whose Observable
        // becomes the result.
        return Observable.just(db).flatMap(ServiceStringFunc.getInstance());
    }

    // when offline, the default theme colour means the content is not available
    public static Observable checkUrlAvailable(String url) {
        // Online, the answer is whether a request to the URL succeeds, and any IOException gives
        // false. Offline, no request runs, and the answer depends only on the ThemeColor setting.
        Request request = new Request.Builder().url(url).build();
        Call call = A2zApplication.getInstance().getHttpClient().newCall(request);
        try {
            if (NetworkUtils.isOnline()) {
                try (Response response = call.execute()) {
                    return Observable.just(response.isSuccessful());
                }
            }
            // Offline, only this exact colour string gives false; any other theme colour gives
            // true without checking the URL.
            if (ThemeManager.getInstance().getSetting("ThemeColor").equals("#424242")) {
                return Observable.just(false);
            }
            return Observable.just(true);
        } catch (IOException e) {
            e.printStackTrace();
            return Observable.just(false);
        } finally {
            // Runs on every path, including the offline ones where the call was built but never
            // executed.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
