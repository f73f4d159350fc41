/*
 * Extends the PersonalNote value with a Gson TypeAdapter for JSON objects with the keys UUID,
 * title, content, createdTime and editedTime. write leaves out a null uuid, title or content but
 * always writes both times; read accepts keys in any order, ignores unknown keys and null values,
 * and builds an AutoValue_PersonalNote.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * Adds the Gson adapter for the JSON kept in the personal_notes prefs.
 */
abstract class $AutoValue_PersonalNote extends $$AutoValue_PersonalNote {

  $AutoValue_PersonalNote(
      UUID uuid,
      String title,
      String content,
      long createdTime,
      long editedTime) {
    super(uuid, title, content, createdTime, editedTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PersonalNote> {
    private final TypeAdapter<Long> long_Adapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<UUID> uuidAdapter;

    /**
     * The UUID goes through the UUID adapter Gson supplies, which by default reads and writes the
     * UUID's string form.
     */
    public GsonTypeAdapter(Gson gson) {
      long_Adapter = gson.getAdapter(Long.class);
      stringAdapter = gson.getAdapter(String.class);
      uuidAdapter = gson.getAdapter(UUID.class);
    }

    @Override
    public void write(JsonWriter writer, PersonalNote value) throws IOException {
      writer.beginObject();
      if (value.getUuid() != null) {
        writer.name("UUID");
        uuidAdapter.write(writer, value.getUuid());
      }
      if (value.getTitle() != null) {
        // Key casing is mixed: UUID is upper case while title, content and the times are lower
        // camel case, and read matches them exactly, so stored JSON must keep this spelling.
        writer.name("title");
        stringAdapter.write(writer, value.getTitle());
      }
      if (value.getContent() != null) {
        writer.name("content");
        stringAdapter.write(writer, value.getContent());
      }
      writer.name("createdTime");
      long_Adapter.write(writer, value.getCreatedTime());
      writer.name("editedTime");
      long_Adapter.write(writer, value.getEditedTime());
      writer.endObject();
    }

    @Override
    public PersonalNote read(JsonReader reader) throws IOException {
      reader.beginObject();
      UUID uuid = null;
      String title = null;
      String content = null;
      // A note missing either time reads back with 0 for it; a missing uuid, title or content
      // reads back as null.
      long createdTime = 0L;
      long editedTime = 0L;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping JSON null stops long_Adapter.read from returning null, which would throw on
        // unboxing into the long locals.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "UUID":
            uuid = uuidAdapter.read(reader);
            break;
          case "title":
            title = stringAdapter.read(reader);
            break;
          case "content":
            content = stringAdapter.read(reader);
            break;
          case "createdTime":
            createdTime = long_Adapter.read(reader);
            break;
          case "editedTime":
            editedTime = long_Adapter.read(reader);
            break;
          default:
            // Any other key is skipped, so extra fields in stored notes are tolerated.
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_PersonalNote(uuid, title, content, createdTime, editedTime);
    }
  }
}
