/*
 * Turns a list of log-message pairs into one emission per pair, so search can filter them one at a
 * time and toList can gather the matches; an empty list emits nothing and gives an empty result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1 {
    private static final ListToObservable INSTANCE = new ListToObservable();

    static Func1 instance() {
        return INSTANCE;
    }

    private ListToObservable() {
    }

    @Override
    public Object call(Object o) {
        return Observable
            .from(
                (List<Pair<BeaconMessageLog, BeaconMessage>>) o
            );
    }
}
