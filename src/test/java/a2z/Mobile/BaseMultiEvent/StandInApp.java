package a2z.Mobile.BaseMultiEvent;

import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.BeaconBroadcaster;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.MessageFormatter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.OfflineFileManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataSync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * For every area's tests: starts the stand-in server for one test (the app's requests go to it),
 * starts the app's screens as the app itself does, and waits for their background work.
 */
public class StandInApp extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start();
        // The app's singletons that keep a context outlive a test in Robolectric's sandbox (with the
        // last test's databases and preferences), and so do the support library's that keep the last
        // test's receivers and indefinite snackbars: each test starts without them.
        for (Class<?> singleton : new Class<?>[]{EventDatabaseManager.class, PreferenceStore.class, EventDataSync.class,
                MessageFormatter.class, OfflineFileManager.class, BeaconBroadcaster.class, AnalyticsTracker.class}) {
            clearStatic(singleton, "instance");
        }
        clearStatic(LocalBroadcastManager.class, "mInstance");
        clearStatic(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager");
        // A device has an ANDROID_ID (the analytics and appointment requests name the device by it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e7e57");
    }

    private static Object clearStatic(Class<?> type, String field) throws ReflectiveOperationException {
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        Object last = instance.get(null);
        instance.set(null, null);
        return last;
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
            // The app sets Picasso's singleton as it starts, which comes before a test's rules: the
            // next test's app can set its own only once this one is gone (and, no longer the
            // singleton, it can be shut down).
            Picasso picasso = (Picasso) clearStatic(Picasso.class, "singleton");
            if (picasso != null) {
                picasso.shutdown();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StandInServer server() {
        return server;
    }

    /** Starts the activity that the launcher starts (MAIN/LAUNCHER in the manifest), on the screen. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Starts an activity with an intent that the app itself sends (the entry of a deeper job). */
    public <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Runs the main looper, where the app's background work posts its results, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not get there within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
