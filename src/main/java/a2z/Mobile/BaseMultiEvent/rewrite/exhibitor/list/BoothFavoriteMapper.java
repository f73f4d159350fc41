/*
 * Turns the positive update count from setFavorite into a freshly loaded booth pair. It delegates
 * to presenter.mapBoothToPair with the booth captured at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class BoothFavoriteMapper implements Func1<Integer, Pair> {
    private final ExhibitorListPresenterImpl presenter;
    /**
     * Booth whose favorite flag was just written; its id drives the reload.
     */
    private final Booth booth;

    private BoothFavoriteMapper(ExhibitorListPresenterImpl presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }

    public static Func1<Integer, Pair> create(ExhibitorListPresenterImpl presenter, Booth booth) {
        return new BoothFavoriteMapper(presenter, booth);
    }

    @Override
    public Pair call(Integer count) {
        return this.presenter.mapBoothToPair(this.booth, count);
    }
}
