/*
 * Emits each product type builder of a list one by one, in list order, so the presenter's query
 * chain can build them individually; a single stateless instance is shared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListFlattener implements Func1<List<ProductType.Builder>, Observable<ProductType.Builder>> {
    private static final ListFlattener INSTANCE = new ListFlattener();
    private ListFlattener() {}
    public static Func1<List<ProductType.Builder>, Observable<ProductType.Builder>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<ProductType.Builder> call(List<ProductType.Builder> builders) {
        return Observable.from(builders);
    }
}
