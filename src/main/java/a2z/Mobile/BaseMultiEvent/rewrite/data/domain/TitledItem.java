package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * One row of the Interface table: an optional id and sort order, a key (e.g. "Splash", "Masthead")
 * and its value (an image name).
 */
public interface TitledItem {
    @Nullable
    Integer getId();
    @Nullable Integer getSortOrder();
    String getKey();
    @Nullable String getValue();

    public static interface Factory<T extends TitledItem> {
        T create(@Nullable Integer id, @Nullable Integer sortOrder, String key, @Nullable String value);
    }

    public static final class RowMapper<T extends TitledItem> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(final Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(final Cursor cursor) {
            // Columns are read by position in getter order: id, sortOrder, key, value. The query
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
