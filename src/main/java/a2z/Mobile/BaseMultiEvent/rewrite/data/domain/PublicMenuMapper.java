package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a PublicMenuModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class PublicMenuMapper implements Func1 {
    private final PublicMenuModel.RowMapper mapper;

    private PublicMenuMapper(PublicMenuModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(PublicMenuModel.RowMapper mapper) {
        return new PublicMenuMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
