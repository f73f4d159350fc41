package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.TabsAdapter;
import a2z.Mobile.Event2591.R;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The drawer's "Exhibitors": every booth, by category, by keyword, the favourite star, the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorListTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void theDrawerListsEveryExhibitorByName() throws Exception {
        ExhibitorListActivity activity = OpenedEvent.open(app).drawer("Exhibitors");

        // The expected order is alphabetical by name.
        assertEquals(Arrays.asList("Acme Analytics", "Bright Displays", "Cedar Software", "Delta Devices"), Lists.texts(activity, R.id.exhibitor_name, 4));
    }

    @Test
    public void aKeywordNarrowsTheListAndOneWithNoMatchEmptiesIt() throws Exception {
        ExhibitorListActivity activity = OpenedEvent.open(app).drawer("Exhibitors");
        // Waiting for all four rows first makes the search filter loaded data instead of racing
        // the initial load.
        Lists.texts(activity, R.id.exhibitor_name, 4);

        // The keyword matches Bright Displays without being part of its name.
        Lists.search(activity, "pixelwall");
        Lists.shows(activity, R.id.exhibitor_name, "Bright Displays");

        // A query with no match must empty the list: shows with no texts waits for zero rows.
        Lists.search(activity, "nothing like it");
        Lists.shows(activity, R.id.exhibitor_name);
    }

    @Test
    public void aCategoryListsItsExhibitors() throws Exception {
        ExhibitorListActivity activity = OpenedEvent.open(app).drawer("Exhibitors");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab 1 holds the categories; its fragment has a view only once the pager has created it,
        // hence the wait.
        pager.setCurrentItem(1);
        StandInApp.waitUntil(() -> ((TabsAdapter) pager.getAdapter()).getItem(1).getView() != null);
        RecyclerView categories = ((TabsAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.generic_list);
        // Six categories are expected, listed in the order noted below, so child 1 is Displays.
        StandInApp.waitUntil(() -> categories.getAdapter().getItemCount() == 6);
        // Hardware, Displays, Sensors, Software, Analytics, Design Tools
        categories.getChildAt(1).performClick();

        // Tapping a category starts another ExhibitorListActivity limited to that category, which
        // lists two booths.
        ExhibitorListActivity displays = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));
        assertEquals(Arrays.asList("Acme Analytics", "Bright Displays"), Lists.texts(displays, R.id.exhibitor_name, 2));
    }

    @Test
    public void theStarWhileLoggedOutChangesOnlyTheDevice() throws Exception {
        ExhibitorListActivity activity = OpenedEvent.open(app).drawer("Exhibitors");
        Lists.texts(activity, R.id.exhibitor_name, 4);

        // Row 1 is Bright Displays, which is booth 12 in the event database.
        Lists.row(activity, 1).findViewById(R.id.exhibitor_star).performClick();
        StandInApp.waitUntil(() -> OpenedEvent.boothFlag("IsFavoriteonDevice", 12));

        // Logged out, the star is written only to the device database: no request path containing
        // ExpoPlan reaches the server.
        assertTrue(app.server().requests().stream().noneMatch(path -> path.contains("ExpoPlan")));
    }

    @Test
    public void theStarWhileLoggedInAddsToTheServersExpoPlan() throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        OpenedEvent.logIn();
        ExhibitorListActivity activity = event.drawer("Exhibitors");
        Lists.texts(activity, R.id.exhibitor_name, 4);

        Lists.row(activity, 1).findViewById(R.id.exhibitor_star).performClick();

        // Logged in as contact 1001, the star adds booth 12 to that contact's expo plan on the
        // server and also sets the device's flag.
        StandInApp.waitUntil(() -> app.server().expoPlan(1001).contains(12L));
        assertTrue(OpenedEvent.boothFlag("IsFavoriteonDevice", 12));
    }

    @Test
    public void aTapOpensTheProfile() throws Exception {
        ExhibitorListActivity activity = OpenedEvent.open(app).drawer("Exhibitors");
        Lists.texts(activity, R.id.exhibitor_name, 4);

        // Position 2 is Cedar Software.
        Lists.tap(activity, 2);

        ExhibitorProfileActivity profile = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));
        // The name is polled because the profile fills in after the screen starts.
        StandInApp.waitUntil(() -> "Cedar Software".equals(((TextView) profile.findViewById(R.id.exhibitor_name)).getText().toString()));
        assertFalse(app.server().requests().isEmpty());
    }
}
