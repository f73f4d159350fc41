/*
 * Offers ShowSpecials row mappers built from one ShowSpecialsModel.Creator around
 * ShowSpecialsFactory's shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class ShowSpecials implements ShowSpecialsModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final ShowSpecialsModel.Creator<ShowSpecials> rowFactory =
            new ShowSpecialsModel.Creator<ShowSpecials>(ShowSpecialsFactory.getInstance());

    /**
     * This field holds an AdapterMapper but is typed as a plain Func1, so callers see only call()
     * and not map().
     */
    public static final rx.functions.Func1<Cursor, ShowSpecials> mapper = AdapterMapper.of(rowFactory.createRowMapper());

    public static final AdapterMapper<ShowSpecials> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
