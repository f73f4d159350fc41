package a2z.Mobile.BaseMultiEvent.rewrite;

import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.StandInApp;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;

import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * For the tests of an opened event's screens (rewrite.exhibitor.OpenedEvent opens it): a row by
 * its text, a tap, the event's database.
 */
public final class EventScreens {

    private EventScreens() {
    }

    /** The row of the list that shows this text, once the list shows it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        StandInApp.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ArrayList<View> views = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
                if (!views.isEmpty()) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A tap on the view. Butterknife's click listeners take one click until the main looper runs
     * again: the looper is run, so that the next tap, in this test or the next, is taken too.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first column of the first row the query gives on the event's database (2591), or null. */
    public static String query(String sql, String... args) {
        try (Cursor cursor = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getDatabase("2591").query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
