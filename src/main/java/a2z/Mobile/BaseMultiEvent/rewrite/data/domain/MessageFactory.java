package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton; each create call builds a new AutoValue_Message from the four given fields.
 */
final class MessageFactory implements Message2.Factory {
    private static final MessageFactory INSTANCE = new MessageFactory();

    private MessageFactory() {

    }

    public static Message2.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Message2 create(Integer no, String label, String description, Integer sort) {
        return new AutoValue_Message(no, label, description, sort);
    }
}
