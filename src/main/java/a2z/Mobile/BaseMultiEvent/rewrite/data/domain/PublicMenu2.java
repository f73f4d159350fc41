package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * Menu row in which every field is nullable, so callers must null-check each getter.
 */
public interface PublicMenu2 {
    @Nullable
    public Integer getType();

    @Nullable
    public Integer getLevel();

    @Nullable
    public String getText();

    @Nullable
    public String getSubtext();

    @Nullable
    public String getCaption();

    @Nullable
    public String getIcon();

    @Nullable
    public Integer getPosition();

    public static interface Factory<T extends PublicMenu2> {
        T create(@Nullable Integer type, @Nullable Integer level, @Nullable String text, @Nullable String subtext, @Nullable String caption, @Nullable String icon, @Nullable Integer position);
    }

    public static final class RowMapper<T extends PublicMenu2> implements Mobile.BaseMultiEvent.rewrite.data.domain.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(final Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(final Cursor cursor) {
            // Every column is null-checked. The order is type, level, text, subtext, caption,
            // icon, position, matching the Factory parameters.
            return creator.factory.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.isNull(1) ? null : cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getInt(6));
        }
    }

    public static final class Creator<T extends PublicMenu2> {
        public final Factory<T> factory;

        public Creator(final Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }

        /**
         * Behaves like createRowMapper: each call returns a new RowMapper bound to this Creator.
         */
        public RowMapper<T> createRowMapperAlt() {
            return new RowMapper<T>(this);
        }
    }

}
