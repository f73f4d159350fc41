/*
 * One shared Action1 instance that casts each emitted value to Boolean and passes it to the static
 * EventListActivity.updateAdStore; other types fail the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import rx.functions.Action1;

final class BooleanAction implements Action1 {

    private static final BooleanAction INSTANCE = new BooleanAction();

    private BooleanAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object b) {
        EventListActivity.updateAdStore((Boolean) b);
    }
}
