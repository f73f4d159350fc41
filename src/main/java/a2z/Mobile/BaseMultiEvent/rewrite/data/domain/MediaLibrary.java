package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

/**
 * One video of the media library, with its booth's name and label. The table-to-object mapping
 * ends at Builder, not MediaLibrary, so each mapped row must still go through build().
 */
public abstract class MediaLibrary implements MediaLibraryModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final MediaLibraryModel.Creator<MediaLibrary> rowFactory = new MediaLibraryModel.Creator<MediaLibrary>(MediaLibraryFactory.getInstance());

    @SuppressWarnings("unchecked")
    public static final com.squareup.sqldelight.RowMapper<Builder> dbAdapter =
            rowFactory.createRowMapper(DetailFactory.getInstance());

    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Builder> mapper = MapperCursorFunc.of(dbAdapter);

    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(dbAdapter);

    public static abstract class Builder implements MediaLibraryModel.Entry {
        /**
         * Arguments go by position; reordering them swaps same-typed fields without a compile
         * error.
         */
        public MediaLibrary build() {
            return new AutoValue_MediaLibrary(getRowId(), getCoId(), getBoothId(), getExternalAssetId(), getExternalAssetType(),
                    getTitle(), getDateAdded(), getExhibitorName(), getBoothLabel());
        }
    }
}
