package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.Event2591.R;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;

import rx.functions.Action1;

/**
 * The search item of a list screen's toolbar: every change of its text, an empty one included, is
 * handed on as typed.
 */
public final class SearchMenu {

    private SearchMenu() {
    }

    public static void inflate(Menu menu, MenuInflater inflater, String hint, final Action1<String> onQuery) {
        inflater.inflate(R.menu.fragment_search_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(hint);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                onQuery.call(query);
                return true;
            }
        });
    }
}
