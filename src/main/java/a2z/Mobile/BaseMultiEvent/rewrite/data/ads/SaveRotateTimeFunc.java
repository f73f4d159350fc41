/*
 * Map step of the ads load. It casts the emitted value to the ad root node and calls
 * AdManager.storeRotateTime, which records the feed's rotate value and returns the same node
 * downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.functions.Func1;

final class SaveRotateTimeFunc implements Func1 {
    private final AdManager manager;

    private SaveRotateTimeFunc(AdManager manager) {
        this.manager = manager;
    }

    public static Func1 create(AdManager manager) {
        return new SaveRotateTimeFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.storeRotateTime((A2zXMLRootAdNode) value);
    }
}
