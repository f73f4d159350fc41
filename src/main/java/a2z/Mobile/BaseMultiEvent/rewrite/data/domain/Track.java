/*
 * Maps a track row to a Builder through the private dbAdapter, and build() turns that Builder into
 * a Track. mapper and MAPPER are separate AdapterMapper instances over that same adapter, so they
 * behave alike; mapper exposes it only as a Func1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Track implements TrackModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final TrackModel.Creator<Track> rowFactory = new TrackModel.Creator<Track>(TrackFactory.getInstance());
    /**
     * Kept private, so code outside this class maps rows only through mapper or MAPPER.
     */
    @SuppressWarnings("unchecked")
    private static final com.squareup.sqldelight.RowMapper<Builder> dbAdapter =
            rowFactory.createRowMapper(TrackAdapterFactory.getInstance());
    public static final rx.functions.Func1<Cursor, Builder> mapper = AdapterMapper.of(dbAdapter);

    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(dbAdapter);

    public abstract static class Builder implements TrackModel.TrackView {
        public Track build() {
            // The (int) casts narrow sessionId, sessionCount and rowId; values outside int range
            // wrap.
            return new AutoValue_Track(getTrackId(), (int) getSessionId(), getTitle(), getTrackDescription(),
                    (int) getSessionCount(), (int) getRowId());
        }
    }
}
