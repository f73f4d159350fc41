/*
 * Turns a list of booths into an Observable that emits each booth in turn, so the presenter's
 * flatMap can map booths one at a time. One shared stateless instance serves every call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ItemsToObservable implements Func1<List<Booth>, Observable<Booth>> {

    private static final ItemsToObservable INSTANCE = new ItemsToObservable();

    private ItemsToObservable() {
    }

    public static Func1<List<Booth>, Observable<Booth>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Booth> call(List<Booth> items) {
        return Observable.from(items);
    }
}
