/*
 * Tests of the press release list, its date sort and search, and the detail screen. list() inserts
 * a third release through the test server before the event opens, so each list test sees three
 * releases from three companies. The sort handler is called directly on the fragment found by its
 * tag. Rows are read back with Lists helpers that wait for a given row count. The detail tests
 * check the web page URL that was loaded, the booth link's intent, and the star of a release
 * opened from a link.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.Lists;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/**
 * The drawer's "Press Release": the list, its sort and search, and PressReleaseDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PressReleasesTest {

    @Rule
    public final StandInApp app = new StandInApp();

    private PressReleaseListActivity list() throws Exception {
        // The row must be inserted before OpenedEvent.open, so that it is in the event's database
        // when the list loads.
        app.server().changeDatabase("2591", "INSERT INTO PressRelease (PRID, BoothID, PRTitle, ExhibitorName, BoothLabel, PRDate, PRText, CoID)"
                + " VALUES (503, 12, 'Bright opens a studio', 'Bright Displays', '205', '2026-03-01 09:00:00', 'A new studio.', 502)");
        return OpenedEvent.open(app).drawer("Press Release");
    }

    @Test
    public void theListIsByCompanyAndSortsByDate() throws Exception {
        PressReleaseListActivity activity = list();
        // By default the list is ordered by company name, alphabetically.
        assertEquals(Arrays.asList("Acme Analytics", "Bright Displays", "Cedar Software"),
                Lists.texts(activity, R.id.pr_exhibitor_name, 3));

        PressReleaseListFragment fragment = (PressReleaseListFragment) activity.getSupportFragmentManager().findFragmentByTag("prlist_fragment");
        // A RoboMenuItem carrying the pr_date id calls the sort handler without opening the menu.
        fragment.onSortItemSelected(new RoboMenuItem(R.id.pr_date));

        // The test polls until the inserted release's company comes first, then reads all three
        // titles in date order. The toolbar subtitle names the sort that was chosen.
        StandInApp.waitUntil(() -> Lists.texts(activity, R.id.pr_exhibitor_name, 3).get(0).equals("Bright Displays"));
        assertEquals(Arrays.asList("Bright opens a studio", "Acme launches InsightBoard 3", "Cedar Software joins the open data alliance"),
                Lists.texts(activity, R.id.press_release_title, 3));
        assertEquals("Date", ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle().toString());
    }

    @Test
    public void aSearchKeepsTheMatchingReleases() throws Exception {
        PressReleaseListActivity activity = list();
        // Reading the three rows first waits for the list to load, so the search filters the full
        // list.
        Lists.texts(activity, R.id.pr_exhibitor_name, 3);

        // "alliance" appears in only one release title.
        Lists.search(activity, "alliance");

        Lists.shows(activity, R.id.pr_exhibitor_name, "Cedar Software");
    }

    @Test
    public void aReleaseOpensItsPageAndItsBooth() throws Exception {
        PressReleaseListActivity activity = list();
        Lists.texts(activity, R.id.pr_exhibitor_name, 3);
        // Row 0 is the first company alphabetically. Its release id, 501, and the event id appear
        // in the URL the web view loads.
        Lists.tap(activity, 0);

        PressReleaseDetailActivity detail = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));
        assertEquals("Acme launches InsightBoard 3", Lists.text(detail, R.id.item_title));
        assertEquals("Acme Analytics", Lists.text(detail, R.id.exhibitor_name));
        assertEquals("http://www.eventapp.example/mobilepressrelease.aspx?prid=501&eventid=2591",
                shadowOf((WebView) detail.findViewById(R.id.item_webview)).getLastLoadedUrl());

        // The booth link starts ExhibitorProfileActivity with a Booth extra whose id is 11.
        detail.findViewById(R.id.item_booth).performClick();
        Intent profile = OpenedEvent.nextIntent(detail);
        assertEquals(ExhibitorProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(11, ((Booth) profile.getParcelableExtra("booth")).getBoothId());
    }

    @Test
    public void theStarOfALinkedReleaseMakesItsBoothAFavourite() throws Exception {
        // The link opens release 502's detail directly, without going through the list.
        PressReleaseDetailActivity detail = OpenedEvent.open(app).link("http://www.eventapp.example/pressrelease?prid=502");
        assertEquals("Cedar Software joins the open data alliance", Lists.text(detail, R.id.item_title));

        detail.findViewById(R.id.exhibitor_star).performClick();

        // The test waits until booth 13 is flagged as a favourite in the database and a snackbar
        // reports that it was added.
        StandInApp.waitUntil(() -> OpenedEvent.boothFlag("IsFavoriteonDevice", 13));
        StandInApp.waitUntil(() -> detail.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertTrue(Lists.text(detail, android.support.design.R.id.snackbar_text).contains("added"));
    }
}
