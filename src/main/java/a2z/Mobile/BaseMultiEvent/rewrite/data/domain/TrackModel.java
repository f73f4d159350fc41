package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * A track of the Tracks table (TrackID, SessionID, Title, TrackDescription) as its grouped query
 * reads it: TrackID, SessionID, Title, TrackDescription, SessionCount, _id.
 */
public interface TrackModel {
    int getTrackId();

    int getSessionId();

    String getTitle();

    String getTrackDescription();

    int getSessionCount();

    int getRowId();

    /** Empty marker type; it only carries the TrackModel type parameter into Creator. */
    interface Spec<T extends TrackModel> {
    }

    /** The query's row; SQL expression columns come back as longs. */
    interface TrackView {
        int getTrackId();

        long getSessionId();

        String getTitle();

        String getTrackDescription();

        long getSessionCount();

        long getRowId();
    }

    interface ViewFactory<T extends TrackView> {
        T create(int trackId, long sessionId, String title, String trackDescription, long sessionCount, long rowId);
    }

    final class RowMapper<T extends TrackView> implements com.squareup.sqldelight.RowMapper<T> {
        private final ViewFactory<T> factory;

        public RowMapper(ViewFactory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(Cursor cursor) {
            return factory.create(
                    cursor.getInt(0),
                    cursor.getLong(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.getLong(4),
                    cursor.getLong(5));
        }
    }

    final class Creator<T extends TrackModel> {
        public final Spec<T> spec;

        public Creator(Spec<T> spec) {
            this.spec = spec;
        }

        public <R extends TrackView> RowMapper<R> createRowMapper(ViewFactory<R> factory) {
            return new RowMapper<R>(factory);
        }
    }
}
