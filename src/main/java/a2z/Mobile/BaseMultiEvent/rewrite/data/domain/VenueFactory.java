/*
 * Holds one shared Venue.VenueFactoryType, created when the class loads and returned by
 * getInstance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class VenueFactory implements Venue.VenueFactoryType {

    private static final VenueFactory instance = new VenueFactory();

    private VenueFactory() {
    }

    public static Venue.VenueFactoryType getInstance() {
        return instance;
    }
}
