/*
 * Creator wraps a Factory, and its createRowMapper gives a RowMapper that reads eight columns by
 * position into factory.create, so a query must select PRID, BoothID, PRTitle, ExhibitorName,
 * BoothLabel, PRDate, PRText and CoID in that order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * Row shape of the PressRelease table, in column order.
 */
public interface PressReleaseModel {
    /** PRID. */
    long getId();

    /** BoothID. */
    int getBoothId();

    /** PRTitle. */
    String getTitle();

    /** ExhibitorName. */
    String getExhibitorName();

    /** BoothLabel. */
    String getBoothLabel();

    /** PRDate. */
    String getDate();

    /** PRText. */
    String getText();

    /** CoID. */
    Long getCoId();

    /**
     * The parameters follow column order 0 to 7.
     */
    interface Factory<T extends PressReleaseModel> {
        T create(long id, int boothId, String title, String exhibitorName, String boothLabel, String date, String text, Long coId);
    }

    final class RowMapper<T extends PressReleaseModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // PRID and BoothID are read as primitives with no null check. The five text columns
            // turn NULL into null, and CoID is read as a long and boxed, giving null when the
            // column is NULL.
            return creator.factory.create(
                    cursor.getLong(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getLong(7));
        }
    }

    /**
     * RowMapper reaches the factory as creator.factory on each map call.
     */
    final class Creator<T extends PressReleaseModel> {
        public final Factory<T> factory;

        public Creator(Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }
}
