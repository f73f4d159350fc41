package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

/**
 * The table-to-object mapping ends at Builder, not MediaLibrary, so each mapped row must still go
 * through build().
 */
public abstract class MediaLibrary implements Detail, Parcelable {
    private static final Detail.Creator<MediaLibrary> rowFactory = new Detail.Creator<MediaLibrary>(MediaLibraryFactory.getInstance());

    public static final com.squareup.c.a_2<Builder> dbAdapter =
            rowFactory.createRowMapper(DetailFactory.getInstance());

    public static final rx.b.e<Cursor, Builder> mapper = MapperCursorFunc.of(dbAdapter);

    public static abstract class Builder implements Detail.DetailView {
        /**
         * Arguments go by position; reordering them swaps same-typed fields without a compile
         * error.
         */
        public MediaLibrary build() {
            return new AutoValue_MediaLibrary(mediaId(), eventId(), title(), description(), url(), thumbnailUrl(),
                    mediaType(), category(), sortOrder());
        }
    }
}
