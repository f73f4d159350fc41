/*
 * Resolves numeric message ids to display text from a table filled by setMessages, in a form
 * chosen by displayMode. The mode starts as "0". It changes through setDisplayMode or, once this
 * object is registered as a listener, through the "message_display" preference. One shared
 * instance is kept, built from the first context given.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;

public final class MessageFormatter
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static MessageFormatter instance;

    private String displayMode = "0";
    private HashMap<Integer, String> messages;
    private final Context context;

    private MessageFormatter(Context context) {
        this.context = context.getApplicationContext();
        messages = new HashMap<>();
    }

    public static MessageFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new MessageFormatter(context);
        }

        return instance;
    }

    public MessageFormatter setMessages(List<Message> messages) {
        this.messages.clear();

        for (int i = 0; i < messages.size(); i++) {
            // Turns each literal backslash-n pair in the stored text into a real line break. A
            // repeated id keeps the last text.
            this.messages.put(messages.get(i).getId(),
                    messages.get(i).getText().replace("\\n", "\n"));
        }

        return this;
    }

    /**
     * Falls back to the id itself, so id 7 with no entry shows "7".
     */
    private String getMessageText(int id) {
        return messages.containsKey(id) ? messages.get(id) : Integer.toString(id);
    }

    private String formatId(int id) {
        return Integer.toString(id);
    }

    private String formatIdWithText(int id) {
        // This is the mode "1" view. Id 42 with text "Hello" gives "42::Hello", and a missing id
        // gives the id followed by a placeholder.
        return messages.containsKey(id) ? String.format("%s::%s", Integer.toString(id),
                messages.get(id)) : String.format("%s::%s", Integer.toString(id), "•••");
    }

    public String getMessage(int id) {
        String text;

        switch (displayMode) {
            case "0":
                text = getMessageText(id);
                break;
            case "1":
                text = formatIdWithText(id);
                break;
            case "2":
                text = formatId(id);
                break;
            // Unknown modes behave like "0".
            default:
                text = getMessageText(id);
                break;
        }

        return text;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to other preference keys are ignored.
        switch (key) {
            case "message_display":
                displayMode = sharedPreferences.getString("message_display", "0");
                break;
        }
    }

    public MessageFormatter setDisplayMode(String mode) {
        displayMode = mode;
        return this;
    }
}
