package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * One row of the Message table: the text shown for a message id (the ids the screens look up,
 * e.g. 6058), with a label and a sort order.
 */
public interface MessageModel {
    @Nullable
    public Integer getId();

    public String getLabel();

    public String getText();

    @Nullable
    public Integer getSortOrder();

    public static interface Factory<T extends MessageModel> {
        T create(@Nullable Integer id, String label, String text, @Nullable Integer sortOrder);
    }

    public static final class RowMapper<T extends MessageModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(final Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(final Cursor cursor) {
            // Columns are id, label, text, sortOrder. Column 1 is null-checked, but column 2 is
            // read without a check.
            return creator.factory.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getInt(3));
        }
    }

    public static final class Creator<T extends MessageModel> {
        public final Factory<T> factory;

        public Creator(final Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }

}
