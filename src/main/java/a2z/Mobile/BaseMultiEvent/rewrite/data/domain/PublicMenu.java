package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class PublicMenu implements PublicMenu2, Parcelable {
    @SuppressWarnings("unchecked")
    private static final PublicMenu2.Creator<PublicMenu> rowFactory =
            new PublicMenu2.Creator<PublicMenu>(PublicMenuFactory.getInstance());

    /**
     * dbAdapter comes from createRowMapperAlt, while mapper uses createRowMapper; the two are
     * separate mapper instances.
     */
    public static final com.squareup.sqldelight.RowMapper<PublicMenu> dbAdapter =
            rowFactory.createRowMapperAlt();

    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, PublicMenu> mapper = PublicMenuMapper.of(rowFactory.createRowMapper());

    public static final AdapterMapper<PublicMenu> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
