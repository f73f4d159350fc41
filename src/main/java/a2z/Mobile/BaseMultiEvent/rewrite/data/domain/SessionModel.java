/*
 * Describes a row of the Session table and turns each cursor row into a type the caller chooses. A
 * Creator holds the Factory. Its createRowMapper and createRowMapperAlt each return a new
 * RowMapper bound to that Creator. RowMapper.map reads the 24 columns by position and passes them
 * to Factory.create in the same order as the getters below. Nullable columns become null, and the
 * boolean columns become true only for the stored value 1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * Row shape of the Session table, in column order. SessionDate reads like "Monday, 5 June 2017"
 * and the times like "9:30 AM".
 */
public interface SessionModel {
    int getSessionId();

    String getSessionNumber();

    String getTitle();

    String getDescription();

    /** DetailHTML. */
    String getBodyHtml();

    /** RoomNumber. */
    String getRoom();

    /** SessionDate. */
    String getDate();

    String getStartTime();

    String getEndTime();

    String getMapX();

    String getMapY();

    /**
     * Boxed so that a NULL Capacity column can reach the caller as null; the same holds for the
     * other Integer getters.
     */
    Integer getCapacity();

    Integer getMapId();

    Integer getSessionTypeId();

    /** IsFavoriteonDevice. */
    boolean isFavorite();

    /**
     * Primitive, because map reads column 15 with getInt and no null check; getTimeSortId at
     * column 16 is read the same way.
     */
    int getDateSortId();

    int getTimeSortId();

    Integer getParentId();

    Integer getSpeakerCount();

    String getSavedNote();

    boolean isRegistered();

    /** EnableQnA. */
    boolean isQnaEnabled();

    String getSessionType();

    /** IsFavorite: the server's copy of the favourite flag, 0 or 1. */
    int getIsFavorite();

    /**
     * The parameter order must match the column indexes that RowMapper.map reads, from sessionId
     * at 0 to isFavorite at 23. Many neighbours share a type, such as the String run from 1 to 10,
     * so swapping two of them still compiles but puts values in the wrong fields.
     */
    interface Factory<T extends SessionModel> {
        T create(int sessionId, String sessionNumber, String title, String description, String bodyHtml,
                String room, String date, String startTime, String endTime, String mapX, String mapY,
                Integer capacity, Integer mapId, Integer sessionTypeId, boolean favorite, int dateSortId,
                int timeSortId, Integer parentId, Integer speakerCount, String savedNote, boolean registered,
                boolean qnaEnabled, String sessionType, int isFavorite);
    }

    /**
     * Keeps the Creator rather than the Factory, and reads creator.factory on each map call.
     */
    final class RowMapper<T extends SessionModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // Columns 0, 15, 16 and 23 are read with getInt and have no null check. The flags at
            // 14, 20 and 21 are compared with 1, so a stored 1 gives true while 0 or 2 gives
            // false.
            return creator.factory.create(
                    cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getInt(11),
                    cursor.isNull(12) ? null : cursor.getInt(12),
                    cursor.isNull(13) ? null : cursor.getInt(13),
                    cursor.getInt(14) == 1,
                    cursor.getInt(15),
                    cursor.getInt(16),
                    cursor.isNull(17) ? null : cursor.getInt(17),
                    cursor.isNull(18) ? null : cursor.getInt(18),
                    cursor.isNull(19) ? null : cursor.getString(19),
                    cursor.getInt(20) == 1,
                    cursor.getInt(21) == 1,
                    cursor.isNull(22) ? null : cursor.getString(22),
                    cursor.getInt(23));
        }
    }

    /**
     * Holds the one Factory that every RowMapper made from it shares.
     */
    final class Creator<T extends SessionModel> {
        public final Factory<T> factory;

        public Creator(Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }

        /**
         * Builds its result the same way as createRowMapper: each call returns a new RowMapper
         * bound to this Creator.
         */
        public RowMapper<T> createRowMapperAlt() {
            return new RowMapper<T>(this);
        }
    }
}
