package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.multi_event.EventListActivity;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Opens an event as the app does from a link to it (the launcher's list with ?eventid=&launch):
 * the event is synced from the stand-in server, then its splash screen, then its home screen.
 */
public final class OpenEvent {

    private OpenEvent() {
    }

    /** The intent of the next screen that the activity starts (its background work and delays first). */
    public static Intent nextStarted(Activity activity) {
        StandInApp.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The splash intent that the event list sends for the event. */
    public static Intent splashIntent(StandInApp app, String eventId) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.eventapp.example/events?eventid=" + eventId + "&launch=1"))
                .setClass(RuntimeEnvironment.getApplication(), EventListActivity.class);
        return nextStarted(app.start(EventListActivity.class, link).get());
    }

    /** The intent that a pick of the opened event's navigation entry of this type sends. */
    public static Intent navigationIntent(String type) {
        for (Navigation navigation : NavigationRegistry.getInstance().getNavigations().values()) {
            if (navigation.getType().equals(type)) {
                return DeepLinkIntents.routeToScreen(RuntimeEnvironment.getApplication(), type,
                        new Intent().putExtra("navigation", navigation), navigation.getValue(), navigation);
            }
        }
        throw new AssertionError("no navigation entry of type " + type);
    }

    /** The home screen intent that the event's splash sends when its timer ends. */
    public static Intent homeIntent(StandInApp app, String eventId) {
        return nextStarted(app.start(SplashActivity2.class, splashIntent(app, eventId)).get());
    }
}
