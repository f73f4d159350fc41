/*
 * Maps one database row into a venue record by column position. VenueSchema.createMapper wraps the
 * given VenueCreator in a VenueCursorMapper. Its map and mapCursor read eight columns from the
 * cursor's current row and pass them to creator.create. The result is a VenueRecord, which is a
 * separate shape from Venue.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

public interface Venue {

    Integer getKey();

    String getTitle();

    String getSubtitle();

    Integer getRank();

    String getCode();

    Integer getCount();

    String getNote();

    Integer getOrder();

    /**
     * Declares no methods; VenueSchema only stores an instance of it.
     */
    interface VenueFactoryType<T extends Venue> {

    }

    /**
     * Argument i of create receives cursor column i, so id is column 0 and timestamp is column 7.
     * Reordering either one silently moves values between fields of the same type.
     */
    interface VenueCreator<T extends VenueRecord> {

        T create(long id, String name, String label, Integer number, String slug, Integer level, String tag, long timestamp);
    }

    /**
     * This is the row shape that VenueCursorMapper builds. It does not have to implement Venue.
     */
    interface VenueRecord {

        long getId();

        String getName();

        String getLabel();

        Integer getNumber();

        String getSlug();

        Integer getLevel();

        String getTag();

        long getTimestamp();
    }

    /**
     * createMapper ignores the stored factory; the mapper is built only from the creator passed
     * in.
     */
    final class VenueSchema<T extends Venue> {

        public final VenueFactoryType<T> factory;

        public VenueSchema(VenueFactoryType<T> factory) {
            this.factory = factory;
        }

        public <R extends VenueRecord> VenueCursorMapper<R> createMapper(VenueCreator<R> creator) {
            return new VenueCursorMapper<>(creator);
        }
    }

    /**
     * The cursor must already sit on a row with at least eight columns. This mapper reads by
     * position and never moves the cursor.
     */
    final class VenueCursorMapper<T extends VenueRecord> implements RowMapper<T> {

        private final VenueCreator<T> creator;

        public VenueCursorMapper(VenueCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            return mapCursor(cursor);
        }

        /**
         * Columns 0 and 7 are read as longs, and columns 1 and 2 as strings, without isNull.
         * Columns 3 to 6 turn NULL into null; for example, a NULL level gives a null Integer.
         */
        public T mapCursor(Cursor cursor) {
            return creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getInt(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.getLong(7)
            );
        }
    }
}
