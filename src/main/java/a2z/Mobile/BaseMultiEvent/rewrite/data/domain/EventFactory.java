/*
 * Single shared EventCreator that turns the fifteen column values into an AutoValue_ChirpeEvent,
 * ready to be passed into an EventSchema.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class EventFactory implements Event.EventCreator {

    /**
     * Created when the class loads, and the constructor is private, so getInstance always returns
     * this one object.
     */
    private static final EventFactory instance = new EventFactory();

    private EventFactory() {
    }

    public static Event.EventCreator getInstance() {
        return instance;
    }

    @Override
    public Event create(
            int eventId, int externalEventId, String name, String alias, String location,
            String description, String industry, String city, String state, String country,
            String startDate, String endDate, String url, String iconUrl, boolean favorited) {

        // The arguments keep exactly the order of create's parameters, so a swap here would
        // silently put a value into the wrong field.
        return new AutoValue_ChirpeEvent(
                eventId, externalEventId, name, alias, location, description, industry, city,
                state, country, startDate, endDate, url, iconUrl, favorited);
    }
}
