package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import rx.functions.Func1;

/**
 * One row of the Booth table (the 44 Exhibitor columns). The device flags are what the screens
 * toggle; IsFavorite is the server's copy, written back after a successful sync.
 */
public abstract class Booth implements Exhibitor, Parcelable {
    @SuppressWarnings("unchecked")
    private static final Exhibitor.ExhibitorSchema<Booth> SCHEMA =
            new Exhibitor.ExhibitorSchema<Booth>(BoothFactory.getInstance());

    public static final AdapterMapper<Booth> MAPPER = AdapterMapper.of(SCHEMA.createMapper());

    /**
     * For {@code SELECT Booth.*, <count> ...}: the booth paired with whether the extra column (its
     * video count) is above 0.
     */
    @SuppressWarnings("unchecked")
    public static final Func1<Cursor, BoothData> VIDEO_MAPPER =
            ExhibitorCursorFunc.of(SCHEMA.createJoinMapper(ScheduleCreator.getInstance()));

    /** For {@code SELECT COUNT(1) FROM Booth}. */
    public static final AdapterMapper<Long> countMapper = AdapterMapper.of(SCHEMA.createIdMapper());

    /** The device's favourite flag (IsFavoriteonDevice); NULL reads as false. */
    public boolean isFavorite() {
        return Boolean.TRUE.equals(getFavoriteOnDevice());
    }

    /** The device's visited flag (IsVisitedOnDevice); NULL reads as false. */
    public boolean isVisited() {
        return Boolean.TRUE.equals(getVisitedOnDevice());
    }

    public interface BoothData extends Exhibitor.RowIdentified<Booth> {
        /** The booth and whether it has videos. */
        Pair<Booth, Boolean> getValue();
    }

    /** ContentValues for updates of single columns: {@code Marshal.create().isFavoriteOnDevice(true).toContentValues()}. */
    public static final class Marshal {
        private final Exhibitor.ExhibitorValues values = new Exhibitor.ExhibitorValues(null);

        private Marshal() {
        }

        public static Marshal create() {
            return new Marshal();
        }

        public Marshal isFavoriteOnDevice(Boolean favoriteOnDevice) {
            values.setFavoriteOnDevice(favoriteOnDevice);
            return this;
        }

        public Marshal isVisitedOnDevice(Boolean visitedOnDevice) {
            values.setVisitedOnDevice(visitedOnDevice);
            return this;
        }

        public ContentValues toContentValues() {
            return values.getValues();
        }
    }
}
