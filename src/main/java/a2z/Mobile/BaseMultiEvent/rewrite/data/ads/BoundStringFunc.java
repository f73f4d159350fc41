package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

// Binds a key so that each emitted string is resolved through ThemeManager.getColorSetting.
final class BoundStringFunc implements rx.functions.Func1 {
    private final ThemeManager source;
    private final String key;

    /**
     * Both values are fixed here, so every later call resolves against the same key.
     */
    private BoundStringFunc(ThemeManager source, String key) {
        this.source = source;
        this.key = key;
    }

    public static rx.functions.Func1 create(ThemeManager source, String key) {
        return new BoundStringFunc(source, key);
    }

    @Override
    public Object call(Object val) {
        return source.getColorSetting(key, (String) val);
    }
}
