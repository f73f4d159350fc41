package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import rx.functions.Action1;

/**
 * Forwards the stream error to onBuzzesError. The cast requires a Throwable.
 */
final class ErrorAction implements Action1 {
    private final BuzzListPresenter presenter;

    private ErrorAction(BuzzListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BuzzListPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onBuzzesError((Throwable) o);
    }
}
