/*
 * Shared singleton ProductModel.Factory whose create builds AutoValue_Product values from fourteen
 * product columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ProductFactory implements ProductModel.Factory {
    private static final ProductFactory INSTANCE = new ProductFactory();

    private ProductFactory() {

    }

    public static ProductModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public ProductModel create(final int id, final Integer categoryId, final String name, final String code, final String description, final String summary, final String image, final String thumbnail, final String price, final String currency, final String unit, final String brand, final String color, final Integer sortOrder) {
        // id is a primitive int and cannot be null, while categoryId and sortOrder are boxed.
        // Price arrives as a String. Eleven adjacent String parameters mean a swapped pair still
        // compiles.
        return new AutoValue_Product(id, categoryId, name, code, description, summary, image, thumbnail, price, currency, unit, brand, color, sortOrder);
    }
}
