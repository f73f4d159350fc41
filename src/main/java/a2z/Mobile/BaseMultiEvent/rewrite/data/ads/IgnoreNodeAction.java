package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import rx.b.b_2;

/**
 * Stateless shared instance; receiving a node does nothing beyond the cast.
 */
final class IgnoreNodeAction implements b_2 {
    private static final IgnoreNodeAction instance = new IgnoreNodeAction();

    private IgnoreNodeAction() {

    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object adNodes) {
        AdManager.ignoreNode((A2zXMLRootAdNode) adNodes);
    }
}
