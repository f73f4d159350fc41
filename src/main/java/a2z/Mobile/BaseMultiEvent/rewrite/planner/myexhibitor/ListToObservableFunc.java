/*
 * Stateless shared Func1 that casts its argument to a List and returns Observable.from of it, so a
 * flatMap emits each element separately.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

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
    public Object call(Object builders) {
        return Observable.from((List) builders);
    }
}
