package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class SessionSpeaker implements SessionSpeaker2, Parcelable {
    private static final SessionSpeaker2.Creator<SessionSpeaker> rowFactory =
            new Creator<SessionSpeaker>(SessionSpeakerFactory.getInstance());

    /**
     * This maps rows to Builders, not SessionSpeakers, so each row needs build().
     */
    public static final com.squareup.c.a_2<Builder> dbAdapter =
            rowFactory.createRowMapper(SessionSpeakerAdapterFactory.getInstance());

    public static final rx.b.e<Cursor, Builder> mapper = SessionSpeakerCursorFunc.of(dbAdapter);

    public static abstract class Builder implements SessionSpeaker2.SessionSpeakerView {
        public SessionSpeaker build() {
            // There are eleven arguments, mostly Strings, passed by position; swapping two
            // compiles but silently mislabels fields.
            return new AutoValue_SessionSpeaker(sessionId(), speakerId(), firstName(), lastName(), title(), company(),
                    biography(), photo(), email(), role(), sortOrder());
        }
    }
}
