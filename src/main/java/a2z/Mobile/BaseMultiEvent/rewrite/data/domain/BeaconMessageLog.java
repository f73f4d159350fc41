/*
 * Models one logged delivery of a beacon message. The builder creates instances, MAPPER reads rows
 * into them, and Marshal turns any LogEntry into ContentValues.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.os.Parcelable;

/**
 * One delivery of a beacon message (a row of BeaconMessageLog); DateTimeEntered is epoch seconds
 * as text.
 */
public abstract class BeaconMessageLog implements LogEntry, Parcelable {
    /**
     * The factory is given the AutoValue_BeaconMessageLog constructor reference and supplies the
     * row mapper.
     */
    public static final AdapterMapper<BeaconMessageLog> MAPPER =
            AdapterMapper.of(new LogEntry.Factory<BeaconMessageLog>(AutoValue_BeaconMessageLog::new).mapper());

    public static Builder builder() {
        // Returns the concrete builder, whose build() yields the finished log.
        return new $AutoValue_BeaconMessageLog.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setLogId(Integer logId);

        public abstract Builder setMessageId(int messageId);

        public abstract Builder setDateTimeEntered(String dateTimeEntered);

        public abstract BeaconMessageLog build();
    }

    /** ContentValues of all three columns: {@code Marshal.from(log).toContentValues()}. */
    public static final class Marshal {
        private final LogEntry.ValuesBuilder values;

        /**
         * Private, so instances come only from from().
         */
        private Marshal(LogEntry log) {
            values = new LogEntry.ValuesBuilder(log);
        }

        public static Marshal from(LogEntry log) {
            return new Marshal(log);
        }

        public ContentValues toContentValues() {
            return values.build();
        }
    }
}
