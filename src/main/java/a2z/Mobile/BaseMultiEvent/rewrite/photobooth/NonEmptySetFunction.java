/*
 * Filter predicate in fetchMyPhotos that lets the saved photo set through only when it holds at
 * least one entry.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import java.util.Set;

import rx.functions.Func1;

final class NonEmptySetFunction implements Func1 {
    private static final NonEmptySetFunction INSTANCE = new NonEmptySetFunction();

    private NonEmptySetFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((Set) o).size() > 0;
    }
}
