package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Singleton Spec with no methods, used where Track2.Creator needs a Spec value.
 */
final class TrackFactory implements Track2.Spec {
    private static final TrackFactory INSTANCE = new TrackFactory();

    private TrackFactory() {
    }

    public static Track2.Spec getInstance() {
        return INSTANCE;
    }
}
