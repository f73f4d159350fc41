package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * One action that a screen reports to AnalyticsTracker, which adds the user, session and event ids
 * and stores and uploads it. Each property goes out under one server name: action as activityName,
 * category as activityCategory, label as strActivityValue, value as activityValue, screen as
 * currentPage (the category when no screen is set, as load events name their page there) and
 * referrer as referrer. A property that is not set is "".
 */
public final class AnalyticsEvent2 {

    private final String action;
    private final String category;
    private final String label;
    private final String value;
    private final String screen;
    private final String referrer;

    private AnalyticsEvent2(Builder builder) {
        action = builder.action;
        category = builder.category;
        label = builder.label;
        value = builder.value;
        screen = builder.screen;
        referrer = builder.referrer;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A label naming what a page was showing, e.g. ("SessionDetail", "SessionID", 42) gives
     * "SessionDetail-SessionID=42".
     */
    public static String formatLabel(String page, String key, Object value) {
        return page + "-" + key + "=" + value;
    }

    String activity() {
        return action;
    }

    String activityCategory() {
        return category;
    }

    String activityValue() {
        return value;
    }

    String strActivityValue() {
        return label;
    }

    String currentPage() {
        return screen.isEmpty() ? category : screen;
    }

    String referrer() {
        return referrer;
    }

    public static final class Builder {
        private String action = "";
        private String category = "";
        private String label = "";
        private String value = "";
        private String screen = "";
        private String referrer = "";

        private Builder() {
        }

        public Builder setAction(String action) {
            this.action = orEmpty(action);
            return this;
        }

        public Builder setCategory(String category) {
            this.category = orEmpty(category);
            return this;
        }

        public Builder setLabel(String label) {
            this.label = orEmpty(label);
            return this;
        }

        public Builder setValue(String value) {
            this.value = orEmpty(value);
            return this;
        }

        public Builder setScreen(String screen) {
            this.screen = orEmpty(screen);
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = orEmpty(referrer);
            return this;
        }

        public AnalyticsEvent2 build() {
            return new AnalyticsEvent2(this);
        }

        private static String orEmpty(String text) {
            return text == null ? "" : text;
        }
    }
}
