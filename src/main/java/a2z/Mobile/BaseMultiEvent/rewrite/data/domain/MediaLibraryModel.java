package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * The MediaLibrary table (_id, CoID, BoothID, ExternalAssetID, ExternalAssetType, Title, DateAdded)
 * and its queries joined with the booth's ExhibitorName and BoothLabel.
 */
public interface MediaLibraryModel {

	/**
	 * Empty marker type; it only carries the MediaLibraryModel type parameter into Creator.
	 */
	public interface Spec<T extends  MediaLibraryModel> {

	}

    @Nullable
    public Integer getRowId();

    public int getCoId();

    public int getBoothId();

    public String getExternalAssetId();

    public String getExternalAssetType();

    @Nullable
    public String getTitle();

    @Nullable
    public String getDateAdded();

    public String getExhibitorName();

    public String getBoothLabel();

    public static interface Factory<T extends Entry> {
        T create(@Nullable Integer rowId, int coId, int boothId, String externalAssetId, String externalAssetType, @Nullable String title, @Nullable String dateAdded, String exhibitorName, String boothLabel);
    }

	/**
	 * Row view built by Factory and RowMapper: the MediaLibrary columns plus the booth's
	 * ExhibitorName and BoothLabel. It repeats MediaLibraryModel's getters but is a separate type.
	 */
	public static interface Entry {
		@Nullable
		public Integer getRowId();

		public int getCoId();

		public int getBoothId();

		public String getExternalAssetId();

		public String getExternalAssetType();

		@Nullable
		public String getTitle();

		@Nullable
		public String getDateAdded();

		public String getExhibitorName();

		public String getBoothLabel();

	}

    public static final class RowMapper<T extends Entry> implements com.squareup.sqldelight.RowMapper<T> {
        private final Factory<T> creator;

        public RowMapper(final Factory<T> creator) { this.creator = creator; }

        @Override
        public T map(final Cursor cursor) {
            // Only columns 0, 5 and 6 are null-checked. Columns 1 and 2 are read as plain ints,
            // and 3, 4, 7 and 8 as strings with no check. Order matches the getters.
            return creator.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.getString(7), cursor.getString(8));
        }
    }

	public static final class Creator<T extends MediaLibraryModel> {
		public final Spec<T> factory;

		public Creator(final Spec<T> factory) {
			this.factory = factory;
		}

		/**
		 * The mapper is built from the factory argument alone; the stored Spec plays no part.
		 */
		public <R extends Entry> RowMapper<R> createRowMapper(Factory<R> factory) {
			return new RowMapper<R>(factory);
		}
	}
}
