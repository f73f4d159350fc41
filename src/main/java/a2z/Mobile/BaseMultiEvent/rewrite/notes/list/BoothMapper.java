/*
 * Single shared, stateless Func1 that turns each Booth into a note list item through
 * NotesListPresenter.boothNoteItem; any other input fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothMapper implements Func1 {
    private static final BoothMapper INSTANCE = new BoothMapper();

    private BoothMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return NotesListPresenter.boothNoteItem((Booth) obj);
    }
}
