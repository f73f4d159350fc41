/*
 * Maps one session to a NoteItem holding only that session, through
 * NotesListPresenter.sessionNoteItem. One stateless instance serves the presenter's map step.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

final class SessionToNoteItem implements Func1<Session, NoteItem> {

    private static final SessionToNoteItem INSTANCE = new SessionToNoteItem();

    private SessionToNoteItem() {
    }

    public static Func1<Session, NoteItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public NoteItem call(Session item) {
        return NotesListPresenter.sessionNoteItem(item);
    }
}
