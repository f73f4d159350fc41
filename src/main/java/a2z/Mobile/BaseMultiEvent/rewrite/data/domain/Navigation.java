/*
 * Exposes cursor mappers that turn rows into Navigation objects through one
 * NavigationModel.Creator over NavigationFactory's shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Navigation implements NavigationModel, Parcelable {
    /**
     * rowFactory must stay above mapper and MAPPER, because their static initialisers read it by
     * name.
     */
    private static final NavigationModel.Creator<Navigation> rowFactory =
            new NavigationModel.Creator<Navigation>(NavigationFactory.getInstance());

    /**
     * Each cursor row maps directly to a Navigation, with no Builder step.
     */
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, Navigation> mapper = NavigationMapper.of(rowFactory.createRowMapper());

    public static final AdapterMapper<Navigation> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
