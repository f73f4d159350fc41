/*
 * Drives the event's map screens under Robolectric. Each test opens the event through OpenedEvent,
 * then reaches MapListActivity from the drawer or starts MapActivity from an intent, and checks
 * what the map's WebView loads. scriptAfterLoad fires the WebView client's page-finished callback
 * by hand, then waits for the javascript: URL that follows, so tests can read the script the map
 * injects. locate drives the booth search dialog from the options menu. Tests that change the
 * event's data through app.server() do so before opening the event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.Lists;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.list.MapListActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/**
 * The drawer's "Maps": the list of maps, a lone map opened directly, and MapActivity's floor plan
 * with its focus, the favourites and the booth search.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * JUnit builds a fresh test instance for each method, so each test gets its own StandInApp;
     * its server's database and request log are reached through app.server().
     */
    @Rule
    public final StandInApp app = new StandInApp();

    /** The script the map runs once its page has loaded. */
    private static String scriptAfterLoad(MapActivity activity) {
        // Robolectric's shadow records the URLs loaded into this WebView but runs no page, so the
        // page-finished callback has to be fired by hand.
        WebView web = activity.findViewById(R.id.map_webview);
        ShadowWebView shadow = shadowOf(web);
        // Passing the last loaded URL, the floor plan, stands for that page finishing; the wait
        // below expects a javascript: URL to be loaded after it.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        // Polls until the last URL starts with the "javascript: var" script, so the floor plan URL
        // that is still in place is never returned as the script.
        StandInApp.waitUntil(() -> shadow.getLastLoadedUrl().startsWith("javascript: var"));
        return shadow.getLastLoadedUrl();
    }

    /** The booth search of the map's menu: the one booth it finds is picked. */
    private static void locate(MapActivity map, String query) {
        // Dispatches the menu's locate item as a tap would; the dialog it opens is then
        // ShadowDialog's latest, where the search view and result list are found.
        map.onOptionsItemSelected(new RoboMenuItem(R.id.locate_in_map_item));
        SearchView search = ShadowDialog.getLatestDialog().findViewById(R.id.map_booth_searchview);
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.map_booth_search_list);
        // The false argument types the query without submitting it; the results follow the text
        // alone.
        search.setQuery(query, false);
        // Requires exactly one result, both in the adapter and laid out as a child view, so
        // getChildAt(0) below is that booth; a query matching no booth or several never meets this
        // condition.
        StandInApp.waitUntil(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        // Clicking the row picks the booth as a user's tap would.
        results.getChildAt(0).performClick();
    }

    @Test
    public void theListShowsTheMapsAndATapOpensTheFloorPlan() throws Exception {
        // The drawer's Maps entry lists the event's two maps by name.
        MapListActivity activity = OpenedEvent.open(app).drawer("Maps");
        assertEquals(Arrays.asList("Hall A", "Hall B"), Lists.texts(activity, R.id.item_text, 2));

        Lists.tap(activity, 1);

        // Robolectric only records started intents, so the tapped row's intent is started here by
        // hand.
        MapActivity map = OpenedEvent.start(app, OpenedEvent.nextIntent(activity));
        // The WebView must have loaded the tapped map's floor plan file from the map service.
        assertEquals("http://maps.example/MapService/Floorplan/Images/D2591_Map2Event7001.xml",
                shadowOf((WebView) map.findViewById(R.id.map_webview)).getLastLoadedUrl());
    }

    @Test
    public void aLoneMapOpensDirectly() throws Exception {
        // Deleting map 2 from the event's database before opening leaves a single map, so the list
        // screen should hand over to MapActivity.
        app.server().changeDatabase("2591", "DELETE FROM map WHERE mapid = ?", 2);
        MapListActivity activity = OpenedEvent.open(app).drawer("Maps");

        Intent map = OpenedEvent.nextIntent(activity);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The hand-off carries gohome=true, and the list activity finishes itself.
        assertTrue(map.getBooleanExtra("gohome", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapItFocusesTheBoothAndOutlinesTheFavourites() throws Exception {
        OpenedEvent event = OpenedEvent.open(app);
        // Booth 14 is opened from a link; the wait on its name ensures the profile has loaded
        // before its favourite button is clicked.
        ExhibitorProfileActivity favourite = event.link("http://www.eventapp.example/ebooth?boothid=14");
        StandInApp.waitUntil(() -> ((TextView) favourite.findViewById(R.id.exhibitor_name)).length() > 0);
        favourite.findViewById(R.id.fab_exhibitor_fav).performClick();
        // Waits until booth 14's favourite flag is stored, so the map opened later can read it.
        StandInApp.waitUntil(() -> OpenedEvent.boothFlag("IsFavoriteonDevice", 14));
        ExhibitorProfileActivity profile = event.link("http://www.eventapp.example/ebooth?boothid=13");
        StandInApp.waitUntil(() -> ((TextView) profile.findViewById(R.id.exhibitor_name)).length() > 0);
        // Booth 13's profile opens the map through its map-it button.
        profile.findViewById(R.id.map_it_sv).performClick();

        MapActivity map = OpenedEvent.start(app, OpenedEvent.nextIntent(profile));

        String script = scriptAfterLoad(map);
        // The script must focus booth_13 and list booth_14, the only favourite, in boothIds.
        assertTrue(script, script.contains("getElementById('booth_13')"));
        assertTrue(script, script.contains("var boothIds = [ 'booth_14' ]"));
    }

    @Test
    public void aSessionsPointIsMarked() throws Exception {
        OpenedEvent.open(app);
        // Starts MapActivity directly on map 1 with a session's x and y as strings; the script
        // must carry them as bare numbers.
        MapActivity map = OpenedEvent.start(app, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("mapid", 1).putExtra("session_x", "150").putExtra("session_y", "120"));

        String script = scriptAfterLoad(map);
        assertTrue(script, script.contains("var x = 150; var y = 120;"));
    }

    @Test
    public void theBoothSearchFocusesABoothOnThisMapAndOffersAnotherMap() throws Exception {
        OpenedEvent.open(app);
        MapActivity map = OpenedEvent.start(app, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("mapid", 1));
        // The search for cedar is expected to find a booth on another map, which is reported with
        // a snackbar instead of a focus.
        locate(map, "cedar");

        // The snackbar's text view exists only once the snackbar is shown, so it is waited for
        // before its text is read.
        StandInApp.waitUntil(() -> map.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("This booth is on another map",
                ((TextView) map.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // A search for 205 finds booth 12 on this map; a loaded URL naming booth_12 shows the map
        // focused it.
        locate(map, "205");
        StandInApp.waitUntil(() -> shadowOf((WebView) map.findViewById(R.id.map_webview)).getLastLoadedUrl().contains("booth_12"));
    }
}
