/*
 * Flattening function for flatMap: it takes a product list and returns an Observable that emits
 * its elements one by one, so each product can be filtered separately.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

import rx.Observable;

final class ProductListToObservable implements rx.functions.Func1 {
    private static final ProductListToObservable INSTANCE = new ProductListToObservable();

    private ProductListToObservable() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object i) {
        return Observable.from((Iterable) (List) i);
    }
}
