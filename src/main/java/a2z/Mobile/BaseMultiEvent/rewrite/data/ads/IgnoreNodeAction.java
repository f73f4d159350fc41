/*
 * Stateless singleton Action1 used as the onNext callback of the ads load. It casts the emitted
 * value to the ad root node and hands it to AdManager.ignoreNode, which does nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.functions.Action1;

final class IgnoreNodeAction implements Action1 {
    private static final IgnoreNodeAction instance = new IgnoreNodeAction();

    private IgnoreNodeAction() {

    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object adNodes) {
        AdManager.ignoreNode((A2zXMLRootAdNode) adNodes);
    }
}
