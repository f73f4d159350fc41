/*
 * Creator wraps a Factory, and its createRowMapper gives a RowMapper whose map reads thirteen
 * columns by position and hands them to factory.create, so a query must select its columns in
 * getter order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * Row shape of the Navigation table, in column order. Name is the screen key (e.g. "Buzz"),
 * Type the route that DeepLinkIntents.routeToScreen takes (e.g. "Schedule", "Event") and Value its
 * argument (for "Event", the event's database name).
 */
public interface NavigationModel {
    /** NavigationID. */
    Integer getId();

    int getLevel();

    String getName();

    /**
     * True only when the stored int is exactly 1; 0, 2 or any other value reads as false.
     */
    boolean isDefault();

    /** SortOrder. */
    int getOrder();

    String getTitle();

    String getType();

    String getValue();

    /** A font icon name, e.g. "fa-calendar". */
    String getIcon();

    String getImageName();

    /**
     * Boxed: null when column 10 is NULL.
     */
    Integer getParentId();

    String getMenuId();

    boolean isVisible();

    interface Factory<T extends NavigationModel> {
        /**
         * The parameters follow column order 0 to 12, one to one.
         */
        T create(Integer id, int level, String name, boolean isDefault, int order, String title, String type,
                String value, String icon, String imageName, Integer parentId, String menuId, boolean visible);
    }

    final class RowMapper<T extends NavigationModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // Text columns and the two boxed ids turn NULL into null. Level (1) and order (4) are
            // read as plain ints, and the flags isDefault (3) and visible (12) are compared with
            // 1, so a visible row stored as 1 maps to true.
            return creator.factory.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.getInt(3) == 1,
                    cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getInt(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.getInt(12) == 1);
        }
    }

    /**
     * The factory field is public because RowMapper reaches it as creator.factory on each map
     * call.
     */
    final class Creator<T extends NavigationModel> {
        public final Factory<T> factory;

        public Creator(Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }
}
