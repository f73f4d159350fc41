/*
 * Starts the process once: onCreate records the instance for static access, builds one OkHttp
 * client and one Gson, builds two Retrofit services over that client, wraps the event list's
 * SQLite helper in SqlBrite, hands the expo service to four repositories and starts BeaconService.
 * Later code reads these objects through the getters, so getInstance and every getter return null
 * until onCreate has run. The order inside onCreate matters: createService reads httpClient, and
 * the repositories receive expoService, so neither step can move above the line that builds what
 * it reads.
 */
package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.BaseMultiEvent.rewrite.beacon.BeaconService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.GsonAdapters;
import a2z.Mobile.BaseMultiEvent.util.OkHttpConfig;
import a2z.Mobile.BaseMultiEvent.util.StartupHelper;
import a2z.Mobile.Event2591.R;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The process-wide singleton: it builds the HTTP client, the REST services, the event list's
 * database and the leak watcher once, and hands them to the screens and repositories.
 */
public class A2zApplication extends Application {

    /**
     * Set at the start of onCreate, so static callers that run before the application is created
     * see null.
     */
    private static A2zApplication instance;

    private RefWatcher refWatcher;
    private OkHttpClient httpClient;
    private Gson jsonConverter;
    private A2ZExpoService expoService;
    private PhotoBoothService adSource;
    private SqlBrite databaseWrapper;
    private BriteDatabase client;
    private Tracker tracker;
    private boolean launchFinished;

    public static A2zApplication getInstance() {
        return instance;
    }

    /**
     * Casts the application context, so this only works in a process whose Application is this
     * class; anything else throws a ClassCastException.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return ((A2zApplication) context.getApplicationContext()).refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        refWatcher = LeakCanary.install(this);
        OkHttpConfig.init(this);
        StartupHelper.prepare(this);

        // Must come before createService, which passes this client to every Retrofit it builds.
        // Both services therefore share one connection pool, and that pool is what resetSession
        // empties.
        httpClient = OkHttpConfig.configure(new OkHttpClient.Builder()).build();
        jsonConverter = new GsonBuilder().registerTypeAdapterFactory(GsonAdapters.adapterFactory()).create();
        expoService = createService(A2ZExpoService.class, GsonConverterFactory.create(jsonConverter));
        // Every PhotoBoothService call names its full URL; its documents are XML.
        adSource = createService(PhotoBoothService.class, SimpleXmlConverterFactory.create());

        databaseWrapper = SqlBrite.create();
        // Queries and change notifications on this database run on the io scheduler. The helper
        // creates the chirpeevents table the first time the file is opened.
        client = databaseWrapper.wrapDatabaseHelper(new ChirpeEventsOpenHelper(this), Schedulers.io());

        // Each repository is given the expo service built above, so these calls must stay after
        // createService.
        AppointmentRepository.init(expoService, ThemeManager.getInstance());
        AccountRepository.init(expoService, ThemeManager.getInstance());
        SessionRepository.initialize(expoService, ThemeManager.getInstance());
        FavoriteBoothRepository.initialize(expoService, ThemeManager.getInstance());
        // The beacon regions follow the lists that each event's sync broadcasts, which only a
        // running BeaconService receives.
        startService(new Intent(this, BeaconService.class));
    }

    /**
     * Both services share the same base URL and client. Converter order matters because Retrofit
     * asks factories in turn: the scalars factory claims String and primitive bodies, so only
     * other types reach documentConverter for JSON or XML.
     */
    private <T> T createService(Class<T> service, Converter.Factory documentConverter) {
        return new Retrofit.Builder()
                .baseUrl(getString(R.string.expo_service_base_url))
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(documentConverter)
                .build()
                .create(service);
    }

    public A2ZExpoService getExpoService() {
        return expoService;
    }

    /** The service that loads the ads.xml documents (and the photo booth's). */
    public PhotoBoothService getAdSource() {
        return adSource;
    }

    /** The event list's own database (table chirpeevents). */
    public BriteDatabase getClient() {
        return client;
    }

    public SqlBrite getDatabaseWrapper() {
        return databaseWrapper;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public Gson getJsonConverter() {
        return jsonConverter;
    }

    public void setLaunchFinished(boolean launchFinished) {
        this.launchFinished = launchFinished;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Drops the pooled connections, so the next request opens a new session with the server. */
    public void resetSession() {
        httpClient.connectionPool().evictAll();
    }

    public boolean isInForeground() {
        // getMyMemoryState fills the given info for this process. Only IMPORTANCE_FOREGROUND
        // counts, so a process that is merely visible returns false.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** The list of events (the columns that Event.EventCursorMapper reads, in its order). */
    static final class ChirpeEventsOpenHelper extends SQLiteOpenHelper {

        ChirpeEventsOpenHelper(Context context) {
            super(context, "chirpeevents.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Favorited defaults to 0, so a row inserted without that column reads back as not
            // favorited.
            db.execSQL("CREATE TABLE chirpeevents (EventID INTEGER PRIMARY KEY, ExternalEventID INTEGER,"
                    + " Name TEXT, Alias TEXT, Location TEXT, Description TEXT, Industry TEXT, City TEXT,"
                    + " State TEXT, Country TEXT, StartDate TEXT, EndDate TEXT, URL TEXT, IconURL TEXT,"
                    + " Favorited INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
