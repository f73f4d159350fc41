/*
 * Adapts BeaconListPresenter.queryMessages into a flatMap function, so each log emitted in
 * subscribeLogs is replaced by the observable of its paired message.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import rx.functions.Func1;

final class MessageQuery implements Func1 {
    private final BeaconListPresenter presenter;

    private MessageQuery(BeaconListPresenter presenter) {
        this.presenter = presenter;
    }

    static Func1 of(BeaconListPresenter presenter) {
        return new MessageQuery(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter
            .queryMessages((BeaconMessageLog) o);
    }
}
