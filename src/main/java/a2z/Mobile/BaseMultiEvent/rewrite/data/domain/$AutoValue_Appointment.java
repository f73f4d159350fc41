/*
 * Converts appointments to and from JSON objects through a Gson TypeAdapter. The enclosing
 * abstract class only forwards its twenty constructor arguments to its superclass. The adapter
 * looks up one Gson adapter per field when it is created and reuses them on every call. write
 * emits a fixed set of capitalised keys and skips any field that is null. read accepts the same
 * keys in any order, leaves absent or null-valued fields as null, and then builds an
 * AutoValue_Appointment. Each key that write can emit has a matching case in read, so every field
 * of a written appointment is recognised when read back.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Appointment extends $$AutoValue_Appointment {

    /**
     * Passes all twenty arguments through unchanged and in the same order, so the parameter order
     * here must match the superclass constructor's.
     */
    $AutoValue_Appointment(final Integer id, final String date, final String startTime, final String mEndTime, final String title,
            final String location, final Integer senderId, final Integer recipientId, final String sender, final String recipient,
            final String senderType, final String recipientType, final Integer status, final Integer hbpappointment, final String tableType,
            final String message, final String notes, final Boolean synced, final Boolean local, final Integer rowId) {
        super(id, date, startTime, mEndTime, title, location, senderId, recipientId, sender, recipient, senderType, recipientType, status,
                hbpappointment, tableType, message, notes, synced, local, rowId);
    }

    /**
     * Maps Appointment to a JSON object keyed by capitalised names such as ID, SenderID and
     * HBPAppointment; the row id travels under the key _id.
     */
    public static final class AppointmentAdapter extends com.google.gson.TypeAdapter<Appointment> {
        /**
         * idAdapter and _idAdapter are both Integer adapters but serve different keys: ID holds
         * getId() and _id holds getRowId().
         */
        private final com.google.gson.TypeAdapter<Integer> idAdapter;
        private final com.google.gson.TypeAdapter<String> dateAdapter;
        private final com.google.gson.TypeAdapter<String> startTimeAdapter;
        private final com.google.gson.TypeAdapter<String> mEndTimeAdapter;
        private final com.google.gson.TypeAdapter<String> titleAdapter;
        private final com.google.gson.TypeAdapter<String> locationAdapter;
        private final com.google.gson.TypeAdapter<Integer> senderIdAdapter;
        private final com.google.gson.TypeAdapter<Integer> recipientIdAdapter;
        private final com.google.gson.TypeAdapter<String> senderAdapter;
        private final com.google.gson.TypeAdapter<String> recipientAdapter;
        private final com.google.gson.TypeAdapter<String> senderTypeAdapter;
        private final com.google.gson.TypeAdapter<String> recipientTypeAdapter;
        private final com.google.gson.TypeAdapter<Integer> statusAdapter;
        private final com.google.gson.TypeAdapter<Integer> hbpappointmentAdapter;
        private final com.google.gson.TypeAdapter<String> tableTypeAdapter;
        private final com.google.gson.TypeAdapter<String> messageAdapter;
        private final com.google.gson.TypeAdapter<String> notesAdapter;
        private final com.google.gson.TypeAdapter<Boolean> syncedAdapter;
        private final com.google.gson.TypeAdapter<Boolean> localAdapter;
        private final com.google.gson.TypeAdapter<Integer> _idAdapter;

        /**
         * Fetches every field adapter once from the given Gson. Any Integer, String or Boolean
         * adapters registered on that Gson are therefore used for these fields too.
         */
        public AppointmentAdapter(final com.google.gson.Gson gson) {
            idAdapter = gson.getAdapter(Integer.class);
            dateAdapter = gson.getAdapter(String.class);
            startTimeAdapter = gson.getAdapter(String.class);
            mEndTimeAdapter = gson.getAdapter(String.class);
            titleAdapter = gson.getAdapter(String.class);
            locationAdapter = gson.getAdapter(String.class);
            senderIdAdapter = gson.getAdapter(Integer.class);
            recipientIdAdapter = gson.getAdapter(Integer.class);
            senderAdapter = gson.getAdapter(String.class);
            recipientAdapter = gson.getAdapter(String.class);
            senderTypeAdapter = gson.getAdapter(String.class);
            recipientTypeAdapter = gson.getAdapter(String.class);
            statusAdapter = gson.getAdapter(Integer.class);
            hbpappointmentAdapter = gson.getAdapter(Integer.class);
            tableTypeAdapter = gson.getAdapter(String.class);
            messageAdapter = gson.getAdapter(String.class);
            notesAdapter = gson.getAdapter(String.class);
            syncedAdapter = gson.getAdapter(Boolean.class);
            localAdapter = gson.getAdapter(Boolean.class);
            _idAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Emits keys in a fixed order and only for non-null fields. An appointment with just an id
         * and a title becomes an object with only the ID and Title keys, and one whose getters all
         * return null becomes an empty object.
         */
        @Override
        public void write(final JsonWriter writer, final Appointment appointment) throws IOException {
            writer.beginObject();
            // Each getter is called twice, once for the null test and once for the value, so it
            // must return the same value both times.
            if (appointment.getId() != null) {
                writer.name("ID");
                idAdapter.write(writer, appointment.getId());
            }
            if (appointment.getDate() != null) {
                writer.name("Date");
                dateAdapter.write(writer, appointment.getDate());
            }
            if (appointment.getStartTime() != null) {
                writer.name("StartTime");
                startTimeAdapter.write(writer, appointment.getStartTime());
            }
            if (appointment.getEndTime() != null) {
                writer.name("EndTime");
                mEndTimeAdapter.write(writer, appointment.getEndTime());
            }
            if (appointment.getTitle() != null) {
                writer.name("Title");
                titleAdapter.write(writer, appointment.getTitle());
            }
            if (appointment.getLocation() != null) {
                writer.name("Location");
                locationAdapter.write(writer, appointment.getLocation());
            }
            if (appointment.getSenderId() != null) {
                writer.name("SenderID");
                senderIdAdapter.write(writer, appointment.getSenderId());
            }
            if (appointment.getRecipientId() != null) {
                writer.name("RecipientID");
                recipientIdAdapter.write(writer, appointment.getRecipientId());
            }
            if (appointment.getSender() != null) {
                writer.name("Sender");
                senderAdapter.write(writer, appointment.getSender());
            }
            if (appointment.getRecipient() != null) {
                writer.name("Recipient");
                recipientAdapter.write(writer, appointment.getRecipient());
            }
            if (appointment.getSenderType() != null) {
                writer.name("SenderType");
                senderTypeAdapter.write(writer, appointment.getSenderType());
            }
            if (appointment.getRecipientType() != null) {
                writer.name("RecipientType");
                recipientTypeAdapter.write(writer, appointment.getRecipientType());
            }
            if (appointment.getStatus() != null) {
                writer.name("Status");
                statusAdapter.write(writer, appointment.getStatus());
            }
            // The key is HBPAppointment while the getter is getHbpAppointment; renaming the key
            // here requires the same change to the matching case in read.
            if (appointment.getHbpAppointment() != null) {
                writer.name("HBPAppointment");
                hbpappointmentAdapter.write(writer, appointment.getHbpAppointment());
            }
            if (appointment.getTableType() != null) {
                writer.name("TableType");
                tableTypeAdapter.write(writer, appointment.getTableType());
            }
            if (appointment.getMessage() != null) {
                writer.name("Message");
                messageAdapter.write(writer, appointment.getMessage());
            }
            if (appointment.getNotes() != null) {
                writer.name("Notes");
                notesAdapter.write(writer, appointment.getNotes());
            }
            if (appointment.getSynced() != null) {
                writer.name("Synced");
                syncedAdapter.write(writer, appointment.getSynced());
            }
            if (appointment.getLocal() != null) {
                writer.name("Local");
                localAdapter.write(writer, appointment.getLocal());
            }
            // The row id is written under _id, the key that read maps back to the last constructor
            // argument.
            if (appointment.getRowId() != null) {
                writer.name("_id");
                _idAdapter.write(writer, appointment.getRowId());
            }
            writer.endObject();
        }

        /**
         * Reads one JSON object, filling local variables as keys arrive, and builds the
         * appointment once the closing brace is consumed. Keys may come in any order; if a key
         * repeats, the later value overwrites the earlier one.
         */
        @Override
        public Appointment read(final JsonReader reader) throws IOException {
            // Fails if the next token does not start an object, so a JSON null or array in place
            // of an appointment stops here.
            reader.beginObject();
            // Every field starts as null, and that null is what reaches the constructor for keys
            // that are absent or null in the JSON.
            Integer id = null;
            String date = null;
            String startTime = null;
            String endTime = null;
            String title = null;
            String location = null;
            Integer senderID = null;
            Integer recipientID = null;
            String sender = null;
            String recipient = null;
            String senderType = null;
            String recipientType = null;
            Integer status = null;
            Integer hbpAppointment = null;
            String tableType = null;
            String message = null;
            String notes = null;
            Boolean synced = null;
            Boolean local = null;
            Integer _id = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Fields whose JSON value is null are skipped.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader sits on the next key;
                    // without it, the following nextName call would fail.
                    reader.skipValue();
                    continue;
                }
                // Key matching is exact and case-sensitive, so "id" or "Id" falls to the default
                // branch and is skipped rather than read as ID.
                switch (_name) {
                    case "ID": {
                        // Numeric keys go through the Integer adapter, so a value that cannot be
                        // read as an integer makes read fail instead of being skipped.
                        id = idAdapter.read(reader);
                        // Each case ends with continue to move on to the next key; without it,
                        // control would fall through into the following case and read the same
                        // value again.
                        continue;
                    }
                    case "Date": {
                        date = this.dateAdapter.read(reader);
                        continue;
                    }
                    case "StartTime": {
                        startTime = startTimeAdapter.read(reader);
                        continue;
                    }
                    case "EndTime": {
                        endTime = mEndTimeAdapter.read(reader);
                        continue;
                    }
                    case "Title": {
                        title = titleAdapter.read(reader);
                        continue;
                    }
                    case "Location": {
                        location = locationAdapter.read(reader);
                        continue;
                    }
                    case "SenderID": {
                        senderID = senderIdAdapter.read(reader);
                        continue;
                    }
                    case "RecipientID": {
                        recipientID = recipientIdAdapter.read(reader);
                        continue;
                    }
                    case "Sender": {
                        sender = senderAdapter.read(reader);
                        continue;
                    }
                    case "Recipient": {
                        recipient = recipientAdapter.read(reader);
                        continue;
                    }
                    case "SenderType": {
                        senderType = senderTypeAdapter.read(reader);
                        continue;
                    }
                    case "RecipientType": {
                        recipientType = recipientTypeAdapter.read(reader);
                        continue;
                    }
                    case "Status": {
                        status = statusAdapter.read(reader);
                        continue;
                    }
                    case "HBPAppointment": {
                        hbpAppointment = hbpappointmentAdapter.read(reader);
                        continue;
                    }
                    case "TableType": {
                        tableType = tableTypeAdapter.read(reader);
                        continue;
                    }
                    case "Message": {
                        message = messageAdapter.read(reader);
                        continue;
                    }
                    case "Notes": {
                        notes = notesAdapter.read(reader);
                        continue;
                    }
                    case "Synced": {
                        synced = syncedAdapter.read(reader);
                        continue;
                    }
                    case "Local": {
                        local = localAdapter.read(reader);
                        continue;
                    }
                    case "_id": {
                        _id = _idAdapter.read(reader);
                        continue;
                    }
                    default: {
                        // Skip fields this adapter does not know
                        reader.skipValue();
                    }
                }
            }
            // Consumes the closing brace. It must follow the loop, because hasNext turns false
            // only at the end of the object.
            reader.endObject();
            // Arguments follow the order of the locals above, with _id last. Swapping two Integer
            // or String arguments would still compile but would silently put data in the wrong
            // field.
            return new AutoValue_Appointment(id, date, startTime, endTime, title, location, senderID, recipientID, sender, recipient,
                    senderType, recipientType, status, hbpAppointment, tableType, message, notes, synced, local, _id);
        }
    }
}
