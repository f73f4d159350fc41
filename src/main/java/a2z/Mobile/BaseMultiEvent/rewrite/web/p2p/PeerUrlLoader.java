/*
 * Subscriber action that casts each emitted value to String and forwards it to the presenter's
 * notifyUrlReady, which loads it only while a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import rx.functions.Action1;

final class PeerUrlLoader implements Action1 {
    private final P2PPresenterImpl presenter;

    private PeerUrlLoader(P2PPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(P2PPresenterImpl presenter) {
        return new PeerUrlLoader(presenter);
    }

    @Override
    public void call(Object extPeerUrl) {
        presenter.notifyUrlReady((String) extPeerUrl);
    }
}
