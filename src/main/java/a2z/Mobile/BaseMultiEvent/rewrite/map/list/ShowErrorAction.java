/*
 * Adapts a MapListPresenter into an RxJava error callback, forwarding each Throwable to its
 * package-private showError when the map query fails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import rx.functions.Action1;

final class ShowErrorAction implements Action1<Throwable> {

    private final MapListPresenter presenter;

    private ShowErrorAction(MapListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(MapListPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }
}
