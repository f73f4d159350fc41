package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Wraps a PressReleaseModel row mapper as a Func1. Each Rx item must be a Cursor on the row to map.
 */
final class PressReleaseMapper implements Func1 {
    private final PressReleaseModel.RowMapper mapper;

    private PressReleaseMapper(PressReleaseModel.RowMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(PressReleaseModel.RowMapper mapper) {
        return new PressReleaseMapper(mapper);
    }

    @Override
    public Object call(final Object o) {
        return mapper.map((Cursor)o);
    }
}
