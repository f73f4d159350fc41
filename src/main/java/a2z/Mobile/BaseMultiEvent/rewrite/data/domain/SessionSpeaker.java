/*
 * Maps a speaker row to a Builder through dbAdapter, and build() turns that Builder into a
 * SessionSpeaker. mapper and MAPPER are two separate AdapterMapper instances over the same
 * dbAdapter, so they map rows identically; mapper is simply typed as a Func1.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class SessionSpeaker implements SessionSpeakerModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final SessionSpeakerModel.Creator<SessionSpeaker> rowFactory =
            new SessionSpeakerModel.Creator<SessionSpeaker>(SessionSpeakerFactory.getInstance());

    @SuppressWarnings("unchecked")
    public static final com.squareup.sqldelight.RowMapper<Builder> dbAdapter =
            rowFactory.createRowMapper(SessionSpeakerAdapterFactory.getInstance());

    public static final rx.functions.Func1<Cursor, Builder> mapper = AdapterMapper.of(dbAdapter);

    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(dbAdapter);

    public static abstract class Builder implements SessionSpeakerModel.SessionSpeakerView {
        /**
         * Passes eleven getter values in order to the AutoValue_SessionSpeaker constructor, so a
         * new column needs a getter added here as well.
         */
        public SessionSpeaker build() {
            return new AutoValue_SessionSpeaker(getSpeakerId(), getPrefix(), getFirstName(), getMiddleName(), getLastName(),
                    getSuffix(), getTitle(), getCompany(), getProfile(), getImageName(), getDetailHtml());
        }
    }
}
