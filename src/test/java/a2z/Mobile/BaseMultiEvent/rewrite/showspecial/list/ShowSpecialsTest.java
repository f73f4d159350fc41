/*
 * Covers ShowSpecialListActivity from the drawer: its default order, a title sort, a search and
 * the detail. list() first inserts a third special, 603, into the server's copy of the event 2591
 * database and only then opens the event, so the app loads three specials. Each test relies on
 * that order and on those three rows. Lists reads row texts by view id, searches, taps and
 * compares what is shown.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.Lists;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/**
 * The drawer's "Show Specials": the list, its sort and search, and the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSpecialsTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private ShowSpecialListActivity list() throws Exception {
        // This must run before OpenedEvent.open, so the inserted row is part of the database the
        // event loads.
        app.server().changeDatabase("2591", "INSERT INTO ShowSpecials (SSID, BoothID, ExhibitorName, BoothLabel, SSTitle, SSDescription, SSDate)"
                + " VALUES (603, 11, 'Acme Analytics', '101', 'Zero setup fee', 'For show visitors.', '2026-04-06 08:00:00')");
        return OpenedEvent.open(app).drawer("Show Specials");
    }

    @Test
    public void theListIsByCompanyAndSortsByTitle() throws Exception {
        ShowSpecialListActivity activity = list();
        // The default order is by company name, ascending.
        assertEquals(Arrays.asList("Acme Analytics", "Bright Displays", "Delta Devices"),
                Lists.texts(activity, R.id.pr_exhibitor_name, 3));

        // The fragment is found by its "sslist_fragment" tag, and the sort is invoked directly
        // with a RoboMenuItem instead of through the toolbar menu.
        ShowSpecialListFragment fragment = (ShowSpecialListFragment) activity.getSupportFragmentManager().findFragmentByTag("sslist_fragment");
        fragment.onSortMenuItemClick(new RoboMenuItem(R.id.ss_title));

        // Sorting is asynchronous, so the list is polled until a different company comes first, as
        // the title order puts another company on top.
        StandInApp.waitUntil(() -> Lists.texts(activity, R.id.pr_exhibitor_name, 3).get(0).equals("Bright Displays"));
        assertEquals(Arrays.asList("20% off PixelWall at the show", "Free gateway with every beacon kit", "Zero setup fee"),
                Lists.texts(activity, R.id.press_release_title, 3));
        // After the sort, the toolbar subtitle names the active sort key.
        assertEquals("Title", ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle().toString());
    }

    @Test
    public void aSearchKeepsTheMatchingSpecials() throws Exception {
        ShowSpecialListActivity activity = list();
        // The three rows are read first, so the search starts from the full loaded list.
        Lists.texts(activity, R.id.pr_exhibitor_name, 3);

        // "gateway" is expected to match the title of exactly one special.
        Lists.search(activity, "gateway");

        Lists.shows(activity, R.id.pr_exhibitor_name, "Delta Devices");
    }

    @Test
    public void aSpecialOpensItsDetail() throws Exception {
        ShowSpecialListActivity activity = list();
        Lists.texts(activity, R.id.pr_exhibitor_name, 3);
        // Index 1 is the second row in the default company order.
        Lists.tap(activity, 1);

        ShowSpecialDetailActivity detail = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));

        assertEquals("20% off PixelWall at the show", Lists.text(detail, R.id.item_title));
        assertEquals("Bright Displays", Lists.text(detail, R.id.exhibitor_name));
        // The booth label is shown with a "Booth " prefix.
        assertEquals("Booth 205", Lists.text(detail, R.id.exhibitor_booth));
    }
}
