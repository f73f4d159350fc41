/*
 * Map step of the ads load. It casts the emitted value to the ad root node and calls
 * AdManager.storeAds, which copies the ad list and returns the node for the next step.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.functions.Func1;

final class SaveAdsFunc implements Func1 {
    private final AdManager manager;

    private SaveAdsFunc(AdManager manager) {
        this.manager = manager;
    }

    public static Func1 create(AdManager manager) {
        return new SaveAdsFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.storeAds((A2zXMLRootAdNode) value);
    }
}
