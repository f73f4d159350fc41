/*
 * Splits the list of BeaconMessageLog rows from one query into single emissions, so the presenter
 * can run one message query per log; an empty list completes with no items.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class MessageListFlattener implements Func1 {
    private static final MessageListFlattener INSTANCE = new MessageListFlattener();

    static Func1 instance() {
        return INSTANCE;
    }

    private MessageListFlattener() {
    }

    @Override
    public Object call(Object o) {
        return Observable
            .from(
                (List<BeaconMessageLog>) o
            );
    }
}
