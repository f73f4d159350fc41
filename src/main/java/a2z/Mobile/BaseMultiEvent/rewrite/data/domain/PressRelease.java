/*
 * Supplies PressRelease row mappers, a Func1 and an AdapterMapper, built from one
 * PressReleaseModel.Creator around PressReleaseFactory's shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class PressRelease implements PressReleaseModel, Parcelable {
    @SuppressWarnings("unchecked")
    private static final PressReleaseModel.Creator<PressRelease> rowFactory =
            new PressReleaseModel.Creator<PressRelease>(PressReleaseFactory.getInstance());

    /**
     * Each cursor row maps directly to a PressRelease, with no Builder step.
     */
    @SuppressWarnings("unchecked")
    public static final rx.functions.Func1<Cursor, PressRelease> mapper = PressReleaseMapper.of(rowFactory.createRowMapper());

    /**
     * Unlike mapper, MAPPER does not go through PressReleaseMapper. It wraps its own
     * createRowMapper result in AdapterMapper.
     */
    public static final AdapterMapper<PressRelease> MAPPER = AdapterMapper.of(rowFactory.createRowMapper());
}
