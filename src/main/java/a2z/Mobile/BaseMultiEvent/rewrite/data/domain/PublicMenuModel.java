package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * One row of the PublicMenu table: a content page of the event (its HTML) under a menu id. Every
 * field is nullable, so callers must null-check each getter.
 */
public interface PublicMenuModel {
    @Nullable
    public Integer getMenuId();

    @Nullable
    public Integer getParentId();

    @Nullable
    public String getName();

    @Nullable
    public String getTitle();

    @Nullable
    public String getSubtitle();

    @Nullable
    public String getHtml();

    @Nullable
    public Integer getSortOrder();

    public static interface Factory<T extends PublicMenuModel> {
        T create(@Nullable Integer menuId, @Nullable Integer parentId, @Nullable String name, @Nullable String title, @Nullable String subtitle, @Nullable String html, @Nullable Integer sortOrder);
    }

    public static final class RowMapper<T extends PublicMenuModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(final Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(final Cursor cursor) {
            // Every column is null-checked. The order is menuId, parentId, name, title,
            // subtitle, html, sortOrder, matching the Factory parameters.
            return creator.factory.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.isNull(1) ? null : cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getInt(6));
        }
    }

    public static final class Creator<T extends PublicMenuModel> {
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
