package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

/**
 * Unwraps root.data.records from the details response. A null wrapper, root or data throws
 * NullPointerException.
 */
final class ContactExtractor implements Func1<RootWrapper<Contact>, Contact> {

    private static final ContactExtractor INSTANCE = new ContactExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ContactExtractor() {}

    @Override
    public Contact call(final RootWrapper<Contact> contactRootWrapper) {
        return contactRootWrapper.root.data.records;
    }
}
