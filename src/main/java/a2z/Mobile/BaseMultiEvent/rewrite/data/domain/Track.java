package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Track implements Track2, Parcelable {
    private static final Track2.Creator<Track> rowFactory = new Creator<Track>(TrackFactory.getInstance());
    /**
     * Only mapper is exposed; it yields Builders that callers must build().
     */
    private static final com.squareup.c.a_2<Builder> dbAdapter =
            rowFactory.createRowMapper(TrackAdapterFactory.getInstance());
    public static final rx.b.e<Cursor, Builder> mapper = TrackCursorFunc.of(dbAdapter);

    public abstract static class Builder implements Track2.TrackView {
        public Track build() {
            // The (int) casts narrow eventId, sortOrder and sessionCount; values outside int range
            // wrap.
            return new AutoValue_Track(id(), (int) eventId(), name(), color(), (int) sortOrder(), (int) sessionCount());
        }
    }
}
