/*
 * Pairs each booth from a list query with a flag. The flag says whether the media library map,
 * built when the presenter was constructed, holds an entry for that booth's id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class BoothFavoritePairMapper implements Func1<Booth, Pair> {
    private final ExhibitorListPresenterImpl presenter;

    private BoothFavoritePairMapper(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static BoothFavoritePairMapper create(ExhibitorListPresenterImpl presenter) {
        return new BoothFavoritePairMapper(presenter);
    }

    @Override
    public Pair call(Booth booth) {
        // Runs on the io scheduler inside buildBoothQuery's chain.
        return this.presenter.toBoothPairFromCache(booth);
    }
}
