package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

public abstract class PressRelease implements PressRelease2, Parcelable {
    private static final PressRelease2.Creator<PressRelease> rowFactory =
            new Creator<PressRelease>(PressReleaseFactory.getInstance());

    /**
     * Each cursor row maps directly to a PressRelease, with no Builder step.
     */
    public static final rx.b.e<Cursor, PressRelease> mapper = PressReleaseMapper.of(rowFactory.createRowMapper());
}
