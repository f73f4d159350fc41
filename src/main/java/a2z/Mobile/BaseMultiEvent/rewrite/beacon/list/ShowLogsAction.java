/*
 * Success callback of the refresh subscription: casts each emitted list of log-message pairs and
 * passes it to the presenter's showLogs, which updates the view only while one is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class ShowLogsAction implements Action1 {
    private final BeaconListPresenter presenter;

    private ShowLogsAction(BeaconListPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 of(BeaconListPresenter presenter) {
        return new ShowLogsAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showLogs((List<Pair<BeaconMessageLog, BeaconMessage>>) o);
    }
}
