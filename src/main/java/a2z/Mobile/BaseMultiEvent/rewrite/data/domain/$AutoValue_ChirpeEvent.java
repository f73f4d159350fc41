/*
 * Extends the ChirpeEvent value with a Gson TypeAdapter that turns events to and from JSON objects
 * keyed EventID, ExternalEventID, Name and so on. The constructor only forwards all fifteen values
 * to the parent. write and read mirror each other: write emits the two ids and Favorited every
 * time and each string only when non-null, while read starts from 0, null and false, fills in
 * whatever keys appear in any order, and builds an AutoValue_ChirpeEvent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds the Gson adapter for getallchirpeevents objects (keys = the chirpeevents columns).
 */
abstract class $AutoValue_ChirpeEvent extends $$AutoValue_ChirpeEvent {

  $AutoValue_ChirpeEvent(
      int eventId,
      int externalEventId,
      String name,
      String alias,
      String location,
      String description,
      String industry,
      String city,
      String state,
      String country,
      String startDate,
      String endDate,
      String url,
      String iconUrl,
      boolean favorited) {
    super(eventId, externalEventId, name, alias, location, description, industry, city, state, country, startDate, endDate, url, iconUrl, favorited);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChirpeEvent> {
    private final TypeAdapter<Boolean> boolean_Adapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<String> stringAdapter;

    /**
     * The three adapters are fetched once per GsonTypeAdapter from the Gson passed in, so any
     * custom String, Integer or Boolean adapter registered there is used for every matching field.
     */
    public GsonTypeAdapter(Gson gson) {
      boolean_Adapter = gson.getAdapter(Boolean.class);
      integerAdapter = gson.getAdapter(Integer.class);
      stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, ChirpeEvent value) throws IOException {
      // The int and boolean getters are boxed for the Integer and Boolean adapters; a null value
      // throws NullPointerException at the first getter, after the object has already been opened.
      writer.beginObject();
      writer.name("EventID");
      integerAdapter.write(writer, value.getEventId());
      writer.name("ExternalEventID");
      integerAdapter.write(writer, value.getExternalEventId());
      // A null string is left out entirely instead of being written as JSON null, so each object
      // has between 3 and 15 keys.
      if (value.getName() != null) {
        writer.name("Name");
        stringAdapter.write(writer, value.getName());
      }
      if (value.getAlias() != null) {
        writer.name("Alias");
        stringAdapter.write(writer, value.getAlias());
      }
      if (value.getLocation() != null) {
        writer.name("Location");
        stringAdapter.write(writer, value.getLocation());
      }
      if (value.getDescription() != null) {
        writer.name("Description");
        stringAdapter.write(writer, value.getDescription());
      }
      if (value.getIndustry() != null) {
        writer.name("Industry");
        stringAdapter.write(writer, value.getIndustry());
      }
      if (value.getCity() != null) {
        writer.name("City");
        stringAdapter.write(writer, value.getCity());
      }
      if (value.getState() != null) {
        writer.name("State");
        stringAdapter.write(writer, value.getState());
      }
      if (value.getCountry() != null) {
        writer.name("Country");
        stringAdapter.write(writer, value.getCountry());
      }
      if (value.getStartDate() != null) {
        writer.name("StartDate");
        stringAdapter.write(writer, value.getStartDate());
      }
      if (value.getEndDate() != null) {
        writer.name("EndDate");
        stringAdapter.write(writer, value.getEndDate());
      }
      if (value.getUrl() != null) {
        writer.name("URL");
        stringAdapter.write(writer, value.getUrl());
      }
      if (value.getIconUrl() != null) {
        writer.name("IconURL");
        stringAdapter.write(writer, value.getIconUrl());
      }
      writer.name("Favorited");
      boolean_Adapter.write(writer, value.isFavorited());
      writer.endObject();
    }

    @Override
    public ChirpeEvent read(JsonReader reader) throws IOException {
      // Defaults for any key that is missing or null: both ids become 0, strings null and
      // favorited false.
      reader.beginObject();
      int eventId = 0;
      int externalEventId = 0;
      String name = null;
      String alias = null;
      String location = null;
      String description = null;
      String industry = null;
      String city = null;
      String state = null;
      String country = null;
      String startDate = null;
      String endDate = null;
      String url = null;
      String iconUrl = null;
      boolean favorited = false;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping a JSON null before the switch keeps integerAdapter or boolean_Adapter from
        // returning null, which would throw on unboxing into the int and boolean locals.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys match exactly and case-sensitively; a repeated key overwrites the earlier value.
        switch (_name) {
          case "EventID":
            eventId = integerAdapter.read(reader);
            break;
          case "ExternalEventID":
            externalEventId = integerAdapter.read(reader);
            break;
          case "Name":
            name = stringAdapter.read(reader);
            break;
          case "Alias":
            alias = stringAdapter.read(reader);
            break;
          case "Location":
            location = stringAdapter.read(reader);
            break;
          case "Description":
            description = stringAdapter.read(reader);
            break;
          case "Industry":
            industry = stringAdapter.read(reader);
            break;
          case "City":
            city = stringAdapter.read(reader);
            break;
          case "State":
            state = stringAdapter.read(reader);
            break;
          case "Country":
            country = stringAdapter.read(reader);
            break;
          case "StartDate":
            startDate = stringAdapter.read(reader);
            break;
          case "EndDate":
            endDate = stringAdapter.read(reader);
            break;
          case "URL":
            url = stringAdapter.read(reader);
            break;
          case "IconURL":
            iconUrl = stringAdapter.read(reader);
            break;
          case "Favorited":
            favorited = boolean_Adapter.read(reader);
            break;
          // Unrecognised keys are skipped, so extra fields in the input don't break parsing.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // Arguments follow the constructor's order; several neighbours are Strings, so a swap would
      // still compile but misplace values.
      return new AutoValue_ChirpeEvent(eventId, externalEventId, name, alias, location, description, industry, city, state, country, startDate, endDate, url, iconUrl, favorited);
    }
  }
}
