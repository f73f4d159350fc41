package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.b.e;

/**
 * Returns the node it receives, unchanged.
 */
final class PassNodeFunc implements e {
    private final AdManager manager;

    private PassNodeFunc(AdManager manager) {
        this.manager = manager;
    }

    public static e create(AdManager manager) {
        return new PassNodeFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.passNode((A2zXMLRootAdNode) value);
    }
}
