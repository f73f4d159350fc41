/*
 * First step of the upload chain in PhotoboothPresenter.uploadPhoto: flatMap hands it the stored
 * contact email, and it returns the observable from registerContact, paired with the contact ID
 * fixed at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import rx.functions.Func1;

final class ContactRegistrationFunction implements Func1 {
    private final PhotoboothPresenter presenter;
    private final String contactId;

    private ContactRegistrationFunction(PhotoboothPresenter presenter, String contactId) {
        this.presenter = presenter;
        this.contactId = contactId;
    }

    public static Func1 create(PhotoboothPresenter presenter, String contactId) {
        return new ContactRegistrationFunction(presenter, contactId);
    }

    @Override
    public Object call(Object o) {
        return presenter.registerContact(contactId, (String) o);
    }
}
