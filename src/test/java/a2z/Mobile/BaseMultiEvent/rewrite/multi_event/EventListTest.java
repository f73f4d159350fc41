package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.SearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The launcher's event list, against the stand-in server (three events).
 */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    private static final Set<String> SERVER_EVENTS =
            new TreeSet<>(Arrays.asList("Community 365", "Demo Expo 2026", "Winter Forum 2026"));

    @Rule
    public final StandInApp app = new StandInApp();

    private static Set<String> shown(EventListActivity activity) {
        return names(activity.adapter.getItems());
    }

    private static Set<String> names(List<ChirpeEvent> events) {
        return events.stream().map(ChirpeEvent::getName).collect(Collectors.toCollection(TreeSet::new));
    }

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
        assertTrue(app.server().requests().stream().anyMatch(path -> path.endsWith("/getallchirpeevents")));
        assertEquals(3, activity.eventList.getChildCount());
    }

    @Test
    public void searchNarrowsTheListAndAnEmptySearchRestoresIt() throws Exception {
        EventListActivity activity = launchAndList();
        StandInApp.waitUntil(() -> activity.toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();

        search.setQuery("forum", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(new TreeSet<>(Arrays.asList("Winter Forum 2026")), shown(activity));

        search.setQuery("", false);
        StandInApp.waitUntil(() -> activity.adapter.getItemCount() == 3);
        assertEquals(SERVER_EVENTS, shown(activity));
    }

    @Test
    public void aServerErrorShowsTheCachedRows() throws Exception {
        ActivityController<EventListActivity> first = app.launch();
        StandInApp.waitUntil(() -> first.get().adapter.getItemCount() == 3);
        first.pause().stop().destroy();

        app.server().failPaths("getallchirpeevents");
        EventListActivity offline = app.<EventListActivity>launch().get();
        StandInApp.waitUntil(() -> offline.adapter.getItemCount() == 3);

        assertEquals(SERVER_EVENTS, shown(offline));
    }
}
