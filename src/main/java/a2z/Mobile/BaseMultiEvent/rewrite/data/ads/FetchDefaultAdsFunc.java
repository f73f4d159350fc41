package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;

import rx.functions.Func1;

/**
 * The incoming error is ignored; every call issues a new request for the default ads feed.
 */
final class FetchDefaultAdsFunc implements Func1 {
    private final PhotoBoothService service;

    private FetchDefaultAdsFunc(PhotoBoothService service) {
        this.service = service;
    }

    public static Func1 create(PhotoBoothService service) {
        return new FetchDefaultAdsFunc(service);
    }

    @Override
    public Object call(Object value) {
        return AdManager.fetchDefaultAds(service, (Throwable) value);
    }
}
