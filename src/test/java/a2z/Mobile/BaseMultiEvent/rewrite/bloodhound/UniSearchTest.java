/*
 * Runs the universal search of event 2591 for "analytics". The expected result is exactly two
 * matches, a session listed first and then an exhibitor. A pick on each must start its detail
 * screen, and the session's detail must receive its id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.bloodhound;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.OpenEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event-wide search of an opened event (2591): sessions and exhibitors that match, each opening
 * its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UniSearchTest {

    @Rule
    public final StandInApp app = new StandInApp();

    @Test
    public void aSearchListsMatchesAndAPickOpensIt() {
        OpenEvent.homeIntent(app, "2591");
        // The homeIntent call's result is discarded. The search screen is started with the
        // UniversalSearch navigation intent.
        UniSearchActivity search = app.start(UniSearchActivity.class, OpenEvent.navigationIntent("UniversalSearch")).get();
        EditText input = (EditText) search.findViewById(R.id.search_text);
        ListView results = (ListView) search.findViewById(R.id.search_results);

        input.setText("analytics");
        // The search runs on the keyboard's search action, not on text change, so setting the text
        // alone lists nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polling only until any result appears. The exact count is asserted afterwards.
        StandInApp.waitUntil(() -> results.getCount() > 0);

        assertEquals(2, results.getCount());
        assertEquals("Streaming Analytics", results.getItemAtPosition(0));
        assertEquals("Acme Analytics", results.getItemAtPosition(1));
        // performItemClick passes a null view with position 0 and id 0, running the list's
        // item-click listener for the session row.
        results.performItemClick(null, 0, 0);
        Intent detail = OpenEvent.nextStarted(search);
        assertEquals(SessionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so 104 can only come from the session's id set on the
        // intent.
        assertEquals(104, detail.getIntExtra("sessionid", 0));
        results.performItemClick(null, 1, 1);
        assertEquals(ExhibitorProfileActivity.class.getName(), OpenEvent.nextStarted(search).getComponent().getClassName());
    }
}
