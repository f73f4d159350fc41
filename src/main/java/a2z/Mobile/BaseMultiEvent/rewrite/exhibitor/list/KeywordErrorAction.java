/*
 * Error handler for keyword searches started by search. It hands the failure to
 * presenter.onSearchError, which prints it and shows the error state if a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import rx.functions.Action1;

final class KeywordErrorAction implements Action1<Throwable> {
    private final ExhibitorListPresenterImpl presenter;

    private KeywordErrorAction(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ExhibitorListPresenterImpl presenter) {
        return new KeywordErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.onSearchError(throwable);
    }
}
