/*
 * Action0 that holds one NotesListPresenter and, on each call, invokes its notifyEmpty with no
 * arguments, so it fits Rx callbacks that receive no value.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import rx.functions.Action0;

final class ReloadAction implements Action0 {
    private final NotesListPresenter presenter;

    private ReloadAction(NotesListPresenter notesListPresenter) {
        this.presenter = notesListPresenter;
    }

    public static Action0 create(NotesListPresenter notesListPresenter) {
        return new ReloadAction(notesListPresenter);
    }

    @Override
    public void call() {
        this.presenter.notifyEmpty();
    }
}
