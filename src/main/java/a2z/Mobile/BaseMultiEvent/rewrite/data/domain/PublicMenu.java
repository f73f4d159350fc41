/*
 * Provides three PublicMenu row mappers from one PublicMenuModel.Creator over PublicMenuFactory's
 * shared instance. dbAdapter comes from createRowMapperAlt, while mapper and MAPPER come from
 * createRowMapper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class PublicMenu implements PublicMenuModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final PublicMenuModel.Creator<PublicMenu> rowFactory =
            new PublicMenuModel.Creator<PublicMenu>(PublicMenuFactory.getInstance());

    /**
     * dbAdapter comes from createRowMapperAlt, while mapper uses createRowMapper; the two are
     * separate mapper instances.
     */
    public static final com.squareup.sqldelight.RowMapper<PublicMenu> dbAdapter =
            rowFactory.createRowMapperAlt();

    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, PublicMenu> mapper = PublicMenuMapper.of(rowFactory.createRowMapper());

    /**
     * MAPPER follows mapper's createRowMapper path, not dbAdapter's createRowMapperAlt one. In
     * Session, by contrast, MAPPER wraps dbAdapter.
     */
    public static final AdapterMapper<PublicMenu> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
