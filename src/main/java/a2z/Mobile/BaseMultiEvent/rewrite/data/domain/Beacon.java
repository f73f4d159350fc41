package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

/**
 * One row of the Beacon table. The event sync hands the list to BeaconService in an Intent.
 */
public abstract class Beacon implements Parcelable {
    /** Reads Beacon's 7 columns from {@code start}. */
    private static Beacon read(Cursor cursor, int start) {
        return new AutoValue_Beacon(
                cursor.getInt(start),
                cursor.getString(start + 1),
                cursor.getInt(start + 2),
                cursor.isNull(start + 3) ? null : cursor.getInt(start + 3),
                cursor.isNull(start + 4) ? null : cursor.getString(start + 4),
                cursor.isNull(start + 5) ? null : cursor.getString(start + 5),
                cursor.isNull(start + 6) ? null : cursor.getInt(start + 6));
    }

    /** {@code SELECT * FROM Beacon}. */
    public static final AdapterMapper<Beacon> MAPPER = AdapterMapper.of(cursor -> read(cursor, 0));

    /** {@code SELECT * FROM BeaconView}: the beacon's 7 columns, then its message's 8. */
    public static final AdapterMapper<BeaconWithMessage> VIEW_MAPPER = AdapterMapper.of(
            cursor -> new BeaconWithMessage(read(cursor, 0), BeaconMessage.read(cursor, 7)));

    public abstract int getBeaconId();

    public abstract String getUuid();

    public abstract int getMajor();

    public abstract Integer getMinor();

    public abstract String getBeaconName();

    public abstract String getBeaconRegion();

    /** The local _id. */
    public abstract Integer getRowId();

    /** A beacon with the message it delivers (one row of BeaconView). */
    public static final class BeaconWithMessage {
        private final Beacon beacon;
        private final BeaconMessage message;

        BeaconWithMessage(Beacon beacon, BeaconMessage message) {
            this.beacon = beacon;
            this.message = message;
        }

        public Beacon getBeacon() {
            return beacon;
        }

        public BeaconMessage getMessage() {
            return message;
        }
    }
}
