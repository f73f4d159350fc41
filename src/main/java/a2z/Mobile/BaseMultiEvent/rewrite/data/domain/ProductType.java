/*
 * Maps a paged record row to a ProductType in two steps: dbAdapter turns a Cursor row into a
 * Builder, and Builder.build() turns the Builder's getters into a ProductType. mapper and MAPPER
 * both wrap the same dbAdapter, one through PagedCursorFunc and one through AdapterMapper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class ProductType implements PagedRecord, Parcelable {
    @SuppressWarnings("unchecked")
    private static final PagedRecord.Creator<ProductType> rowFactory =
            new PagedRecord.Creator<ProductType>(PagedSpecFactory.getInstance());
    @SuppressWarnings("unchecked")
    public static final com.squareup.sqldelight.RowMapper<Builder> dbAdapter = rowFactory.createRowMapper(PagedRecordFactory.getInstance());
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Builder> mapper = PagedCursorFunc.of(dbAdapter);

    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(dbAdapter);

    /**
     * Callers receive one Builder per row and must call build() to get a ProductType.
     */
    public abstract static class Builder implements PagedRecord.PagedRecordView {
        public ProductType build() {
            // The (int) casts narrow productId and productCount; values outside int range wrap.
            return new AutoValue_ProductType(getProductTypeId(), getProductTypeName(), (int) getProductId(), getImageName(), (int) getProductCount());
        }
    }
}
