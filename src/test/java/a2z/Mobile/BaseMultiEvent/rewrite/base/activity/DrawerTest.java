/*
 * Works the navigation drawer of event 2591's info screen. Each test first calls
 * OpenEvent.homeIntent for 2591 and discards the intent it returns, then starts EventInfoActivity
 * with the EventInfo navigation intent. The main test picks every navigation row from
 * NavigationRegistry through the drawer menu. It records the class of the activity each pick
 * starts and compares the result against SCREENS. The other tests cover the back key, the rating
 * prompt's negative answer leading to the feedback page, and the settings button.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.NavigationRegistry;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.SettingsActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event2591.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The drawer of an opened event (2591), built from its navigation rows: each pick opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Each row pairs a navigation type with a class name relative to
     * a2z.Mobile.BaseMultiEvent.rewrite. Networking and Leaderboard both map to
     * P2PWebViewActivity. EventInfo has no row because the test never picks the screen it is on.
     */
    private static final String[][] SCREENS = {
            {"Schedule", "session.list.SessionListActivity"}, {"Tracks", "session.track.TrackListActivity"},
            {"Speakers", "speaker.list.SpeakerListActivity"}, {"Exhibitors", "exhibitor.list.ExhibitorListActivity"},
            {"Products", "product.list.ProductListActivity"}, {"Maps", "map.list.MapListActivity"},
            {"Press Release", "pressrelease.list.PressReleaseListActivity"},
            {"Show Specials", "showspecial.list.ShowSpecialListActivity"}, {"Planner", "planner.PlannerListActivity"},
            {"MyNotes", "notes.list.NoteListActivity"}, {"Buzz", "buzz.list.BuzzListActivity"},
            {"Twitter", "twitter.TwitterFeedActivity"}, {"PhotoBooth", "photobooth.PhotoboothActivity"},
            {"VideoGallery", "video.VideoListActivity"}, {"UniversalSearch", "bloodhound.UniSearchActivity"},
            {"QRReader", "qrscanner.QRScanner"}, {"Beacons", "beacon.list.BeaconListActivity"},
            {"Networking", "web.p2p.P2PWebViewActivity"}, {"Leaderboard", "web.p2p.P2PWebViewActivity"},
            {"Content", "web.ContentPageActivity"}, {"Login", "login.LoginActivity"},
            {"WalkingMap", "walkingmap.WalkingMapActivity"}, {"NativeContentPage", "web.nativepage.NativeContentPageActivity"},
            {"Event", "meta.splash.SplashActivity2"}, {"meet-home", "multi_event.EventListActivity"}};

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void eachNavigationTypeOpensItsScreen() {
        OpenEvent.homeIntent(app, "2591");
        EventInfoActivity screen = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();
        NavigationView drawer = (NavigationView) screen.findViewById(R.id.nav_view);
        // Both maps are keyed by type, so assertEquals fails on any type that is missing, extra or
        // opened a different class. If two rows shared a type, only the last one's class would be
        // kept.
        Map<String, String> expected = new TreeMap<>();
        Map<String, String> opened = new TreeMap<>();
        for (String[] screenOfType : SCREENS) {
            expected.put(screenOfType[0], "a2z.Mobile.BaseMultiEvent.rewrite." + screenOfType[1]);
        }

        // "Event" switches to another event, whose rows then fill the registry: it goes last.
        List<Navigation> navigations = new ArrayList<>(NavigationRegistry.getInstance().getNavigations().values());
        // Booleans compare false before true, so Event rows sort after all others. List.sort is
        // stable, so the other rows keep the registry's order.
        navigations.sort(Comparator.comparing(navigation -> navigation.getType().equals("Event")));
        for (Navigation navigation : navigations) {
            if (!navigation.getType().equals("EventInfo")) {
                // With flags 0, this runs the drawer's selection handling for the menu item whose
                // id is the navigation row's id, as a tap on it would.
                drawer.getMenu().performIdentifierAction(navigation.getId(), 0);
                // The class is read from the intent that OpenEvent.nextStarted returns for the
                // info screen after this pick.
                opened.put(navigation.getType(), OpenEvent.nextStarted(screen).getComponent().getClassName());
            }
        }

        assertEquals(expected, opened);
    }

    @Test
    public void backFromAPickedScreenOpensTheDefaultOneAndTheDrawerShowsTheEventsAds() {
        OpenEvent.homeIntent(app, "2591");
        EventInfoActivity screen = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();
        // The event's ad in the drawer header must be visible once the screen is set up.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nav_ad).getVisibility());

        // Back on the info screen, reached here by a drawer pick, must start the session list as
        // the default screen.
        screen.onBackPressed();

        assertEquals(SessionListActivity.class.getName(), OpenEvent.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aNoToTheRatingPromptOffersTheFeedbackPage() {
        // A first launch six days back in the rating_dialog preferences is meant to make the
        // prompt show. commit() writes it synchronously, before the screen starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("rating_dialog", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", System.currentTimeMillis() - 6 * DateUtils.DAY_IN_MILLIS).commit();
        OpenEvent.homeIntent(app, "2591");
        EventInfoActivity screen = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer leads to a snackbar. Its action view is polled for, since it appears
        // only after the main looper runs.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandInApp.waitUntil(() -> screen.findViewById(android.support.design.R.id.snackbar_action) != null);
        screen.findViewById(android.support.design.R.id.snackbar_action).performClick();

        Intent feedback = OpenEvent.nextStarted(screen);
        assertEquals(ContentPageActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback page is opened with the app's feedback URL string resource as its url
        // extra.
        assertEquals(screen.getString(R.string.app_feedback_url), feedback.getStringExtra("url"));
    }

    @Test
    public void theSettingsButtonOpensTheSettings() {
        OpenEvent.homeIntent(app, "2591");
        EventInfoActivity screen = app.start(EventInfoActivity.class, OpenEvent.navigationIntent("EventInfo")).get();

        // The settings button sits in the drawer, so it is found through the screen's views
        // without opening the drawer.
        screen.findViewById(R.id.settings_button).performClick();

        assertEquals(SettingsActivity.class.getName(), OpenEvent.nextStarted(screen).getComponent().getClassName());
    }
}
