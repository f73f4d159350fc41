/*
 * Holds the request value class and a Gson TypeAdapter that turns a request into the JSON object
 * the save endpoint expects, and can read one back. write emits the ten keys in a fixed order
 * through Gson's own String and Integer adapters. read walks the object key by key, fills an
 * AppointmentRequest.Builder, and skips nulls and unknown keys.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter that writes (and reads) the request body under its server keys.
 */
final class AutoValue_AppointmentPost extends AppointmentPost {

    AutoValue_AppointmentPost(String coId, String appointmentType, String id, String startTime, Integer status,
            String boothId, String notes, String endTime, String title, String message) {
        super(coId, appointmentType, id, startTime, status, boothId, notes, endTime, title, message);
    }

    /**
     * Typed on AppointmentRequest as a whole, so it serves any request whose accessors it can
     * call, not only this class.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AppointmentRequest> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> integerAdapter;

        /**
         * Looks up the delegate adapters once, at construction, so each write or read reuses them
         * instead of asking Gson for every field.
         */
        public GsonTypeAdapter(Gson gson) {
            stringAdapter = gson.getAdapter(String.class);
            integerAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter writer, AppointmentRequest request) throws IOException {
            // Keys are written exactly as the server names them, which differ in case from the
            // Java names (CoID, BoothID, Id). Status goes through the Integer adapter, so it is a
            // JSON number, while Id and BoothID stay JSON strings. A request built by
            // getRequestBody holds no null values.
            writer.beginObject();
            writer.name("CoID");
            stringAdapter.write(writer, request.coId());
            writer.name("AppointmentType");
            stringAdapter.write(writer, request.appointmentType());
            writer.name("Id");
            stringAdapter.write(writer, request.id());
            writer.name("StartTime");
            stringAdapter.write(writer, request.startTime());
            writer.name("Status");
            integerAdapter.write(writer, request.status());
            writer.name("BoothID");
            stringAdapter.write(writer, request.boothId());
            writer.name("Notes");
            stringAdapter.write(writer, request.notes());
            writer.name("EndTime");
            stringAdapter.write(writer, request.endTime());
            writer.name("Title");
            stringAdapter.write(writer, request.title());
            writer.name("Message");
            stringAdapter.write(writer, request.message());
            writer.endObject();
        }

        @Override
        public AppointmentRequest read(JsonReader reader) throws IOException {
            // Starts from a fresh builder, so any key missing from the JSON leaves that property
            // unset.
            AppointmentRequest.Builder builder = AppointmentRequest.builder();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A JSON null is consumed and ignored, so {"Title": null} leaves Title unset, just
                // as if the key were absent.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Names match case-sensitively, so keys such as "title" or "id" fall to default
                // and are skipped.
                switch (name) {
                    case "CoID":
                        builder.setCoId(stringAdapter.read(reader));
                        break;
                    case "AppointmentType":
                        builder.setAppointmentType(stringAdapter.read(reader));
                        break;
                    case "Id":
                        builder.setId(stringAdapter.read(reader));
                        break;
                    case "StartTime":
                        builder.setStartTime(stringAdapter.read(reader));
                        break;
                    case "Status":
                        builder.setStatus(integerAdapter.read(reader));
                        break;
                    case "BoothID":
                        builder.setBoothId(stringAdapter.read(reader));
                        break;
                    case "Notes":
                        builder.setNotes(stringAdapter.read(reader));
                        break;
                    case "EndTime":
                        builder.setEndTime(stringAdapter.read(reader));
                        break;
                    case "Title":
                        builder.setTitle(stringAdapter.read(reader));
                        break;
                    case "Message":
                        builder.setMessage(stringAdapter.read(reader));
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return builder.build();
        }
    }
}
