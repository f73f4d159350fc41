package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

public interface Detail {

	/**
	 * Empty marker type; it only carries the Detail type parameter into Creator.
	 */
	public interface Spec<T extends  Detail> {

	}

    @Nullable
    public Integer getDetailId();

    public int getWidth();

    public int getHeight();

    public String getHeading();

    public String getFooter();

    @Nullable
    public String getSubtitle();

    @Nullable
    public String getImage();

    public String getLink();

    public String getTag();

    public static interface Factory<T extends DetailView> {
        T create(@Nullable Integer detailId, int width, int height, String heading, String footer, @Nullable String subtitle, @Nullable String image, String link, String tag);
    }

	/**
	 * Row view built by Factory and RowMapper. It repeats Detail's getters but is a separate type,
	 * so a DetailView is not a Detail.
	 */
	public static interface DetailView {
		@Nullable
		public Integer getDetailId();

		public int getWidth();

		public int getHeight();

		public String getHeading();

		public String getFooter();

		@Nullable
		public String getSubtitle();

		@Nullable
		public String getImage();

		public String getLink();

		public String getTag();

	}

    public static final class RowMapper<T extends DetailView> implements Mobile.BaseMultiEvent.rewrite.data.domain.RowMapper<T> {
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

	public static final class Creator<T extends Detail> {
		public final Spec<T> factory;

		public Creator(final Spec<T> factory) {
			this.factory = factory;
		}

		/**
		 * The mapper is built from the factory argument alone; the stored Spec plays no part.
		 */
		public <R extends DetailView> RowMapper<R> createRowMapper(Factory<R> factory) {
			return new RowMapper<R>(factory);
		}
	}
}
