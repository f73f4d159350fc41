/*
 * Stateless pipeline step that turns a list into an Observable emitting its elements one by one.
 * This lets the presenter build each element before collecting them into a list again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservableFunc implements Func1 {
    private static final ListToObservableFunc INSTANCE = new ListToObservableFunc();

    private ListToObservableFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((List) o);
    }
}
