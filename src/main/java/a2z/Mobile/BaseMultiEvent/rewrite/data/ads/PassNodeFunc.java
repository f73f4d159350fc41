/*
 * Func1 wrapper placed last in the ads map chain. It casts each emitted value to the ad root node
 * and returns what AdManager.passNode gives back, which is the same node.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.functions.Func1;

final class PassNodeFunc implements Func1 {
    private final AdManager manager;

    private PassNodeFunc(AdManager manager) {
        this.manager = manager;
    }

    public static Func1 create(AdManager manager) {
        return new PassNodeFunc(manager);
    }

    @Override
    public Object call(Object value) {
        return manager.passNode((A2zXMLRootAdNode) value);
    }
}
