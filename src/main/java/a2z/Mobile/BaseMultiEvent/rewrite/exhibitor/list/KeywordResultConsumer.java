/*
 * Delivers keyword search results to presenter.onSearchResults together with the query text
 * captured at creation. The presenter passes both on to view.showBooths.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import java.util.List;

import rx.functions.Action1;

final class KeywordResultConsumer implements Action1<List> {
    private final ExhibitorListPresenterImpl presenter;
    /**
     * Search text fixed at creation; each search call builds a new consumer.
     */
    private final String keyword;

    private KeywordResultConsumer(ExhibitorListPresenterImpl presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    public static Action1<List> create(ExhibitorListPresenterImpl presenter, String keyword) {
        return new KeywordResultConsumer(presenter, keyword);
    }

    @Override
    public void call(List pairs) {
        this.presenter.onSearchResults(this.keyword, pairs);
    }
}
