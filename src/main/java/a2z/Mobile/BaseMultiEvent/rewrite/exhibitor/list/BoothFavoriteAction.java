/*
 * Last step of a favorite toggle. It receives the reloaded booth pair on the main thread and hands
 * it, with the row index captured at creation, to the presenter's onFavoriteChanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class BoothFavoriteAction implements Action1<Pair> {
    private final ExhibitorListPresenterImpl presenter;

    /**
     * Row index fixed at creation and passed unchanged to view.updateBooth.
     */
    private final int position;

    private BoothFavoriteAction(ExhibitorListPresenterImpl presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Action1<Pair> create(final ExhibitorListPresenterImpl presenter, int position) {
        return new BoothFavoriteAction(presenter, position);
    }

    @Override
    public void call(Pair boothPair) {
        this.presenter.onFavoriteChanged(this.position, boothPair);
    }
}
