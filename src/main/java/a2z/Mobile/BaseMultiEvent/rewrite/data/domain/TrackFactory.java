package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Singleton Spec with no methods, used where TrackModel.Creator needs a Spec value.
 */
final class TrackFactory implements TrackModel.Spec {
    private static final TrackFactory INSTANCE = new TrackFactory();

    private TrackFactory() {
    }

    public static TrackModel.Spec getInstance() {
        return INSTANCE;
    }
}
