/*
 * Turns the saved photo set into an observable that emits each URL on its own, so fetchMyPhotos
 * can sort them; set order does not matter, since toSortedList reorders.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

final class SetToObservableFunction implements Func1 {
    private static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    private SetToObservableFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((Iterable) (Set) o);
    }
}
