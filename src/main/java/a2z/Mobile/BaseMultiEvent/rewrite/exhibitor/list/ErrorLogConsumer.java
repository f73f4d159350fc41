/*
 * Error handler for paged loads from loadPage. It forwards the failure to
 * presenter.onPageLoadError, which prints it and shows the error state when a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import rx.functions.Action1;

final class ErrorLogConsumer implements Action1<Throwable> {
    private final ExhibitorListPresenterImpl presenter;

    private ErrorLogConsumer(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ExhibitorListPresenterImpl presenter) {
        return new ErrorLogConsumer(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.onPageLoadError(throwable);
    }
}
