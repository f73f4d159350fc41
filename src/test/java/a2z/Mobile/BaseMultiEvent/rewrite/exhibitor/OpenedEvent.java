package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app from its start to an opened event (Demo Expo 2026: the event list, a tap on the event,
 * its splash), then the screens that the event's drawer entries and content links open, each
 * started with the intent the app builds for it.
 */
public final class OpenedEvent {

    private final StandInApp app;
    private final Activity splash;

    private OpenedEvent(StandInApp app, Activity splash) {
        this.app = app;
        this.splash = splash;
    }

    public static OpenedEvent open(StandInApp app) throws Exception {
        // A change on the server makes the app fetch this server's event database, whatever copy it has.
        app.server().changeDatabase("2591", "UPDATE map SET SortOrder = SortOrder");
        Activity list = app.launch().get();
        RecyclerView events = list.findViewById(R.id.eventList);
        StandInApp.waitUntil(() -> events.getAdapter().getItemCount() == 3);
        for (int i = 0; i < events.getChildCount(); i++) {
            TextView name = events.getChildAt(i).findViewById(R.id.event_name);
            if (name != null && name.getText().toString().equals("Demo Expo 2026")) {
                events.getChildAt(i).performClick();
            }
        }
        Activity splash = start(app, nextIntent(list));
        nextIntent(splash);
        // Each test starts logged out, with no favourites.
        PreferenceStore.getInstance(splash).getPreferences("2591").edit().remove("contact_id").commit();
        FavoriteBoothRepository.getInstance().clearFavorites(EventDatabaseManager.getInstance(splash).getDatabase("2591"));
        SessionRepository.getInstance().clearFavorites(EventDatabaseManager.getInstance(splash).getDatabase("2591"));
        return new OpenedEvent(app, splash);
    }

    /** The intent the activity starts next (its background work and delays come first). */
    public static Intent nextIntent(Activity activity) {
        return OpenEvent.nextStarted(activity);
    }

    /** The screen that the drawer entry of this navigation name opens. */
    public <T extends Activity> T drawer(String name) throws Exception {
        Navigation navigation = NavigationRegistry.getInstance().getNavigations().values().stream()
                .filter(n -> n.getName().equals(name)).findFirst().get();
        return start(app, DeepLinkIntents.buildIntent(splash, navigation).putExtra("referrer", "Dashboard "));
    }

    /** The screen that a content link of the event opens. */
    public <T extends Activity> T link(String link) throws Exception {
        return start(app, DeepLinkIntents.buildContentIntent(link, splash, true, null));
    }

    /** Starts the screen of an intent that the app sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(StandInApp app, Intent intent) throws Exception {
        return (T) app.start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
    }

    /** A flag column of the booth's row in the event database (IsFavoriteonDevice, IsVisitedOnDevice). */
    public static boolean boothFlag(String column, int boothId) {
        try (Cursor cursor = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase("2591")
                .query("SELECT " + column + " FROM Booth WHERE BoothID = ?", String.valueOf(boothId))) {
            cursor.moveToFirst();
            return cursor.getInt(0) == 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Logs in as the login screen does: the session, then the contact's id in the event's preferences. */
    public static void logIn() {
        SharedPreferences prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getPreferences("2591");
        String contactId = AccountRepository.getInstance().login("ann@example.com", "secret1", null, prefs).toBlocking().first();
        AccountRepository.getInstance().fetchContact(contactId, prefs, prefs).toBlocking().first();
    }
}
