package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * Read-only row with an optional code and rank, a name and an optional label.
 */
public interface TitledItem {
    @Nullable
    Integer getCode();
    @Nullable Integer getRank();
    String getName();
    @Nullable String getLabel();

    public static interface Factory<T extends TitledItem> {
        T create(@Nullable Integer code, @Nullable Integer rank, String name, @Nullable String label);
    }

    public static final class RowMapper<T extends TitledItem> implements Mobile.BaseMultiEvent.rewrite.data.domain.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(final Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(final Cursor cursor) {
            // Columns are read by position in getter order: code, rank, name, label. The query
            // must select them in that order. SQL NULL becomes Java null for all four.
            return creator.factory.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.isNull(1) ? null : cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3));
        }
    }

    public static final class Creator<T extends TitledItem> {
        public final Factory<T> factory;

        public Creator(final Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }
}
