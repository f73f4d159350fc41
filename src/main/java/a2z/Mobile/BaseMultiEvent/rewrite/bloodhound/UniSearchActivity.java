/*
 * Searches the current event's sessions by title and its exhibitors by name when the keyboard's
 * action key is pressed, then lists the matches: sessions first, then exhibitors, each group in
 * alphabetical order. The query runs on an IO thread and its results return on the main thread.
 * There the titles go into the adapter, and their content links go into a parallel list at the
 * same positions. Tapping a row builds a deep-link intent from the link at that position. Each
 * search subscription ends with the screen, through BaseActivity's subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.bloodhound;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.util.DeepLinkIntents;
import a2z.Mobile.Event2591.R;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the whole event: sessions by title and exhibitors by name. A result opens its detail
 * screen through the event's content link.
 */
public class UniSearchActivity extends AbsDrawerActivity {

    /**
     * Holds one content link per adapter row, in the same order; showResults keeps the two lists
     * in step.
     */
    private final List<String> links = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = getLayoutInflater().inflate(R.layout.uni_search, parentCoordinatorLayout, true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView results = (ListView) content.findViewById(R.id.search_results);
        results.setAdapter(adapter);
        results.setOnItemClickListener((parent, view, position, id) -> startActivity(
                DeepLinkIntents.buildContentIntent(links.get(position), this, false, getCurrentNavigation())));
        EditText input = (EditText) content.findViewById(R.id.search_text);
        input.setOnEditorActionListener((view, actionId, event) -> {
            // The text is trimmed, so "  expo " is searched as "expo".
            search(view.getText().toString().trim());
            return true;
        });
    }

    void search(String keyword) {
        try {
            BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            // The keyword is wrapped to match anywhere in the text: "expo" becomes "%expo%", bound
            // as a query argument.
            String pattern = "%" + keyword + "%";
            // The database query runs on the IO scheduler; the results come back on the main
            // thread, where the adapter may be changed.
            subscriptions.add(Observable.fromCallable(() -> find(database, pattern))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showResults, Throwable::printStackTrace));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each match as (its title, its content link).
     */
    private static List<Pair<String, String>> find(BriteDatabase database, String pattern) {
        List<Pair<String, String>> found = new ArrayList<>();
        // A session whose SessionID is 42 gets the link "session?sessionid=42"; booths build
        // theirs the same way with "ebooth?boothid=".
        collect(database.query("SELECT Title, SessionID FROM Session WHERE Title LIKE ? ORDER BY Title", pattern),
                "session?sessionid=", found);
        collect(database.query("SELECT ExhibitorName, BoothID FROM Booth WHERE ExhibitorName LIKE ? ORDER BY ExhibitorName",
                pattern), "ebooth?boothid=", found);
        return found;
    }

    private static void collect(Cursor cursor, String link, List<Pair<String, String>> found) {
        try {
            while (cursor.moveToNext()) {
                found.add(new Pair<>(cursor.getString(0), link + cursor.getInt(1)));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close();
        }
    }

    private void showResults(List<Pair<String, String>> found) {
        // Each search replaces the earlier results in both lists rather than adding to them.
        adapter.clear();
        links.clear();
        for (Pair<String, String> match : found) {
            adapter.add(match.first);
            links.add(match.second);
        }
    }
}
