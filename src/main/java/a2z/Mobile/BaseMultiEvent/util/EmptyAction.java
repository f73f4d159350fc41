/*
 * Shared no-op Action1 singleton, for subscribers that must supply a callback but ignore the
 * emitted value.
 */
package a2z.Mobile.BaseMultiEvent.util;

import rx.functions.Action1;

final class EmptyAction implements Action1 {
    private static final EmptyAction instance = new EmptyAction();

    private EmptyAction() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call( Object response ) {
        // no op
    }
}
