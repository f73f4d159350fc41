package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless Func1 that casts its input to List and passes it to Observable.from as an Iterable.
 */
final class ListToObservable implements Func1 {
    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Observable.from((Iterable) (List) obj);
    }
}
