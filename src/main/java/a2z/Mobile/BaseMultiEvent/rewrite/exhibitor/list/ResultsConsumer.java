package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import java.util.List;

import rx.functions.Action1;

/**
 * The page field carries the query type (300–304), not a page number. onBoothsLoaded uses it to
 * pick the view mode.
 */
final class ResultsConsumer implements Action1<List> {
    private final ExhibitorListPresenterImpl presenter;
    private final int page;

    private ResultsConsumer(ExhibitorListPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public static ResultsConsumer create(ExhibitorListPresenterImpl presenter, final int page) {
        return new ResultsConsumer(presenter, page);
    }

    @Override
    public void call(List pairs) {
        this.presenter.onBoothsLoaded(this.page, pairs);
    }
}
