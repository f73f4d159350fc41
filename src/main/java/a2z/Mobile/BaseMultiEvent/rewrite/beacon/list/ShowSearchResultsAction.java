/*
 * Success callback of a search: receives the filtered list gathered by toList on the main thread
 * and passes it to the presenter's showResults, which ignores it once the view is detached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class ShowSearchResultsAction implements Action1 {
    private final BeaconListPresenter presenter;

    private ShowSearchResultsAction(BeaconListPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 of(BeaconListPresenter presenter) {
        return new ShowSearchResultsAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showResults((List<Pair<BeaconMessageLog, BeaconMessage>>) o);
    }
}
