package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * The ProductType table (ProductTypeID, ProductTypeName, ProductID, ImageName) and the grouped
 * query that adds ProductCount.
 */
public interface PagedRecord {
	public interface Spec<T extends PagedRecord> {}

	@Nullable
	public Integer getProductTypeId();

	public String getProductTypeName();

	public Integer getProductId();

	@Nullable
	public String getImageName();

	public Integer getProductCount();

	/**
	 * Row view read from the cursor. Here productId and productCount are longs, unlike the Integer
	 * getters on PagedRecord.
	 */
	static interface PagedRecordView {
		@Nullable
		Integer getProductTypeId();

		String getProductTypeName();

		long getProductId();

		@Nullable
		String getImageName();

		long getProductCount();
	}

	static interface Factory<T extends PagedRecordView> {
		T create(@Nullable Integer productTypeId, String productTypeName, long productId, @Nullable String imageName, long productCount);
	}

	public static final class RowMapper<T extends PagedRecordView> implements com.squareup.sqldelight.RowMapper<T> {
		private final Factory<T> creator;

		public RowMapper(final Factory<T> creator) {
			this.creator = creator;
		}

		@Override
		public T map(final Cursor cursor) {
		    // Columns are ProductTypeID, ProductTypeName, ProductID, ImageName, ProductCount. getLong keeps counts beyond int
		    // range, and columns 2 and 4 have no null check.
		    return creator.create(cursor.isNull(0) ? null : cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getLong(4));
		}
	}

	public static final class Creator<T extends PagedRecord> {
		public final Spec<T> factory;

		public Creator(final Spec<T> factory) {
			this.factory = factory;
		}

		/**
		 * The mapper is built from the factory argument; the stored Spec is not used.
		 */
		public <R extends PagedRecordView>RowMapper<R> createRowMapper(Factory<R> factory) {
			return new RowMapper<R>(factory);
		}
	}

}
