/*
 * One shared Func1 instance that casts each emitted value to Boolean and returns whatever the
 * static EventListActivity.resetProgressOnFailure returns for it; other types fail the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import rx.functions.Func1;

final class BooleanMapFunc implements Func1 {

    private static final BooleanMapFunc INSTANCE = new BooleanMapFunc();

    private BooleanMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object b) {
        return EventListActivity.resetProgressOnFailure((Boolean) b);
    }
}
