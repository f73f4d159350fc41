/*
 * Predicate for an Rx filter that keeps a Product when its lower-cased name or description
 * contains the stored text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

final class ProductFilterFunction implements rx.functions.Func1 {
    private final String filterText;

    private ProductFilterFunction(String filterText) {
        this.filterText = filterText;
    }

    public static rx.functions.Func1 create(final String filterText) {
        return new ProductFilterFunction(filterText);
    }

    @Override
    public Object call(Object i) {
        Product product = (Product) i;
        // The stored text is not lower-cased here, so "Ink" matches nothing, and a null name or
        // description throws.
        return product.getName().toLowerCase().contains(filterText) ||
                product.getDescription().toLowerCase().contains(filterText);
    }
}
