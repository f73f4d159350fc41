/*
 * Builds each ProductType from its builder as the map step of the presenter's query chain; one
 * shared stateless instance serves every call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import rx.functions.Func1;

final class ProductTypeUnwrapper implements Func1<ProductType.Builder,ProductType> {
    private static final ProductTypeUnwrapper INSTANCE = new ProductTypeUnwrapper();
    private ProductTypeUnwrapper() {}
    public static Func1<ProductType.Builder,ProductType> getInstance() {
        return INSTANCE;
    }

    @Override
    public ProductType call(ProductType.Builder builder) {
        return builder.build();
    }
}
