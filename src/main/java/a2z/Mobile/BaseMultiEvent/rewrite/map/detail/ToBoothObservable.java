/*
 * Flattening step for the booth search: the shared instance turns an emitted list into an
 * Observable of its elements in order, so booths can be filtered one by one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import rx.Observable;

final class ToBoothObservable implements rx.functions.Func1 {

    private static final ToBoothObservable instance = new ToBoothObservable();

    private ToBoothObservable() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((Iterable) o);
    }
}
