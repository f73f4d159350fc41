package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Click listener bound to an activity and a SearchView text field. Each click passes that field
 * and the clicked view to the activity's clearSearchText, so the clearing logic stays in the
 * activity while the listener only carries the references it needs.
 */
final class SearchViewClickListener implements View.OnClickListener {

    private final EventListActivity activity;
    private final SearchView.SearchAutoComplete searchField;

    private SearchViewClickListener(EventListActivity activity, SearchView.SearchAutoComplete searchField) {
        this.activity = activity;
        this.searchField = searchField;
    }

    public static View.OnClickListener create(EventListActivity activity, SearchView.SearchAutoComplete searchField) {
        return new SearchViewClickListener(activity, searchField);
    }

    @Override
    public void onClick(View view) {
        activity.clearSearchText(searchField, view);
    }
}
