/*
 * Stateless mapper that takes the ProductType.Builder a query emits and calls build on it, so the
 * stream carries finished ProductType values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeIdFunction implements rx.functions.Func1 {
    private static final ProductTypeIdFunction INSTANCE = new ProductTypeIdFunction();

    private ProductTypeIdFunction() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object builder) {
        return ((ProductType.Builder) builder).build();
    }
}
