package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;

import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The home screen of an all-year event (2610): a tile per navigation entry; a tile opens its screen,
 * the welcome image comes from the server, and the "Event" tile syncs that event and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class Home365Test {

    @Rule
    public final StandInApp app = new StandInApp();

    private Home365Activity openHome() {
        Home365Activity home = app.start(Home365Activity.class, OpenEvent.homeIntent(app, "2610")).get();
        // Measuring and laying out into fixed 480x800 bounds makes the RecyclerView create view
        // holders. Without this, findViewHolderForAdapterPosition in tap would return null.
        home.recyclerView365.measure(0, 0);
        home.recyclerView365.layout(0, 0, 480, 800);
        return home;
    }

    /**
     * Clicks the item view of the first adapter position whose title equals the given one exactly.
     * If no item matches, it throws an AssertionError naming the title.
     */
    private static void tap(Home365Activity home, String title) {
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            if (home.adapter.getItem(i).first.getTitle().equals(title)) {
                home.recyclerView365.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(title + " has no tile");
    }

    @Test
    public void aTileOpensItsScreen() {
        Home365Activity home = openHome();
        assertEquals(4, home.adapter.getItemCount());

        tap(home, "Buzz");

        Intent next = OpenEvent.nextStarted(home);
        assertEquals(BuzzListActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so this passes only if the tile's intent sets animate_exit
        // to true.
        assertTrue(next.getBooleanExtra("animate_exit", false));
    }

    @Test
    public void theWelcomeImageIsLoadedFromTheStandIn() {
        Home365Activity home = openHome();

        // Picasso hands its results on in batches, after a delay on Robolectric's clock.
        StandInApp.waitUntil(() -> {
            // Each poll advances Robolectric's clock by 200 ms, so Picasso's delayed batch gets
            // delivered. The real-time 15 s limit in waitUntil still bounds the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return home.recylerviewBackground.getDrawable() != null;
        });
        assertTrue(app.server().requests().contains("/www.eventapp.example/MobileInterface/2610/welcome-portrait~iphone5.png"));
    }

    @Test
    public void theEventTileSyncsAndOpensThatEvent() {
        Home365Activity home = openHome();

        tap(home, "Demo Expo 2026");

        Intent next = OpenEvent.nextStarted(home);
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // The Event tile switches to event 2591. The home screen must also finish itself, as the
        // next assertion checks.
        assertEquals("2591", next.getStringExtra("chirpe_event_id"));
        assertTrue(home.isFinishing());
    }
}
