package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Product implements Product2, Parcelable {
    private static final Product2.Creator<Product> rowFactory = new Product2.Creator<Product>(ProductFactory.getInstance());
    /**
     * Each cursor row maps directly to a Product, with no Builder step.
     */
    public static final rx.b.e<Cursor, Product> mapper = ProductMapper.of(rowFactory.createRowMapper());
}
