package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class SessionSpeaker implements SessionSpeaker2, Parcelable {
    @SuppressWarnings("unchecked")
    private static final SessionSpeaker2.Creator<SessionSpeaker> rowFactory =
            new SessionSpeaker2.Creator<SessionSpeaker>(SessionSpeakerFactory.getInstance());

    /**
     * This maps rows to Builders, not SessionSpeakers, so each row needs build().
     */
    @SuppressWarnings("unchecked")
    public static final com.squareup.sqldelight.RowMapper<Builder> dbAdapter =
            rowFactory.createRowMapper(SessionSpeakerAdapterFactory.getInstance());

    public static final rx.functions.Func1<Cursor, Builder> mapper = AdapterMapper.of(dbAdapter);

    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(dbAdapter);

    public static abstract class Builder implements SessionSpeaker2.SessionSpeakerView {
        public SessionSpeaker build() {
            // There are eleven arguments, mostly Strings, passed by position; swapping two
            // compiles but silently mislabels fields.
            return new AutoValue_SessionSpeaker(getSpeakerId(), getPrefix(), getFirstName(), getMiddleName(), getLastName(),
                    getSuffix(), getTitle(), getCompany(), getProfile(), getImageName(), getDetailHtml());
        }
    }
}
