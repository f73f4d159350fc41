/*
 * Holds one BeaconMessageLog and pairs it with the message its query emits, which is null when no
 * message row matched; queryMessages creates one instance per log.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class MessagePairer implements Func1 {
    private final BeaconMessageLog log;

    static Func1 of(BeaconMessageLog log) {
        return new MessagePairer(log);
    }

    private MessagePairer(BeaconMessageLog log) {
        this.log = log;
    }

    @Override
    public Object call(Object o) {
        return new Pair<>(log, (BeaconMessage) o);
    }
}
