package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * One row of the map table (a floor plan). mapid is the only field that is always present; every
 * other getter may return null.
 */
public interface MapItem {
	public int getId();

	@Nullable
	public Integer getMin();

	@Nullable
	public Integer getMax();

	@Nullable
	public Integer getStep();

	@Nullable
	public Boolean getEnabled();
	@Nullable
	public String getName();

	@Nullable
	public String getUrl();
	@Nullable
	public Integer getOrder();

	public static interface Factory<T extends MapItem> {
		T create(int id, @Nullable Integer min, @Nullable Integer max, @Nullable Integer step, @Nullable  Boolean enabled,
				 @Nullable String name, @Nullable String url, @Nullable Integer order);
	}

	public static final class RowMapper<T extends MapItem> implements com.squareup.sqldelight.RowMapper<T> {
		private final Creator<T> creator;

		public RowMapper(final Creator<T> creator) {
			this.creator = creator;
		}

		@Override
		public T map(final Cursor cursor) {
			// Column order is id, min, max, step, enabled, name, url, order. Column 0 is read
			// without a null check. Column 4 is stored as an integer and only 1 maps to true, so
			// 0, 2 or -1 all read as false.
			return creator.factory.create(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getInt(1), cursor.isNull(2) ? null : cursor.getInt(2), cursor.isNull(3) ? null : cursor.getInt(3), cursor.isNull(4) ? null : cursor.getInt(4) == 1, cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getInt(7));
		}
	}

	public static final class Creator<T extends MapItem> {
		public final Factory<T> factory;

		public Creator(final Factory<T> factory) {
			this.factory = factory;
		}

		public RowMapper<T> createRowMapper() {
			return new RowMapper<T>(this);
		}
	}
}
