package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

/**
 * One row of BeaconMessage: what a beacon shows, and how often (at most MaxDeliveries times, at
 * least IntervalMinutes apart).
 */
public abstract class BeaconMessage implements Parcelable {
    /** Reads the message's first 8 columns from {@code start}. */
    static BeaconMessage read(Cursor cursor, int start) {
        return new AutoValue_BeaconMessage(
                cursor.getInt(start),
                cursor.isNull(start + 1) ? null : cursor.getString(start + 1),
                cursor.isNull(start + 2) ? null : cursor.getString(start + 2),
                cursor.isNull(start + 3) ? null : cursor.getString(start + 3),
                cursor.isNull(start + 4) ? null : cursor.getString(start + 4),
                cursor.isNull(start + 5) ? null : cursor.getString(start + 5),
                cursor.getInt(start + 6),
                cursor.getInt(start + 7));
    }

    public static final AdapterMapper<BeaconMessage> MAPPER = AdapterMapper.of(cursor -> read(cursor, 0));

    /** MessageID. */
    public abstract int getId();

    public abstract String getTitle();

    public abstract String getShortText();

    public abstract String getText();

    /** A route type for DeepLinkIntents.routeToScreen, used when the message has no text. */
    public abstract String getDeepLink();

    /** The route's argument. */
    public abstract String getTargetId();

    public abstract int getMaxDeliveries();

    public abstract int getIntervalMinutes();
}
