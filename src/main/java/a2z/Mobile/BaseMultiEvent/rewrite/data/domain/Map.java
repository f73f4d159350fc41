package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcelable;

/**
 * One floor plan of the event (a row of the map table).
 */
public abstract class Map implements MapItem, Parcelable {
    @SuppressWarnings("unchecked")
    public static final AdapterMapper<Map> MAPPER =
            AdapterMapper.of(new MapItem.Creator<Map>(MapItemFactory.getInstance()).createRowMapper());
}
