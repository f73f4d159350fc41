/*
 * Static helpers that read and drive the shared list screen, whose RecyclerView has id
 * generic_list and whose toolbar carries a search action. texts and shows poll through
 * StandInApp.waitUntil until the adapter's item count and the laid-out child count agree, then
 * read one TextView per row. search sets the toolbar query, and row and tap act on the same list
 * by child position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.Event2591.R;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reading and driving a list screen: its rows, its search, a tap. */
public final class Lists {

    private Lists() {
    }

    /** The texts of this view id in the screen's list, once it shows this many rows. */
    public static List<String> texts(Activity activity, int textId, int count) {
        RecyclerView list = activity.findViewById(R.id.generic_list);
        // Both the adapter count and the laid-out child count must equal count before getChildAt
        // runs, so no row is read before it is bound; all count rows must fit on screen, since a
        // RecyclerView has children only for rows it has laid out.
        StandInApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list shows exactly these texts of this view id (a search's results arrive late). */
    public static void shows(Activity activity, int textId, String... expected) {
        RecyclerView list = activity.findViewById(R.id.generic_list);
        try {
            // If the wait runs out, the same comparison is repeated as assertEquals, so the
            // failure shows the expected and the shown texts instead of a bare timeout.
            StandInApp.waitUntil(() -> Arrays.asList(expected).equals(shown(list, textId)));
        } catch (AssertionError late) {
            assertEquals(Arrays.asList(expected), shown(list, textId));
        }
    }

    private static List<String> shown(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // While the adapter count and the laid-out rows differ the list is still changing, so an
        // empty result is returned and the polling goes on.
        if (list.getAdapter().getItemCount() != list.getChildCount()) {
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    public static void search(Activity activity, String query) {
        // Sets the search view's text without submitting it, so the filtering runs on the
        // query-text change alone.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static View row(Activity activity, int position) {
        // The position counts laid-out children, which matches the adapter position only while the
        // list is scrolled to its top.
        return ((RecyclerView) activity.findViewById(R.id.generic_list)).getChildAt(position);
    }

    public static void tap(Activity activity, int position) {
        row(activity, position).performClick();
    }
}
