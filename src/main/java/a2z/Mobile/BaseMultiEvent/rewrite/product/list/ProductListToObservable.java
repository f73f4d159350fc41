package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

import rx.e_2;

/**
 * Turns one product list into a stream of its products so each can be filtered on its own.
 */
final class ProductListToObservable implements rx.b.e {
    private static final ProductListToObservable INSTANCE = new ProductListToObservable();

    private ProductListToObservable() {
    }

    public static rx.b.e instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object i) {
        return e_2.a((Iterable) (List) i);
    }
}
