package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Singleton Spec with no methods, used where SessionSpeaker2.Creator needs a Spec value.
 */
final class SessionSpeakerFactory implements SessionSpeaker2.Spec {
    private static final SessionSpeakerFactory INSTANCE = new SessionSpeakerFactory();

    private SessionSpeakerFactory() {
    }

    public static SessionSpeaker2.Spec getInstance() {
        return INSTANCE;
    }
}
