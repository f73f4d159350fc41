/*
 * Defines an eighteen-column session detail row and the positional mapper that builds one from a
 * Cursor. Mapper.map reads columns 0 to 17 in order and passes them to the Factory's Creator,
 * whose create parameters follow that same order. How the getters line up with those positions is
 * left to the Creator's implementation. Columns 0, 5 and 12 are read without a null check, so 0
 * and 12 become primitive ints and 5 a String. Every other column becomes null when it is SQL
 * NULL.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

public interface SessionDetail {

	int getRowId();

	Integer getField1();

	Integer getField2();

	String getField3();

	String getField4();

	String getField5();

	String getField6();

	String getField7();

	Integer getField8();

	String getField9();

	Integer getField10();

	Integer getField11();

	int getField12();

	String getField13();

	String getField14();

	String getField15();

	Integer getField16();

	Integer getField17();

	public static final class Mapper<T extends SessionDetail> implements com.squareup.sqldelight.RowMapper<T> {

		private final Factory<T> factory;

		public Mapper(Factory<T> factory) {
			this.factory = factory;
		}

		public T map(Cursor cursor) {
			return factory.creator.create(
					cursor.getInt(0),
					cursor.isNull(1) ? null : cursor.getInt(1),
					cursor.isNull(2) ? null : cursor.getInt(2),
					cursor.isNull(3) ? null : cursor.getString(3),
					cursor.isNull(4) ? null : cursor.getString(4),
					cursor.getString(5),
					cursor.isNull(6) ? null : cursor.getString(6),
					cursor.isNull(7) ? null : cursor.getString(7),
					cursor.isNull(8) ? null : cursor.getInt(8),
					cursor.isNull(9) ? null : cursor.getString(9),
					cursor.isNull(10) ? null : cursor.getInt(10),
					cursor.isNull(11) ? null : cursor.getInt(11),
					cursor.getInt(12),
					cursor.isNull(13) ? null : cursor.getString(13),
					cursor.isNull(14) ? null : cursor.getString(14),
					cursor.isNull(15) ? null : cursor.getString(15),
					cursor.isNull(16) ? null : cursor.getInt(16),
					cursor.isNull(17) ? null : cursor.getInt(17)
			);
		}
	}

	public static interface Creator<T extends SessionDetail> {
		/**
		 * Reordering these parameters must be matched both in Mapper.map and in
		 * SessionRecord.JoinFactory.map, which repeats the same eighteen column reads.
		 */
		T create(int Record_ID, Integer H1, Integer H2, String H3, String Text1, String Field3, String Field4, String Text2, Integer Num1, String Num2, Integer SessionID, Integer CourseID, int Order, String StartDate, String Day, String StartTime, Integer DurationInMins, Integer Description);
	}

	public static final class Factory<T extends SessionDetail> {
		public final Creator<T> creator;

		public Factory(Creator<T> creator) {
			this.creator = creator;
		}

		/**
		 * Each call creates a new Mapper, and all of them share this factory's one Creator.
		 */
		public Mapper<T> mapper() {
			return new Mapper<T>(this);
		}
	}
}
