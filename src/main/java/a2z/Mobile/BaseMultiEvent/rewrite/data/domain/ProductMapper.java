package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a ProductModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class ProductMapper implements Func1 {
    private final ProductModel.RowMapper mapper;

    private ProductMapper(ProductModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(ProductModel.RowMapper mapper) {
        return new ProductMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
