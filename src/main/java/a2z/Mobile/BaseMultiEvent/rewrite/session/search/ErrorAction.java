/*
 * Forwards the error from a search stream to SessionSearchPresenter.showError, after casting it to
 * Throwable; search passes it as the onError callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final SessionSearchPresenter presenter;

    private ErrorAction(SessionSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SessionSearchPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }
}
