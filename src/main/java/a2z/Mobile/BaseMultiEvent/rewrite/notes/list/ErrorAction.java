/*
 * Action1 that holds one NotesListPresenter and passes each received Throwable to its onLoadError,
 * so it can serve as an Rx error callback; a value that is not a Throwable fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final NotesListPresenter presenter;

    private ErrorAction(NotesListPresenter notesListPresenter) {
        this.presenter = notesListPresenter;
    }

    public static Action1 create(NotesListPresenter notesListPresenter) {
        return new ErrorAction(notesListPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onLoadError((Throwable) obj);
    }
}
