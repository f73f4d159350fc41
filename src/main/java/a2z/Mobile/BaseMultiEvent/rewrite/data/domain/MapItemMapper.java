/*
 * Adapts a MapItem.RowMapper to a raw Rx Func1. Each item must be a Cursor on one row, or the cast
 * throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class MapItemMapper implements Func1 {
	private final MapItem.RowMapper mapper;

	private MapItemMapper(MapItem.RowMapper mapper) {
		this.mapper = mapper;
	}

	public static Func1 of(MapItem.RowMapper mapper) {
		return new MapItemMapper(mapper);
	}

	@Override
	public Object call(final Object o) {
		return mapper.map((Cursor)o);
	}
}
