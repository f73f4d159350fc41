/*
 * Describes an event record and moves it between an SQLite cursor and ContentValues. EventSchema
 * holds an EventCreator. The mappers it returns read one row by column position and pass the
 * fifteen values to that creator. EventValues goes the other way and writes a record's fields
 * under the table's column names. Reads go by position and writes by name, so a query must select
 * the columns in the same order as the parameters of EventCreator.create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

public interface Event {

    int getEventId();

    int getExternalEventId();

    String getName();

    String getAlias();

    String getLocation();

    String getDescription();

    String getIndustry();

    String getCity();

    String getState();

    String getCountry();

    String getStartDate();

    String getEndDate();

    String getUrl();

    String getIconUrl();

    boolean isFavorited();

    /**
     * Builds a concrete record. Its parameter order is the order EventCursorMapper reads: cursor
     * position 0 feeds eventId and position 14 feeds favorited.
     */
    interface EventCreator<T extends Event> {

        T create(
                int eventId, int externalEventId, String name, String alias, String location,
                String description, String industry, String city, String state, String country,
                String startDate, String endDate, String url, String iconUrl, boolean favorited);
    }

    /**
     * Every mapper this schema returns keeps a reference to it, so they all call the same factory.
     * createCursorMapper and createMapper behave alike: each returns a new mapper bound to this
     * schema.
     */
    final class EventSchema<T extends Event> {

        public final EventCreator<T> factory;

        public EventSchema(EventCreator<T> factory) {
            this.factory = factory;
        }

        /**
         * Copies every field of the given event. A null event gives an empty set of values that
         * the caller fills through the chained setters.
         */
        @Deprecated
        public EventValues createValues(Event event) {
            return new EventValues(event);
        }

        public EventCursorMapper<T> createCursorMapper() {
            return new EventCursorMapper<>(this);
        }

        public EventCursorMapper<T> createMapper() {
            return new EventCursorMapper<>(this);
        }
    }

    final class EventCursorMapper<T extends Event> implements RowMapper<T> {

        private final EventSchema<T> schema;

        public EventCursorMapper(EventSchema<T> schema) {
            this.schema = schema;
        }

        /**
         * Delegates to mapCursor, so callers going through RowMapper and callers using the mapper
         * directly read rows the same way.
         */
        @Override
        public T map(Cursor cursor) {
            return mapCursor(cursor);
        }

        /**
         * Reads the row the cursor is on now and never moves or closes it, so the caller must
         * position the cursor first. Columns are taken by index, so a query that selects them in
         * another order puts values into the wrong fields.
         */
        public T mapCursor(Cursor cursor) {
            // Favorited is stored as an integer. Only 1 gives true, so 0 or any other number reads
            // as false. Unlike the exhibitor mapper, no column here is checked with isNull.
            return schema.factory.create(
                    cursor.getInt(0),                   // EventId
                    cursor.getInt(1),                   // ExternalEventId
                    cursor.getString(2),                // Name
                    cursor.getString(3),                // Alias
                    cursor.getString(4),                // Location
                    cursor.getString(5),                // Description
                    cursor.getString(6),                // Industry
                    cursor.getString(7),                // City
                    cursor.getString(8),                // State
                    cursor.getString(9),                // Country
                    cursor.getString(10),               // StartDate
                    cursor.getString(11),               // EndDate
                    cursor.getString(12),               // Url
                    cursor.getString(13),               // IconUrl
                    cursor.getInt(14) == 1              // Favorited
            );
        }
    }

    /**
     * Collects column values for an insert or update. Each setter puts one column and returns this
     * for chaining. A later call for the same column replaces the earlier value.
     */
    final class EventValues {

        /**
         * getValues returns this same object rather than a copy, so setters called after getValues
         * still change what the caller holds.
         */
        protected final ContentValues values = new ContentValues();

        /**
         * Package-private, so outside code gets an instance through EventSchema.createValues. A
         * null event leaves values empty.
         */
        EventValues(Event event) {
            if (event != null) {
                setEventId(event.getEventId());
                setExternalEventId(event.getExternalEventId());
                setName(event.getName());
                setAlias(event.getAlias());
                setLocation(event.getLocation());
                setDescription(event.getDescription());
                setIndustry(event.getIndustry());
                setCity(event.getCity());
                setState(event.getState());
                setCountry(event.getCountry());
                setStartDate(event.getStartDate());
                setEndDate(event.getEndDate());
                setUrl(event.getUrl());
                setIconUrl(event.getIconUrl());
                setFavorited(event.isFavorited());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        /**
         * Keys use the table's own spelling, such as EventID and URL, which differs in case from
         * the getter names. The mapper never uses these names because it reads by position.
         */
        public EventValues setEventId(int eventId) {
            values.put("EventID", eventId);
            return this;
        }

        public EventValues setExternalEventId(int externalEventId) {
            values.put("ExternalEventID", externalEventId);
            return this;
        }

        public EventValues setName(String name) {
            values.put("Name", name);
            return this;
        }

        public EventValues setAlias(String alias) {
            values.put("Alias", alias);
            return this;
        }

        public EventValues setLocation(String location) {
            values.put("Location", location);
            return this;
        }

        public EventValues setDescription(String description) {
            values.put("Description", description);
            return this;
        }

        public EventValues setIndustry(String industry) {
            values.put("Industry", industry);
            return this;
        }

        public EventValues setCity(String city) {
            values.put("City", city);
            return this;
        }

        public EventValues setState(String state) {
            values.put("State", state);
            return this;
        }

        public EventValues setCountry(String country) {
            values.put("Country", country);
            return this;
        }

        public EventValues setStartDate(String startDate) {
            values.put("StartDate", startDate);
            return this;
        }

        public EventValues setEndDate(String endDate) {
            values.put("EndDate", endDate);
            return this;
        }

        public EventValues setUrl(String url) {
            values.put("URL", url);
            return this;
        }

        public EventValues setIconUrl(String iconUrl) {
            values.put("IconURL", iconUrl);
            return this;
        }

        /**
         * Stored as an integer: true writes 1 and false writes 0. This is the pair the mapper
         * turns back into a boolean with == 1.
         */
        public EventValues setFavorited(boolean favorited) {
            values.put("Favorited", favorited ? 1 : 0);
            return this;
        }
    }
}
