/*
 * Receives each contact count from the sync in syncContactsIfStale and discards it, since call has
 * an empty body.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Action1;

final class ContactCountLogger implements Action1<Integer> {

    private static final ContactCountLogger INSTANCE = new ContactCountLogger();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private ContactCountLogger() {
    }

    @Override
    public void call(final Integer count) {
    }
}
