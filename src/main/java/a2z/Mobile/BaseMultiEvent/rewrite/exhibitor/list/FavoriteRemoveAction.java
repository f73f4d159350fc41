/*
 * Stateless side effect in the favorite toggle chain. On io, it passes each reloaded booth pair to
 * FavoriteBoothRepository's replaceEntry before the pair reaches the main-thread subscriber.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;

import rx.functions.Action1;

final class FavoriteRemoveAction implements Action1<android.support.v4.util.Pair> {
    private static final FavoriteRemoveAction INSTANCE = new FavoriteRemoveAction();

    private FavoriteRemoveAction() {
    }

    public static Action1<android.support.v4.util.Pair> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(android.support.v4.util.Pair pair) {
        FavoriteBoothRepository.getInstance().replaceEntry(pair);
    }
}
