package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a NavigationModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class NavigationMapper implements Func1 {
    private final NavigationModel.RowMapper mapper;

    private NavigationMapper(NavigationModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(NavigationModel.RowMapper mapper) {
        return new NavigationMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
