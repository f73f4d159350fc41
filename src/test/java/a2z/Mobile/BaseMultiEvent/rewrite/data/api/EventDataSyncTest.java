package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.squareup.sqlbrite.BriteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Opening an event again: the sync keeps the device's own data in the event database, takes a
 * changed database from the server, and works offline on the local copy.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDataSyncTest {

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * Asks the manager for event 2591's database on each call instead of keeping one reference
     * across the second open.
     */
    private static BriteDatabase database() throws IOException {
        return EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase("2591");
    }

    private static String booth(String column) throws IOException {
        // The column name is spliced into the SQL text, so only the fixed column names of these
        // tests are passed here; booth 11 is expected to exist once the event has been opened.
        try (Cursor cursor = database().query("SELECT " + column + " FROM Booth WHERE BoothID = ?", "11")) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** The first open downloads the event; then the user stars a booth and writes a note on it. */
    private void openAndMarkABooth() throws IOException {
        // The first open downloads the event's database, which the update below then writes into.
        OpenEvent.homeIntent(app, "2591");
        ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", 1);
        values.put("SavedNote", "Ask for the demo");
        database().update("Booth", values, "BoothID = ?", "11");
    }

    /**
     * Returns the requests after the first count entries: with 7 logged before and 10 now, it
     * yields entries 7 to 9.
     */
    private List<String> requestsSince(int count) {
        List<String> requests = app.server().requests();
        return requests.subList(count, requests.size());
    }

    @Test
    public void aSecondOpenWithNoUpdateKeepsTheLocalFavourite() throws Exception {
        openAndMarkABooth();
        // The request count taken here lets the assertions see only the requests of the second
        // open.
        int before = app.server().requests().size();

        OpenEvent.homeIntent(app, "2591");

        List<String> later = requestsSince(before);
        // With no change on the server, the second open asks whether an update exists but never
        // downloads the .sqlite file, so the device's favourite stays in place.
        assertTrue(later.stream().anyMatch(r -> r.contains("/databaseUpdateAvailable/2591/")));
        assertFalse(later.stream().anyMatch(r -> r.contains("/Databases/2591.sqlite")));
        assertEquals("1", booth("IsFavoriteonDevice"));
    }

    @Test
    public void anUpdateReplacesTheDatabaseAndKeepsTheFavouriteAndTheNote() throws Exception {
        openAndMarkABooth();
        // Running this statement on the server's copy makes it differ from the device's copy,
        // which is what leads the app to download it on the next open.
        app.server().changeDatabase("2591", "UPDATE AppSettings SET MyValue = ? WHERE MyName = ?", "Demo Expo 2027", "AppName");

        OpenEvent.homeIntent(app, "2591");

        assertEquals("Demo Expo 2027", ThemeManager.getInstance().getSetting("AppName"));
        assertEquals("1", booth("IsFavoriteonDevice"));
        assertEquals("Ask for the demo", booth("SavedNote"));
        // No file named 2591_new.sqlite may remain beside the event database once the update is
        // handled.
        assertFalse(new File(RuntimeEnvironment.getApplication().getDatabasePath("2591").getParentFile(), "2591_new.sqlite").exists());
    }

    @Test
    public void anUpdateThatCannotTakeTheDevicesDataKeepsTheOldDatabaseAndRecordsNoSync() throws Exception {
        openAndMarkABooth();
        // Dropping SavedNote from the server's Booth table leaves the new database no column for
        // the device's note, so carrying the device data over cannot succeed.
        app.server().changeDatabase("2591", "ALTER TABLE Booth DROP COLUMN SavedNote");

        OpenEvent.homeIntent(app, "2591");

        assertEquals("Ask for the demo", booth("SavedNote"));
        // lastSync reads 0, i.e. no sync time was stored for the rejected update, while the old
        // database and its note stay in use.
        assertEquals(0L, PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getLong("2591", "lastSync"));
        assertFalse(new File(RuntimeEnvironment.getApplication().getDatabasePath("2591").getParentFile(), "2591_new.sqlite").exists());
    }

    @Test
    public void offlineTheLocalDatabaseStillOpensHome() throws Exception {
        openAndMarkABooth();
        Application context = RuntimeEnvironment.getApplication();
        // A null active network makes the ConnectivityManager report no connection, so the test
        // expects neither an update check nor a download.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = app.server().requests().size();

        Intent home = OpenEvent.homeIntent(app, "2591");

        assertEquals(SessionListActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(requestsSince(before).stream().anyMatch(r -> r.contains("/databaseUpdateAvailable/") || r.contains("/Databases/")));
        // The app name still comes from the copy already on the device.
        assertEquals("Demo Expo 2026", ThemeManager.getInstance().getSetting("AppName"));
    }

    @Test
    public void aDownloadFetchesThePdfsThatTheMenuPagesLinkTo() throws Exception {
        OpenEvent.homeIntent(app, "2591");
        Application context = RuntimeEnvironment.getApplication();
        Intent started;
        // Passes over the other services the open started until the download service's intent
        // turns up.
        do {
            started = shadowOf(context).getNextStartedService();
        } while (!DownloadIntentService.class.getName().equals(started.getComponent().getClassName()));

        // Robolectric does not run intent services by itself, so the service is built and its
        // handler runs synchronously on the captured intent.
        Robolectric.buildIntentService(DownloadIntentService.class, started).create().handleIntent();

        // The PDF linked from a menu page lands in the event's private directory, which getDir
        // names app_2591; a length above zero shows that content was written.
        assertTrue(new File(context.getDir("2591", Context.MODE_PRIVATE), "visitor-guide.pdf").length() > 0);
    }
}
