/*
 * Keeps only log-message pairs that have a message, dropping logs whose MessageID matched no
 * BeaconMessage row, so SearchFilter and the view can read the message without null checks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class NonNullFilter implements Func1 {
    private static final NonNullFilter INSTANCE = new NonNullFilter();

    static Func1 instance() {
        return INSTANCE;
    }

    private NonNullFilter() {
    }

    @Override
    public Object call(Object o) {
        return ((Pair<BeaconMessageLog, BeaconMessage>) o).second != null;
    }
}
