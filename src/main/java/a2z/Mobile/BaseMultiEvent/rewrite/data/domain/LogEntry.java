/*
 * Describes a three-column log row and the helpers that move it between SQLite and objects. Mapper
 * reads a Cursor by column position and hands the values to the Factory's Creator, so the query
 * must select LogID, MessageID and DateTimeEntered in that order. ValuesBuilder works in the other
 * direction and fills ContentValues keyed by column name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

public interface LogEntry {

	Integer getLogId();

	int getMessageId();

	String getDateTimeEntered();

	public static final class Mapper<T extends LogEntry> implements com.squareup.sqldelight.RowMapper<T> {

		private final Factory<T> factory;

		public Mapper(Factory<T> factory) {
			this.factory = factory;
		}

		/**
		 * Column 0 becomes null when it is SQL NULL. Column 1 is read straight into an int and
		 * column 2 as a String.
		 */
		public T map(Cursor cursor) {
			return factory.creator.create(
					cursor.isNull(0) ? null : cursor.getInt(0),
					cursor.getInt(1),
					cursor.getString(2)
			);
		}
	}

	public static final class ValuesBuilder {

		protected final ContentValues values = new ContentValues();

		/**
		 * A null obj leaves the values empty, so only the setters called afterwards add keys.
		 */
		ValuesBuilder(LogEntry obj) {
			if (obj != null) {
				setLogId(obj.getLogId());
				setMessageId(obj.getMessageId());
				setDateTimeEntered(obj.getDateTimeEntered());
			}
		}

		/**
		 * Returns the live map, not a copy, so setters called afterwards still change what was
		 * returned.
		 */
		public ContentValues build() {
			return values;
		}

		public ValuesBuilder setLogId(Integer LogId) {
			values.put("LogID", LogId);
			return this;
		}
		public ValuesBuilder setMessageId(int MessageId) {
			values.put("MessageID", MessageId);
			return this;
		}
		public ValuesBuilder setDateTimeEntered(String DateTimeEntered) {
			values.put("DateTimeEntered", DateTimeEntered);
			return this;
		}
	}

	public static interface Creator<T extends LogEntry> {
		T create(Integer LogId, int MessageId, String DateTimeEntered);
	}

	public static final class Factory<T extends LogEntry> {
		public final Creator<T> creator;

		public Factory(Creator<T> creator) {
			this.creator = creator;
		}

		public Mapper<T> mapper() {
			return new Mapper<T>(this);
		}

		@Deprecated
		public ValuesBuilder builder() {
			return new ValuesBuilder(null);
		}

		@Deprecated
		public ValuesBuilder builder(LogEntry obj) {
			return new ValuesBuilder(obj);
		}
	}
}
