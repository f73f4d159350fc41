/*
 * Map step of the ads load. It casts the emitted value to the ad root node and calls
 * AdManager.storeRefreshTime, which records the feed's refresh value and returns the same node
 * downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.functions.Func1;

final class SaveRefreshTimeFunc implements Func1 {
    private final AdManager manager;

    private SaveRefreshTimeFunc(AdManager manager) {
        this.manager = manager;
    }

    public static Func1 create(AdManager manager) {
        return new SaveRefreshTimeFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.storeRefreshTime((A2zXMLRootAdNode) value);
    }
}
