/*
 * Defines a seven-column session record row, its positional mapper, and a join mapper that builds
 * a SessionDetail and a SessionRecord from one cursor row and pairs them. Factory.join binds this
 * record factory, a SessionDetail factory and a JoinCreator into a JoinFactory. JoinFactory.map
 * calls the detail Creator, then the record Creator, then hands both results to the JoinCreator.
 * The only state they share is the cursor row they all read.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

public interface SessionRecord {

	int getRecordId();

	String getName();

	int getOrder();

	Integer getCount();

	String getText1();

	String getText2();

	Integer getExtra();

	public static final class Mapper<T extends SessionRecord> implements com.squareup.sqldelight.RowMapper<T> {

		private final Factory<T> factory;

		public Mapper(Factory<T> factory) {
			this.factory = factory;
		}

		/**
		 * Columns 0 to 2 are read without a null check, while columns 3 to 6 become null when they
		 * are SQL NULL. Positions follow Creator.create's parameter order.
		 */
		public T map(Cursor cursor) {
			return factory.creator.create(
					cursor.getInt(0),
					cursor.getString(1),
					cursor.getInt(2),
					cursor.isNull(3) ? null : cursor.getInt(3),
					cursor.isNull(4) ? null : cursor.getString(4),
					cursor.isNull(5) ? null : cursor.getString(5),
					cursor.isNull(6) ? null : cursor.getInt(6)
			);
		}
	}

    /**
     * Builds the combined result from one detail and one record. The T bound ties the result type
     * to both halves through Pair2.
     */
    public static interface JoinCreator<T1 extends SessionDetail, T2 extends SessionRecord, T extends Pair2<T1, T2>> {
        T create(T1 detail, T2 record);
    }

    public static interface Pair2<T1 extends SessionDetail, T2 extends SessionRecord> {
        T1 getDetail();
        T2 getRecord();
    }

	public static interface Creator<T extends SessionRecord> {
		T create(int Record_ID, String Name, int Order, Integer Num1, String Text1, String Text2, Integer Num2);
	}

	public static final class Factory<T extends SessionRecord> {
		public final Creator<T> creator;

		public Factory(Creator<T> creator) {
			this.creator = creator;
		}

		public Mapper<T> mapper() {
			return new Mapper<T>(this);
		}

		/**
		 * The caller chooses the detail type and the pair type, and this factory supplies the
		 * record half. Each call makes a new JoinFactory.
		 */
		public <T1 extends SessionDetail, R extends Pair2<T1, T>> JoinFactory<T1, T, R> join(JoinCreator<T1, T, R> joiner, SessionDetail.Factory<T1> detail) {
			return new JoinFactory<T1, T, R>(joiner, detail, this);
		}
	}

    public static final class JoinFactory<T1 extends SessionDetail, T2 extends SessionRecord, T extends Pair2<T1, T2>> implements com.squareup.sqldelight.RowMapper<T> {
        private final JoinCreator<T1, T2, T> joinCreator;
        private final SessionDetail.Factory<T1> detailFactory;
        private final Factory<T2> recordFactory;

        public JoinFactory(JoinCreator<T1, T2, T> joinCreator, SessionDetail.Factory<T1> detailFactory, Factory<T2> recordFactory) {
            this.joinCreator = joinCreator;
            this.detailFactory = detailFactory;
            this.recordFactory = recordFactory;
        }

        /**
         * The joined query must return the eighteen SessionDetail columns first and the seven
         * record columns right after, 25 columns in all. Record column k of the plain Mapper is
         * read here at 18 + k, so Name moves from column 1 to column 19. The detail reads repeat
         * SessionDetail.Mapper.map, so a change there must be copied here.
         */
        public T map(Cursor cursor) {
            return joinCreator.create(detailFactory.creator.create(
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
            ), recordFactory.creator.create(
                    cursor.getInt(18),
                    cursor.getString(19),
                    cursor.getInt(20),
                    cursor.isNull(21) ? null : cursor.getInt(21),
                    cursor.isNull(22) ? null : cursor.getString(22),
                    cursor.isNull(23) ? null : cursor.getString(23),
                    cursor.isNull(24) ? null : cursor.getInt(24)
            ));
        }
    }
}
