/*
 * Success handler for loadBooths. It tags each result list with the query type chosen at load time
 * and passes both to presenter.onBoothsLoaded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import java.util.List;

import rx.functions.Action1;

/**
 * onBoothsLoaded uses the query type (300–304) to pick the view mode.
 */
final class ResultsConsumer implements Action1<List> {
    private final ExhibitorListPresenterImpl presenter;
    /**
     * Fixed per load; each loadBooths call creates a new consumer.
     */
    private final int queryType;

    private ResultsConsumer(ExhibitorListPresenterImpl presenter, int queryType) {
        this.presenter = presenter;
        this.queryType = queryType;
    }

    public static ResultsConsumer create(ExhibitorListPresenterImpl presenter, final int queryType) {
        return new ResultsConsumer(presenter, queryType);
    }

    @Override
    public void call(List pairs) {
        this.presenter.onBoothsLoaded(this.queryType, pairs);
    }
}
