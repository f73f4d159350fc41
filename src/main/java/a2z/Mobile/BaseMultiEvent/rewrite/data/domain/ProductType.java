package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class ProductType implements PagedRecord, Parcelable {
    private static final PagedRecord.Creator<ProductType> rowFactory =
            new PagedRecord.Creator<ProductType>(PagedSpecFactory.getInstance());
    public static final com.squareup.c.a_2<Builder> dbAdapter = rowFactory.createRowMapper(PagedRecordFactory.getInstance());
    /**
     * This mapper yields Builders, so callers must call build() to get a ProductType.
     */
    public static final rx.b.e<Cursor, Builder> mapper = PagedCursorFunc.of(dbAdapter);

    public abstract static class Builder implements PagedRecord.PagedRecordView {
        public ProductType build() {
            // The (int) casts narrow sortOrder and productCount; values outside int range wrap.
            return new AutoValue_ProductType(id(), name(), (int) sortOrder(), description(), (int) productCount());
        }
    }
}
