package a2z.Mobile.BaseMultiEvent.util;

/**
 * Shortens a text for a one-line message.
 */
public final class TextTruncator {

    private TextTruncator() {
    }

    /** The text itself when it has at most maxLength characters, else its start and "…". */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "\u2026";
    }
}
