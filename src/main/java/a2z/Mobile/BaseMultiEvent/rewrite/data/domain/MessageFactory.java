/*
 * Shared singleton MessageModel.Factory whose create builds AutoValue_Message values from four row
 * columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class MessageFactory implements MessageModel.Factory {
    private static final MessageFactory INSTANCE = new MessageFactory();

    private MessageFactory() {

    }

    public static MessageModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageModel create(Integer no, String label, String description, Integer sort) {
        // The order must match the factory's order, because swapping label and description would
        // still compile, since both are Strings.
        return new AutoValue_Message(no, label, description, sort);
    }
}
