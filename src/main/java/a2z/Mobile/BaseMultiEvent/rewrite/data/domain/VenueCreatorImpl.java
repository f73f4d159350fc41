/*
 * Single shared Venue.VenueCreator, created at class load. Its create builds a VenueRecordImpl
 * from the eight values it receives, passed in the same order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class VenueCreatorImpl implements Venue.VenueCreator {

    private static final VenueCreatorImpl instance = new VenueCreatorImpl();

    private VenueCreatorImpl() {
    }

    public static Venue.VenueCreator getInstance() {
        return instance;
    }

    @Override
    public Venue.VenueRecord create(long id, String name, String label, Integer number, String slug, Integer level, String tag, long timestamp) {
        return new VenueRecordImpl(id, name, label, number, slug, level, tag, timestamp);
    }
}
