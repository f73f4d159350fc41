/*
 * Adapts AdManager.handleLoadError to an RxJava Action1, so it can serve as the onError callback
 * of the ads subscription. It carries the manager and the service captured at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;

import rx.functions.Action1;

final class HandleLoadErrorAction implements Action1 {
    private final AdManager manager;
    private final PhotoBoothService service;

    private HandleLoadErrorAction(AdManager manager, PhotoBoothService service) {
        this.manager = manager;
        this.service = service;
    }

    public static Action1 create(AdManager manager, PhotoBoothService service) {
        return new HandleLoadErrorAction(manager, service);
    }

    @Override
    public void call(Object throwable) {
        // onError only delivers Throwables, so the cast holds for this subscription.
        manager.handleLoadError(service, (Throwable) throwable);
    }
}
