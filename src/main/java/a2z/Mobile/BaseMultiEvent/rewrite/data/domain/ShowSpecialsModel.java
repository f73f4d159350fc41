/*
 * Maps a ShowSpecials row into a type the caller chooses. Creator keeps the Factory, and
 * createRowMapper returns a new RowMapper bound to it. map reads seven columns by position and
 * hands them to Factory.create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * Row shape of the ShowSpecials table, in column order.
 */
public interface ShowSpecialsModel {
    /** SSID. */
    int getId();

    /** BoothID. */
    int getBoothId();

    /** ExhibitorName. */
    String getExhibitorName();

    /** BoothLabel. */
    String getBoothLabel();

    /** SSTitle. */
    String getTitle();

    /** SSDescription. */
    String getDescription();

    /** SSDate. */
    String getDate();

    /**
     * The parameter order follows the column indexes 0 to 6. The five Strings from exhibitorName
     * to date share a type, so swapping two of them still compiles.
     */
    interface Factory<T extends ShowSpecialsModel> {
        T create(int id, int boothId, String exhibitorName, String boothLabel, String title, String description, String date);
    }

    final class RowMapper<T extends ShowSpecialsModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // The id and booth id at 0 and 1 are read with getInt and have no null check. Each of
            // the five text columns becomes null when it holds NULL.
            return creator.factory.create(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6));
        }
    }

    final class Creator<T extends ShowSpecialsModel> {
        public final Factory<T> factory;

        public Creator(Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }
}
