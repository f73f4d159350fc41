/*
 * Wraps a single reloaded booth into a pair of the booth and whether the media library map has an
 * entry for its id. Used by loadBoothById after a favorite toggle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class BoothToPairFunc implements Func1<Booth, Pair> {
    private final ExhibitorListPresenterImpl presenter;

    private BoothToPairFunc(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1<Booth, Pair> create(ExhibitorListPresenterImpl presenter) {
        return new BoothToPairFunc(presenter);
    }

    @Override
    public Pair call(Booth booth) {
        return this.presenter.toBoothPair(booth);
    }
}
