/*
 * Error handler for loads started by loadBooths. It forwards the failure to presenter.onLoadError,
 * which prints it and shows the error state if a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {
    private final ExhibitorListPresenterImpl presenter;

    private ErrorConsumer(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static ErrorConsumer create(ExhibitorListPresenterImpl presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.onLoadError(throwable);
    }
}
