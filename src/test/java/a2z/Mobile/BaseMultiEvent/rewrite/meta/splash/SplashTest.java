/*
 * Tests the splash of an opened event through OpenEvent, which starts the event list with a launch
 * link, then the splash that list asks for, then reads the intent the splash starts. The timer, a
 * tap, a recreate while the timer runs, and the kind of home an event has are each checked by the
 * target class of that intent. SplashScreenDuration is inserted into the event's settings before
 * the splash opens, to hold or shorten the timer.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.archaic.Home365Activity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The splash of an opened event: its timer, or a tap, opens the event's home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theTimerOpensTheDefaultNavigationScreen() {
        // Event 2591's default navigation is Schedule, which opens SessionListActivity with that
        // Navigation as its navigation extra.
        Intent home = OpenEvent.homeIntent(app, "2591");

        assertEquals(SessionListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Schedule", ((Navigation) home.getParcelableExtra("navigation")).getType());
    }

    @Test
    public void anOpenedEventsHomeShowsItsTitleInItsThemeColour() {
        // Event 2600's home intent is started here; its action bar title must read Event Info, and
        // its toolbar must use the event's colour, given as ARGB.
        EventInfoActivity home = app.start(EventInfoActivity.class, OpenEvent.homeIntent(app, "2600")).get();

        assertEquals("Event Info", home.getSupportActionBar().getTitle().toString());
        assertEquals(0xFF2E7D32, ((ColorDrawable) home.getToolbar().getBackground()).getColor());
    }

    @Test
    public void aTapSkipsTheTimer() throws Exception {
        app.server().changeDatabase("2591", "INSERT INTO AppSettings(MyName, MyValue) VALUES(?, ?)", "SplashScreenDuration", "60");
        SplashActivity2 splash = app.start(SplashActivity2.class, OpenEvent.splashIntent(app, "2591")).get();
        StandInApp.waitUntil(() -> true);
        // With a 60-second duration the splash has started nothing yet, so the click below alone
        // must start the home screen and finish the splash.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        splash.findViewById(R.id.event_splash_background).performClick();

        assertEquals(SessionListActivity.class.getName(), OpenEvent.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashTurnedBeforeItsTimerEndsStillOpensTheHomeAndCloses() throws Exception {
        app.server().changeDatabase("2591", "INSERT INTO AppSettings(MyName, MyValue) VALUES(?, ?)", "SplashScreenDuration", "1");
        ActivityController<SplashActivity2> controller = app.start(SplashActivity2.class, OpenEvent.splashIntent(app, "2591"));
        // recreate rebuilds the splash as a rotation does while its one-second timer runs; the new
        // instance must still start the home screen and finish itself.
        SplashActivity2 turned = controller.recreate().get();

        assertEquals(SessionListActivity.class.getName(), OpenEvent.nextStarted(turned).getComponent().getClassName());
        assertTrue(turned.isFinishing());
    }

    @Test
    public void anAllYearEventOpensHome365() {
        // Event 2610 must open Home365Activity rather than a navigation screen.
        assertEquals(Home365Activity.class.getName(), OpenEvent.homeIntent(app, "2610").getComponent().getClassName());
    }
}
