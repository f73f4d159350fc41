/*
 * Singleton mapper for the leaderboard response: it unwraps a RootWrapper to root.data.records,
 * and P2PPresenterImpl then emits that value as the page URL.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

final class LeaderboardUrlExtractor implements Func1 {
    private static final LeaderboardUrlExtractor INSTANCE = new LeaderboardUrlExtractor();

    private LeaderboardUrlExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object wrapper) {
        return ((RootWrapper) wrapper).root.data.records;
    }
}
