package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * A speaker of the SessionSpeaker table (SessionID, then the columns below) as the speaker list's
 * {@code SELECT DISTINCT} reads it: SpeakerID, Prefix, FirstName, MiddleName, LastName, Suffix,
 * Title, Company, Profile, ImageName, DetailHTML.
 */
public interface SessionSpeakerModel {
    int getSpeakerId();

    String getPrefix();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    String getSuffix();

    String getTitle();

    String getCompany();

    String getProfile();

    String getImageName();

    String getDetailHtml();

    /** Empty marker type; it only carries the SessionSpeakerModel type parameter into Creator. */
    interface Spec<T extends SessionSpeakerModel> {
    }

    /** The query's row, read in the same order as the getters above. */
    interface SessionSpeakerView {
        int getSpeakerId();

        String getPrefix();

        String getFirstName();

        String getMiddleName();

        String getLastName();

        String getSuffix();

        String getTitle();

        String getCompany();

        String getProfile();

        String getImageName();

        String getDetailHtml();
    }

    interface ViewFactory<T extends SessionSpeakerView> {
        T create(int speakerId, String prefix, String firstName, String middleName, String lastName, String suffix,
                String title, String company, String profile, String imageName, String detailHtml);
    }

    final class RowMapper<T extends SessionSpeakerView> implements com.squareup.sqldelight.RowMapper<T> {
        private final ViewFactory<T> factory;

        public RowMapper(ViewFactory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(Cursor cursor) {
            return factory.create(
                    cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10));
        }
    }

    final class Creator<T extends SessionSpeakerModel> {
        public final Spec<T> spec;

        public Creator(Spec<T> spec) {
            this.spec = spec;
        }

        public <R extends SessionSpeakerView> RowMapper<R> createRowMapper(ViewFactory<R> factory) {
            return new RowMapper<R>(factory);
        }
    }
}
