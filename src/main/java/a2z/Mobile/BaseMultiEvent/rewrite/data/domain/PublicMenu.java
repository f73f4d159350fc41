package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class PublicMenu implements PublicMenu2, Parcelable {
    private static final PublicMenu2.Creator<PublicMenu> rowFactory =
            new Creator<PublicMenu>(PublicMenuFactory.getInstance());

    /**
     * dbAdapter comes from createRowMapperAlt, while mapper uses createRowMapper; the two are
     * separate mapper instances.
     */
    public static final com.squareup.c.a_2<PublicMenu> dbAdapter =
            rowFactory.createRowMapperAlt();

    public static final rx.b.e<Cursor, PublicMenu> mapper = PublicMenuMapper.of(rowFactory.createRowMapper());
}
