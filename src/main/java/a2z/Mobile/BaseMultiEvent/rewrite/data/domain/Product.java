/*
 * Holds the Product row mappers, each made by one ProductModel.Creator over ProductFactory's
 * shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Product implements ProductModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final ProductModel.Creator<Product> rowFactory = new ProductModel.Creator<Product>(ProductFactory.getInstance());
    /**
     * Each cursor row maps directly to a Product, with no Builder step.
     */
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Product> mapper = ProductMapper.of(rowFactory.createRowMapper());

    /**
     * MAPPER comes from its own createRowMapper call and goes through AdapterMapper, while mapper
     * goes through ProductMapper.
     */
    public static final AdapterMapper<Product> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
