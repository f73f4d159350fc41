package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class Navigation implements Navigation2, Parcelable {
    private static final Navigation2.Creator<Navigation> rowFactory =
            new Navigation2.Creator<Navigation>(NavigationFactory.getInstance());

    /**
     * Each cursor row maps directly to a Navigation, with no Builder step.
     */
    public static final rx.b.e<Cursor, Navigation> mapper = NavigationMapper.of(rowFactory.createRowMapper());
}
