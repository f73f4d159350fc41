/*
 * Success callback for a search that passes the emitted session list to
 * SessionSearchPresenter.showResults, together with the keyword fixed when the callback was
 * created.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

import rx.functions.Action1;

final class SearchResultsAction implements Action1 {

    private final SessionSearchPresenter presenter;
    /**
     * This is the normalized query that produced the results, so a later query never relabels
     * them.
     */
    private final String keyword;

    private SearchResultsAction(SessionSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    public static Action1 create(SessionSearchPresenter presenter, String keyword) {
        return new SearchResultsAction(presenter, keyword);
    }

    @Override
    public void call(Object o) {
        presenter.showResults(keyword, (List<Session>) o);
    }
}
