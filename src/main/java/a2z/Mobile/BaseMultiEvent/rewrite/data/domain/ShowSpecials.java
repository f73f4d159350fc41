package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class ShowSpecials implements ShowSpecials2, Parcelable {
    private static final ShowSpecials2.Creator<ShowSpecials> rowFactory =
            new Creator<ShowSpecials>(ShowSpecialsFactory.getInstance());

    public static final rx.b.e<Cursor, ShowSpecials> mapper = ShowSpecialsMapper.of(rowFactory.createRowMapper());
}
