package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import a2z.Mobile.BaseMultiEvent.util.DateFormatter;

public abstract class Session implements Session2, Parcelable {
    public static final Session2.Creator<Session> rowFactory =
            new Session2.Creator<Session>(SessionFactory.getInstance());

    public static final com.squareup.c.a_2<Session> dbAdapter =
            rowFactory.createRowMapperAlt();

    public static final rx.b.e<Cursor, Session> mapper = SessionMapper.of(rowFactory.createRowMapper());

    // Joins the start date and start time columns and parses them as one timestamp.
    public final long getStartMillis() {
        // The date and time are joined with "-", which matches the literal '-' in the pattern;
        // changing either separator makes the parse fail.
        return DateFormatter.toMillis(DateFormatter.parse(String.format("%s-%s", startDate(), startTime()),
                "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"));
    }
}
