/*
 * Singleton mapper for the peer connect response: it unwraps a RootWrapper to root.data.records,
 * and P2PPresenterImpl then emits that value as the page URL.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

final class PeerUrlExtractor implements Func1 {
    private static final PeerUrlExtractor INSTANCE = new PeerUrlExtractor();

    private PeerUrlExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object wrapper) {
        return ((RootWrapper) wrapper).root.data.records;
    }
}
