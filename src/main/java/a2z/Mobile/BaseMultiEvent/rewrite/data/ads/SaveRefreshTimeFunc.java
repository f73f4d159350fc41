package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.b.e;

/**
 * Stores the refresh time and returns the same node for the next step.
 */
final class SaveRefreshTimeFunc implements e {
    private final AdManager manager;

    private SaveRefreshTimeFunc(AdManager manager) {
        this.manager = manager;
    }

    public static e create(AdManager manager) {
        return new SaveRefreshTimeFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.storeRefreshTime((A2zXMLRootAdNode) value);
    }
}
