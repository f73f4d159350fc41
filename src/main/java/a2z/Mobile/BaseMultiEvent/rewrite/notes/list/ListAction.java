/*
 * Action1 that holds one NotesListPresenter and hands each received List to its notifyLoaded, one
 * list per call; a value that is not a List fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1 {
    private final NotesListPresenter presenter;

    private ListAction(NotesListPresenter notesListPresenter) {
        this.presenter = notesListPresenter;
    }

    public static Action1 create(NotesListPresenter notesListPresenter) {
        return new ListAction(notesListPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.notifyLoaded((List) obj);
    }
}
