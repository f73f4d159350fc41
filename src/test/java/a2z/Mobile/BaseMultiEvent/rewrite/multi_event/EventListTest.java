/*
 * Tests the event list against the rule's server, which lists three events. It covers listing, the
 * search box and keyword links, the rows kept when the server fails, opening an event by tap or
 * link, the long-press snackbar, and pull to refresh. launchAndList waits until all three rows
 * reach the adapter before a test acts. shown and names compare names as sorted sets, so row order
 * never matters. assertOpens checks both the splash intent and the download of the event's
 * database.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The launcher's event list, against the stand-in server (three events): listing, search, the
 * cached rows, opening an event (tap or link), the id on a long press, pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    /**
     * TreeSet sorts the names, so comparing with shown(...) ignores the order of rows.
     */
    private static final Set<String> SERVER_EVENTS =
            new TreeSet<>(Arrays.asList("Community 365", "Demo Expo 2026", "Winter Forum 2026"));

    @Rule
    public final StandInApp app = new StandInApp();

    /**
     * Reads the adapter's items rather than the views, so rows off screen still count.
     */
    private static Set<String> shown(EventListActivity activity) {
        return names(activity.adapter.getItems());
    }

    private static Set<String> names(List<ChirpeEvent> events) {
        return events.stream().map(ChirpeEvent::getName).collect(Collectors.toCollection(TreeSet::new));
    }

    /**
     * app.launch starts the list as the launcher does; three items in the adapter mean the
     * server's reply has arrived.
     */
    private EventListActivity launchAndList() throws Exception {
        ActivityController<EventListActivity> controller = app.launch();
        EventListActivity activity = controller.get();
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 3);
        return activity;
    }

    @Test
    public void launchListsTheServersEvents() throws Exception {
        EventListActivity activity = launchAndList();

        assertEquals(SERVER_EVENTS, shown(activity));
        // The request log must contain the event list call, showing that the rows came from the
        // server.
        assertTrue(app.server().requests().stream().anyMatch(path -> path.endsWith("/getallchirpeevents")));
        assertEquals(3, activity.eventList.getChildCount());
    }

    @Test
    public void searchNarrowsTheListAndAnEmptySearchRestoresIt() throws Exception {
        EventListActivity activity = launchAndList();
        // Waits for the search item to appear in the toolbar menu before its action view is taken.
        StandInApp.waitUntil(() -> activity.toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // The false argument types without submitting; the list narrows on the text alone.
        search.setQuery("forum", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(new TreeSet<>(Arrays.asList("Winter Forum 2026")), shown(activity));

        search.setQuery("", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 3);
        assertEquals(SERVER_EVENTS, shown(activity));
    }

    @Test
    public void aKeywordLinkListsTheEventsThatMatchItWhateverItsCase() throws Exception {
        launchAndList();
        // The keyword Forum, unlike the lower-case search above, must match in any case.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.eventapp.example/events?keyword=Forum"))
                .setClass(RuntimeEnvironment.getApplication(), EventListActivity.class);
        EventListActivity activity = app.start(EventListActivity.class, link).get();

        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(new TreeSet<>(Arrays.asList("Winter Forum 2026")), shown(activity));
    }

    @Test
    public void aServerErrorShowsTheCachedRows() throws Exception {
        ActivityController<EventListActivity> first = app.launch();
        StandInApp.waitUntil(() -> first.get().adapter.getItemCount() == 3);
        // The first launch fills the list from the server and is fully torn down before the server
        // starts failing.
        first.pause().stop().destroy();

        // From here on the event list call fails, so the second launch can only show rows kept
        // from the first.
        app.server().failPaths("getallchirpeevents");
        EventListActivity offline = app.<EventListActivity>launch().get();
        StandInApp.waitUntil(() -> offline.adapter.getItemCount() == 3);

        assertEquals(SERVER_EVENTS, shown(offline));
    }

    /**
     * Finds a row by event name in adapter order, so the test does not rely on the server's order;
     * a name that is not listed fails the test.
     */
    private static int rowOf(EventListActivity activity, String name) {
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            if (activity.adapter.getItem(i).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The event is synced from the server, then its splash screen opens for it. */
    private void assertOpens(EventListActivity activity, String eventId) {
        // Waits for the list to start something, since the event's sync runs before the splash is
        // started.
        StandInApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // The splash receives the id as chirpe_event_id, and the server must have served that
        // event's .sqlite database.
        assertEquals(eventId, next.getStringExtra("chirpe_event_id"));
        assertTrue(app.server().requests().stream().anyMatch(path -> path.endsWith("/Databases/" + eventId + ".sqlite")));
    }

    @Test
    public void tappingAnEventOpensIt() throws Exception {
        EventListActivity activity = launchAndList();

        // Demo Expo 2026's row must open event 2591.
        activity.eventList.findViewHolderForAdapterPosition(rowOf(activity, "Demo Expo 2026")).itemView.performClick();

        assertOpens(activity, "2591");
    }

    @Test
    public void aLinkWithEventIdAndLaunchOpensThatEvent() throws Exception {
        // An eventid link with launch=1 opens the event with no tap at all.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.eventapp.example/events?eventid=2600&launch=1"))
                .setClass(RuntimeEnvironment.getApplication(), EventListActivity.class);
        EventListActivity activity = app.start(EventListActivity.class, link).get();

        assertOpens(activity, "2600");
    }

    @Test
    public void aLinkToAnEventMovesTheListToItOnceAndLaterSearchesLeaveItWhereItIs() throws Exception {
        Intent first = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.eventapp.example/events?eventid=2600"))
                .setClass(RuntimeEnvironment.getApplication(), EventListActivity.class);
        ActivityController<EventListActivity> controller = app.start(EventListActivity.class, first);
        EventListActivity activity = controller.get();
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 3);
        // A second link, delivered to the running list through newIntent, asks for event 2591.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.eventapp.example/events?eventid=2591")));
        List<String> loaded = new ArrayList<>();
        EventListContract.EventListPresenter presenter = activity.presenter;
        // Wraps the presenter in a dynamic proxy that records each loadEvent id and forwards every
        // call to the real presenter, so only loads after this point are counted.
        activity.presenter = (EventListContract.EventListPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {EventListContract.EventListPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadEvent")) {
                        loaded.add((String) args[0]);
                    }
                    return method.invoke(presenter, args);
                });
        StandInApp.waitUntil(() -> activity.toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();

        search.setQuery("forum", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 1);
        search.setQuery("", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 3);

        // Only one load is recorded, for 2591; the search and its clearing that follow the link
        // load no event again.
        assertEquals(Arrays.asList("2591"), loaded);
    }

    @Test
    public void aLongPressShowsTheEventId() throws Exception {
        EventListActivity activity = launchAndList();

        activity.eventList.findViewHolderForAdapterPosition(rowOf(activity, "Winter Forum 2026")).itemView.performLongClick();
        // The snackbar's text view exists only once the snackbar is shown.
        StandInApp.waitUntil(() -> activity.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_text) != null);

        // The long press on Winter Forum 2026 must show its id, 2600.
        assertEquals("2600", ((TextView) activity.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void pullingToRefreshAsksTheServerAgain() throws Exception {
        EventListActivity activity = launchAndList();

        // Sets the refreshing state and calls refreshList as a swipe would; the wait expects the
        // list to clear the indicator once the reload ends.
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.refreshList();
        StandInApp.waitUntil(() -> !activity.swipeRefreshLayout.isRefreshing());

        // Two event list requests are expected, one from the launch and one from the refresh.
        assertEquals(2, app.server().requests().stream().filter(path -> path.endsWith("/getallchirpeevents")).count());
        assertEquals(SERVER_EVENTS, shown(activity));
    }
}
