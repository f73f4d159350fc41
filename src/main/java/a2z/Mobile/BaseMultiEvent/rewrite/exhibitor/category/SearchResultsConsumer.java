/*
 * Delivers one search result list to ProductCategoryPresenter.onSearchResults along with the query
 * text captured when the consumer was created, so the view knows which search produced the rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import java.util.List;

import rx.functions.Action1;

final class SearchResultsConsumer implements Action1 {
    private final ProductCategoryPresenter presenter;
    private final String query;

    private SearchResultsConsumer(ProductCategoryPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    /**
     * A new consumer for each search keeps every result paired with its own query.
     */
    public static Action1 create(ProductCategoryPresenter presenter, String query) {
        return new SearchResultsConsumer(presenter, query);
    }
    @Override
    public void call(Object o) {
        presenter.onSearchResults(query,(List) o);
    }
}
