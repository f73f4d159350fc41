/*
 * Models an appointment both as a database row and as the source of a save request. MAPPER builds
 * an instance from a cursor, builder() creates one in code, Marshal turns one back into
 * ContentValues for insert or update, and getRequestBody() converts it into the AppointmentRequest
 * that the Gson adapter in AutoValue_AppointmentPost writes out. The cursor helpers keep SQL NULL
 * as Java null, so any getter can return null, and both the request and the marshal code take that
 * into account.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

/**
 * One row of the Appointment table, and the JSON object of the appointment endpoints (keys = the
 * column names). TableType tells the kind ("Appointment", "MobileAppointment", "MyAppointment");
 * Status 3 marks a deleted appointment. Date is "M/d/yyyy", the times "yyyy/MM/dd h:mm:ss a".
 */
public abstract class Appointment implements Parcelable {

    /** Reads {@code SELECT *} rows: _id first, then ID … Notes, Synced, Local (Uploaded is not read). */
    public static final AdapterMapper<Appointment> MAPPER = AdapterMapper.of(cursor -> new AutoValue_Appointment(
            integer(cursor, 1), string(cursor, 2), string(cursor, 3), string(cursor, 4), string(cursor, 5),
            string(cursor, 6), integer(cursor, 7), integer(cursor, 8), string(cursor, 9), string(cursor, 10),
            string(cursor, 11), string(cursor, 12), integer(cursor, 13), integer(cursor, 14), string(cursor, 15),
            string(cursor, 16), string(cursor, 17), flag(cursor, 18), flag(cursor, 19), integer(cursor, 0)));

    /**
     * The server-side ID column, read from cursor index 1; it is distinct from the local row id in
     * getRowId(), which comes from index 0.
     */
    public abstract Integer getId();

    public abstract String getDate();

    public abstract String getStartTime();

    public abstract String getEndTime();

    public abstract String getTitle();

    public abstract String getLocation();

    public abstract Integer getSenderId();

    public abstract Integer getRecipientId();

    public abstract String getSender();

    public abstract String getRecipient();

    public abstract String getSenderType();

    public abstract String getRecipientType();

    /**
     * Sent as 0 in the request body when null.
     */
    public abstract Integer getStatus();

    public abstract Integer getHbpAppointment();

    public abstract String getTableType();

    public abstract String getMessage();

    public abstract String getNotes();

    /**
     * Read through flag(), so it is true only when the stored integer is exactly 1.
     */
    public abstract Boolean getSynced();

    public abstract Boolean getLocal();

    /** The local _id. */
    public abstract Integer getRowId();

    /**
     * Creates an Appointment in code rather than from a cursor or a parcel; every property is set
     * through the Builder below.
     */
    public static Builder builder() {
        return new $$AutoValue_Appointment.Builder();
    }

    /**
     * The body SaveAttendeeAppointment takes: the booth is the recipient, TableType the
     * appointment type, and a missing value is sent as "" (or 0).
     */
    public AppointmentRequest getRequestBody() {
        // Each null becomes a fixed default, so the body never carries null. For an appointment
        // with no ID, recipient 42 and no notes, Id is "0", BoothID is "42" and Notes is "". CoID
        // is "0" whatever the row holds, and Id and BoothID are numbers turned into text with
        // String.valueOf.
        return AppointmentRequest.builder()
                .setCoId("0")
                .setAppointmentType(text(getTableType()))
                .setId(String.valueOf(getId() == null ? 0 : getId()))
                .setStartTime(text(getStartTime()))
                .setStatus(getStatus() == null ? 0 : getStatus())
                .setBoothId(String.valueOf(getRecipientId() == null ? 0 : getRecipientId()))
                .setNotes(text(getNotes()))
                .setEndTime(text(getEndTime()))
                .setTitle(text(getTitle()))
                .setMessage(text(getMessage()))
                .build();
    }

    /**
     * Maps null to "" and returns any other value unchanged.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Checks isNull first, so a NULL column becomes null rather than whatever getInt returns for
     * it.
     */
    private static Integer integer(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Stored booleans are integers: 1 gives true, any other non-NULL value such as 0 or 2 gives
     * false, and NULL gives null.
     */
    private static Boolean flag(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    /**
     * Each setter returns the builder so that calls can be chained before build().
     */
    public abstract static class Builder {
        public abstract Builder setId(Integer id);

        public abstract Builder setDate(String date);

        public abstract Builder setStartTime(String startTime);

        public abstract Builder setEndTime(String endTime);

        public abstract Builder setTitle(String title);

        public abstract Builder setLocation(String location);

        public abstract Builder setSenderId(Integer senderId);

        public abstract Builder setRecipientId(Integer recipientId);

        public abstract Builder setSender(String sender);

        public abstract Builder setRecipient(String recipient);

        public abstract Builder setSenderType(String senderType);

        public abstract Builder setRecipientType(String recipientType);

        public abstract Builder setStatus(Integer status);

        public abstract Builder setHbpAppointment(Integer hbpAppointment);

        public abstract Builder setTableType(String tableType);

        public abstract Builder setMessage(String message);

        public abstract Builder setNotes(String notes);

        public abstract Builder setSynced(Boolean synced);

        public abstract Builder setLocal(Boolean local);

        public abstract Builder setRowId(Integer rowId);

        public abstract Appointment build();
    }

    /**
     * ContentValues for the Appointment table: {@code Marshal.from(a)} holds every column the
     * model has (a null _id lets SQLite pick one); {@code Marshal.create()} starts empty.
     */
    public static final class Marshal {
        /**
         * The single ContentValues that every method fills. toContentValues() returns this object
         * itself, not a copy, so calls made after toContentValues() still change what the caller
         * holds.
         */
        private final ContentValues values = new ContentValues();

        private Marshal() {
        }

        public static Marshal create() {
            return new Marshal();
        }

        /**
         * Writes twenty columns and leaves out Uploaded, so an update built this way keeps the
         * stored Uploaded value unless uploaded() is chained on.
         */
        public static Marshal from(Appointment appointment) {
            Marshal marshal = new Marshal();
            ContentValues values = marshal.values;
            values.put("_id", appointment.getRowId());
            values.put("ID", appointment.getId());
            values.put("Date", appointment.getDate());
            values.put("StartTime", appointment.getStartTime());
            values.put("EndTime", appointment.getEndTime());
            values.put("Title", appointment.getTitle());
            values.put("Location", appointment.getLocation());
            values.put("SenderID", appointment.getSenderId());
            values.put("RecipientID", appointment.getRecipientId());
            values.put("Sender", appointment.getSender());
            values.put("Recipient", appointment.getRecipient());
            values.put("SenderType", appointment.getSenderType());
            values.put("RecipientType", appointment.getRecipientType());
            values.put("Status", appointment.getStatus());
            values.put("HBPAppointment", appointment.getHbpAppointment());
            values.put("TableType", appointment.getTableType());
            values.put("Message", appointment.getMessage());
            values.put("Notes", appointment.getNotes());
            // Booleans are put as Boolean values; SQLite stores them as 1 or 0, which flag() reads
            // back as true or false, and a null Boolean stays NULL.
            values.put("Synced", appointment.getSynced());
            values.put("Local", appointment.getLocal());
            return marshal;
        }

        /**
         * Sets or replaces the ID column. A later put for the same key overwrites an earlier one,
         * so chaining this after from() changes only that column.
         */
        public Marshal id(Integer id) {
            values.put("ID", id);
            return this;
        }

        /**
         * Overrides the Synced value that from() copied from the model.
         */
        public Marshal synced(boolean synced) {
            values.put("Synced", synced);
            return this;
        }

        /**
         * The only shown way to set Uploaded, which neither from() nor MAPPER touches.
         */
        public Marshal uploaded(boolean uploaded) {
            values.put("Uploaded", uploaded);
            return this;
        }

        public ContentValues toContentValues() {
            return values;
        }
    }
}
