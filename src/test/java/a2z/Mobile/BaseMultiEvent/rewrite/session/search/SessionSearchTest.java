/*
 * Opens SessionSearchActivity from a keyword link and checks its results. It then types into the
 * toolbar's search view and waits for the list to empty. The toolbar menu is inflated after start,
 * so the search item is polled before use.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.EventScreens;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.OpenedEvent;
import a2z.Mobile.Event2591.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session search of the opened event (2591), from a keyword link and from its search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSearchTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void aKeywordLinkFindsTheSessionsInThatRoomAndANoMatchSearchEmptiesTheList() throws Exception {
        // The keyword "Room 102" is expected to match sessions by their room, giving exactly two
        // results.
        SessionSearchActivity search = OpenedEvent.open(app).link("a2z://session?keyword=Room 102");
        RecyclerView results = search.findViewById(R.id.generic_list);

        EventScreens.row(results, "Designing for Small Screens");
        EventScreens.row(results, "Usability Testing on a Budget");
        assertEquals(2, results.getAdapter().getItemCount());

        Toolbar toolbar = search.findViewById(R.id.toolbar);
        // The query is set without submitting, so the list must filter on text change alone.
        StandInApp.waitUntil(() -> toolbar.getMenu().findItem(R.id.menu_session_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_session_search).getActionView()).setQuery("no such talk", false);

        // Filtering is asynchronous, so the empty list is polled for rather than asserted at once.
        StandInApp.waitUntil(() -> results.getAdapter().getItemCount() == 0);
    }
}
