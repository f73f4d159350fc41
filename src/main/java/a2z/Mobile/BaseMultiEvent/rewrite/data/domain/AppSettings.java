package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One row of AppSettings: a named setting of the event (ThemeColor, DBGUID, EnableAds, …).
 */
public abstract class AppSettings {
    /** Reads {@code SELECT *}: _id, MyName, MyValue, MyDescription. */
    public static final AdapterMapper<AppSettings> MAPPER = AdapterMapper.of(cursor -> new AutoValue_AppSettings(
            cursor.isNull(0) ? null : cursor.getInt(0),
            cursor.isNull(1) ? null : cursor.getString(1),
            cursor.isNull(2) ? null : cursor.getString(2),
            cursor.isNull(3) ? null : cursor.getString(3)));

    public abstract Integer getId();

    public abstract String getName();

    public abstract String getValue();

    public abstract String getDescription();
}
