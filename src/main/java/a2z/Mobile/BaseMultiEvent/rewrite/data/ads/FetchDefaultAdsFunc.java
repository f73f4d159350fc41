package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.b.e;

/**
 * The incoming node is ignored; every call issues a new request for the default ads feed.
 */
final class FetchDefaultAdsFunc implements e {
    private final PhotoBoothService service;

    private FetchDefaultAdsFunc(PhotoBoothService service) {
        this.service = service;
    }

    public static e create(PhotoBoothService service) {
        return new FetchDefaultAdsFunc(service);
    }

    @Override
    public Object call(Object value) {
        return AdManager.fetchDefaultAds(service, (A2zXMLRootAdNode) value);
    }
}
