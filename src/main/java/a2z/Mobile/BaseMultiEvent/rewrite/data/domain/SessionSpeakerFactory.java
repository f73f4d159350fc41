package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Singleton Spec with no methods, used where SessionSpeakerModel.Creator needs a Spec value.
 */
final class SessionSpeakerFactory implements SessionSpeakerModel.Spec {
    private static final SessionSpeakerFactory INSTANCE = new SessionSpeakerFactory();

    private SessionSpeakerFactory() {
    }

    public static SessionSpeakerModel.Spec getInstance() {
        return INSTANCE;
    }
}
