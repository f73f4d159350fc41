/*
 * Single shared, stateless Func1 that turns each PersonalNote into a note list item through
 * NotesListPresenter.personalNoteItem; any other input fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;

import rx.functions.Func1;

final class NoteMapper implements Func1 {
    private static final NoteMapper INSTANCE = new NoteMapper();

    private NoteMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return NotesListPresenter.personalNoteItem((PersonalNote) obj);
    }
}
