package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Action1;

/**
 * Forwards each emitted value to onBuzzesLoaded. The cast requires the stream to emit RootWrapper
 * values.
 */
final class SuccessAction implements Action1 {
    private final BuzzListPresenter presenter;

    private SuccessAction(BuzzListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BuzzListPresenter presenter) {
        return new SuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onBuzzesLoaded((RootWrapper) o);
    }
}
