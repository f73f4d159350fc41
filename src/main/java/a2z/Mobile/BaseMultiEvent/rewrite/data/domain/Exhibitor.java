/*
 * Describes an exhibitor record and moves it between an SQLite cursor and ContentValues.
 * ExhibitorSchema holds the creator and returns three readers. ExhibitorCursorMapper builds a
 * record from positions 0 to 43. ExhibitorJoinMapper builds the same record and pairs it, through
 * a caller's RowIdCombiner, with a long read from position 44. The id mapper reads only position 0
 * as a long. ExhibitorValues writes each field under its column name, so a query must select the
 * 44 columns in the parameter order of ExhibitorCreator.create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

public interface Exhibitor {

    /**
     * getBoothId, getCoId, getMapItBoothId and getEventId return primitive int and are read
     * without null checks. The Integer and Boolean getters can return null, matching the mapper's
     * isNull checks on those positions.
     */
    int getBoothId();

    int getCoId();

    String getExhibitorName();

    String getBoothLabel();

    String getBoothLabels();

    int getMapItBoothId();

    int getEventId();

    String getEventName();

    String getMapId();

    String getMapName();

    String getImageName();

    String getContactName();

    String getContactTitle();

    String getAddress1();

    String getAddress2();

    String getCity();

    String getState();

    String getZipCode();

    String getCountry();

    String getPhone();

    String getFax();

    String getEmail();

    String getUrl();

    Integer getUpgradeLevel();

    String getProfile();

    String getBrands();

    Integer getHallId();

    String getHallName();

    Integer getPavilionId();

    String getPavilionName();

    Integer getSubExpoId();

    String getSubExpoName();

    Integer getProductCount();

    Integer getPressReleaseCount();

    Integer getShowSpecialCount();

    Integer getVideoCount();

    /**
     * Filled from position 36 as true only for 1, false for any other number, and null for a NULL
     * column. getFavoriteOnDevice, getVisited and getVisitedOnDevice follow the same rule at
     * positions 37, 40 and 41.
     */
    Boolean getFavorite();

    Boolean getFavoriteOnDevice();

    String getAlphaIndex();

    /**
     * Filled from position 39 as the id argument and written back under _id. Unlike
     * RowIdentified.getRowId, this is an Integer and can be null.
     */
    Integer getRowId();

    Boolean getVisited();

    Boolean getVisitedOnDevice();

    String getSavedNote();

    String getDetailHtml();

    /**
     * Pairs a built exhibitor with the long that ExhibitorJoinMapper reads from position 44 of a
     * joined row.
     */
    interface RowIdentified<T1 extends Exhibitor> {

        T1 getItem();

        long getRowId();
    }

    /**
     * Supplied by the caller to ExhibitorSchema.createJoinMapper. combine receives the finished
     * exhibitor and the position-44 value, and it decides the concrete pair type that is returned.
     */
    interface RowIdCombiner<T1 extends Exhibitor, T extends RowIdentified<T1>> {

        T combine(T1 item, long id1);
    }

    /**
     * Cursor position n feeds parameter n in both mappers. For example, position 39 feeds id and
     * position 43 feeds detailHtml. Adding or moving a parameter means changing both mappers and
     * the query together.
     */
    interface ExhibitorCreator<T extends Exhibitor> {

        T create(
                int boothId, int coId, String exhibitorName, String boothLabel, String boothLabels, int mapItBoothId, int eventId, String eventName, String mapId, String mapName, String imageName, String contactName, String contactTitle, String address1,
                String address2, String city, String state, String zipCode, String country, String phone, String fax, String email, String url, Integer upgradeLevel, String profile, String brands, Integer hallId, String hallName, Integer pavilionId,
                String pavilionName, Integer subExpoId, String subExpoName, Integer productCount, Integer pressReleaseCount, Integer showSpecialCount, Integer videoCount, Boolean favorite, Boolean favoriteOnDevice, String alphaIndex, Integer id,
                Boolean visited, Boolean visitedOnDevice, String savedNote, String detailHtml);
    }

    /**
     * Holds the creator used by every mapper it returns. Those mappers keep a reference to this
     * schema rather than copying the creator.
     */
    final class ExhibitorSchema<T extends Exhibitor> {

        public final ExhibitorCreator<T> creator;

        public ExhibitorSchema(ExhibitorCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Returns an empty ExhibitorValues, because the null argument skips the copy in the
         * constructor. The caller then sets each wanted column with the chained setters.
         */
        @Deprecated
        public ExhibitorValues createValues() {
            return new ExhibitorValues(null);
        }

        public ExhibitorCursorMapper<T> createMapper() {
            return new ExhibitorCursorMapper<>(this);
        }

        /**
         * The bound on R ties the combiner's result to this schema's record type, so the pair's
         * item is the same T this schema creates.
         */
        public <R extends RowIdentified<T>> ExhibitorJoinMapper<T, R> createJoinMapper(RowIdCombiner<T, R> factory) {
            return new ExhibitorJoinMapper<>(factory, this);
        }

        /**
         * Maps each row to the long at position 0 alone and ignores every other column, so the
         * query must put the wanted value first.
         */
        public RowMapper<Long> createIdMapper() {
            return new RowMapper<Long>() {
                @Override
                public Long map(Cursor cursor) {
                    return mapCursor(cursor);
                }

                public Long mapCursor(Cursor cursor) {
                    return cursor.getLong(0);
                }
            };
        }
    }

    /**
     * Builds one exhibitor from the row the caller has already positioned. The cursor is not moved
     * or closed here.
     */
    final class ExhibitorCursorMapper<T extends Exhibitor> implements RowMapper<T> {

        private final ExhibitorSchema<T> schema;

        public ExhibitorCursorMapper(ExhibitorSchema<T> schema) {
            this.schema = schema;
        }

        @Override
        public T map(Cursor cursor) {
            return mapCursor(cursor);
        }

        /**
         * Positions 0 to 9 are read directly, with 0, 1, 5 and 6 as int. Positions 10 to 43 are
         * checked with isNull first, so a NULL column reaches the creator as a Java null rather
         * than as a default number or string.
         */
        public T mapCursor(Cursor cursor) {
            // The Boolean positions 36, 37, 40 and 41 compare against 1. A stored 1 gives true, 0
            // or any other number gives false, and NULL gives null, which keeps three states for
            // favorite and visited flags.
            return schema.creator.create(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getString(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getString(17),
                    cursor.isNull(18) ? null : cursor.getString(18),
                    cursor.isNull(19) ? null : cursor.getString(19),
                    cursor.isNull(20) ? null : cursor.getString(20),
                    cursor.isNull(21) ? null : cursor.getString(21),
                    cursor.isNull(22) ? null : cursor.getString(22),
                    cursor.isNull(23) ? null : cursor.getInt(23),
                    cursor.isNull(24) ? null : cursor.getString(24),
                    cursor.isNull(25) ? null : cursor.getString(25),
                    cursor.isNull(26) ? null : cursor.getInt(26),
                    cursor.isNull(27) ? null : cursor.getString(27),
                    cursor.isNull(28) ? null : cursor.getInt(28),
                    cursor.isNull(29) ? null : cursor.getString(29),
                    cursor.isNull(30) ? null : cursor.getInt(30),
                    cursor.isNull(31) ? null : cursor.getString(31),
                    cursor.isNull(32) ? null : cursor.getInt(32),
                    cursor.isNull(33) ? null : cursor.getInt(33),
                    cursor.isNull(34) ? null : cursor.getInt(34),
                    cursor.isNull(35) ? null : cursor.getInt(35),
                    cursor.isNull(36) ? null : cursor.getInt(36) == 1,
                    cursor.isNull(37) ? null : cursor.getInt(37) == 1,
                    cursor.isNull(38) ? null : cursor.getString(38),
                    cursor.isNull(39) ? null : cursor.getInt(39),
                    cursor.isNull(40) ? null : cursor.getInt(40) == 1,
                    cursor.isNull(41) ? null : cursor.getInt(41) == 1,
                    cursor.isNull(42) ? null : cursor.getString(42),
                    cursor.isNull(43) ? null : cursor.getString(43)
            );
        }
    }

    /**
     * Reads the same 44 exhibitor positions as ExhibitorCursorMapper plus one long at position 44,
     * and hands both to the caller's combiner. The two column lists are written out separately, so
     * a schema change must update both in step.
     */
    final class ExhibitorJoinMapper<T1 extends Exhibitor, T extends RowIdentified<T1>> implements RowMapper<T> {

        /**
         * schema supplies the exhibitor creator and factory supplies the combiner that wraps its
         * result. Both are fixed at construction.
         */
        private final ExhibitorSchema<T1> schema;
        private final RowIdCombiner<T1, T> factory;

        public ExhibitorJoinMapper(RowIdCombiner<T1, T> factory, ExhibitorSchema<T1> schema) {
            this.factory = factory;
            this.schema = schema;
        }

        @Override
        public T map(Cursor cursor) {
            return mapCursor(cursor);
        }

        /**
         * Example: a row whose position 44 holds 7 yields factory.combine(exhibitor, 7L). Java
         * evaluates the create call before combine runs, so combine always receives a fully built
         * record.
         */
        public T mapCursor(Cursor cursor) {
            // the row id of the joined row follows the exhibitor columns
            return factory.combine(
                    schema.creator.create(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getInt(5),
                            cursor.getInt(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getString(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : cursor.getString(12),
                            cursor.isNull(13) ? null : cursor.getString(13),
                            cursor.isNull(14) ? null : cursor.getString(14),
                            cursor.isNull(15) ? null : cursor.getString(15),
                            cursor.isNull(16) ? null : cursor.getString(16),
                            cursor.isNull(17) ? null : cursor.getString(17),
                            cursor.isNull(18) ? null : cursor.getString(18),
                            cursor.isNull(19) ? null : cursor.getString(19),
                            cursor.isNull(20) ? null : cursor.getString(20),
                            cursor.isNull(21) ? null : cursor.getString(21),
                            cursor.isNull(22) ? null : cursor.getString(22),
                            cursor.isNull(23) ? null : cursor.getInt(23),
                            cursor.isNull(24) ? null : cursor.getString(24),
                            cursor.isNull(25) ? null : cursor.getString(25),
                            cursor.isNull(26) ? null : cursor.getInt(26),
                            cursor.isNull(27) ? null : cursor.getString(27),
                            cursor.isNull(28) ? null : cursor.getInt(28),
                            cursor.isNull(29) ? null : cursor.getString(29),
                            cursor.isNull(30) ? null : cursor.getInt(30),
                            cursor.isNull(31) ? null : cursor.getString(31),
                            cursor.isNull(32) ? null : cursor.getInt(32),
                            cursor.isNull(33) ? null : cursor.getInt(33),
                            cursor.isNull(34) ? null : cursor.getInt(34),
                            cursor.isNull(35) ? null : cursor.getInt(35),
                            cursor.isNull(36) ? null : cursor.getInt(36) == 1,
                            cursor.isNull(37) ? null : cursor.getInt(37) == 1,
                            cursor.isNull(38) ? null : cursor.getString(38),
                            cursor.isNull(39) ? null : cursor.getInt(39),
                            cursor.isNull(40) ? null : cursor.getInt(40) == 1,
                            cursor.isNull(41) ? null : cursor.getInt(41) == 1,
                            cursor.isNull(42) ? null : cursor.getString(42),
                            cursor.isNull(43) ? null : cursor.getString(43)
                    ),
                    cursor.getLong(44)
            );
        }
    }

    /**
     * Collects column values keyed by the table's column names. Setters chain by returning this,
     * and a later call for the same column overwrites the earlier one.
     */
    final class ExhibitorValues {

        /**
         * getValues returns this same object, so setters called after getValues still change what
         * the caller holds.
         */
        protected final ContentValues values = new ContentValues();

        /**
         * Package-private. When given an exhibitor it copies all 44 fields in creator order; for
         * null it leaves values empty.
         */
        ExhibitorValues(Exhibitor exhibitor) {
            if (exhibitor != null) {
                setBoothId(exhibitor.getBoothId());
                setCoId(exhibitor.getCoId());
                setExhibitorName(exhibitor.getExhibitorName());
                setBoothLabel(exhibitor.getBoothLabel());
                setBoothLabels(exhibitor.getBoothLabels());
                setMapItBoothId(exhibitor.getMapItBoothId());
                setEventId(exhibitor.getEventId());
                setEventName(exhibitor.getEventName());
                setMapId(exhibitor.getMapId());
                setMapName(exhibitor.getMapName());
                setImageName(exhibitor.getImageName());
                setContactName(exhibitor.getContactName());
                setContactTitle(exhibitor.getContactTitle());
                setAddress1(exhibitor.getAddress1());
                setAddress2(exhibitor.getAddress2());
                setCity(exhibitor.getCity());
                setState(exhibitor.getState());
                setZipCode(exhibitor.getZipCode());
                setCountry(exhibitor.getCountry());
                setPhone(exhibitor.getPhone());
                setFax(exhibitor.getFax());
                setEmail(exhibitor.getEmail());
                setUrl(exhibitor.getUrl());
                setUpgradeLevel(exhibitor.getUpgradeLevel());
                setProfile(exhibitor.getProfile());
                setBrands(exhibitor.getBrands());
                setHallId(exhibitor.getHallId());
                setHallName(exhibitor.getHallName());
                setPavilionId(exhibitor.getPavilionId());
                setPavilionName(exhibitor.getPavilionName());
                setSubExpoId(exhibitor.getSubExpoId());
                setSubExpoName(exhibitor.getSubExpoName());
                setProductCount(exhibitor.getProductCount());
                setPressReleaseCount(exhibitor.getPressReleaseCount());
                setShowSpecialCount(exhibitor.getShowSpecialCount());
                setVideoCount(exhibitor.getVideoCount());
                setFavorite(exhibitor.getFavorite());
                setFavoriteOnDevice(exhibitor.getFavoriteOnDevice());
                setAlphaIndex(exhibitor.getAlphaIndex());
                // The nullable Integer row id is written under _id, the counterpart of the id
                // parameter that the mappers fill from position 39.
                setId(exhibitor.getRowId());
                setVisited(exhibitor.getVisited());
                setVisitedOnDevice(exhibitor.getVisitedOnDevice());
                setSavedNote(exhibitor.getSavedNote());
                setDetailHtml(exhibitor.getDetailHtml());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        /**
         * Keys are the table's column spellings, such as BoothID, CoID and DetailHTML, not the
         * setter names. A key that does not match the table exactly sends the value to no existing
         * column.
         */
        public ExhibitorValues setBoothId(int boothId) {
            values.put("BoothID", boothId);
            return this;
        }

        public ExhibitorValues setCoId(int coId) {
            values.put("CoID", coId);
            return this;
        }

        public ExhibitorValues setExhibitorName(String exhibitorName) {
            values.put("ExhibitorName", exhibitorName);
            return this;
        }

        public ExhibitorValues setBoothLabel(String boothLabel) {
            values.put("BoothLabel", boothLabel);
            return this;
        }

        public ExhibitorValues setBoothLabels(String boothLabels) {
            values.put("BoothLabels", boothLabels);
            return this;
        }

        public ExhibitorValues setMapItBoothId(int mapItBoothId) {
            values.put("MapItBoothID", mapItBoothId);
            return this;
        }

        public ExhibitorValues setEventId(int eventId) {
            values.put("EventID", eventId);
            return this;
        }

        public ExhibitorValues setEventName(String eventName) {
            values.put("EventName", eventName);
            return this;
        }

        public ExhibitorValues setMapId(String mapId) {
            values.put("MapID", mapId);
            return this;
        }

        public ExhibitorValues setMapName(String mapName) {
            values.put("MapName", mapName);
            return this;
        }

        public ExhibitorValues setImageName(String imageName) {
            values.put("ImageName", imageName);
            return this;
        }

        public ExhibitorValues setContactName(String contactName) {
            values.put("ContactName", contactName);
            return this;
        }

        public ExhibitorValues setContactTitle(String contactTitle) {
            values.put("ContactTitle", contactTitle);
            return this;
        }

        public ExhibitorValues setAddress1(String address1) {
            values.put("Address1", address1);
            return this;
        }

        public ExhibitorValues setAddress2(String address2) {
            values.put("Address2", address2);
            return this;
        }

        public ExhibitorValues setCity(String city) {
            values.put("City", city);
            return this;
        }

        public ExhibitorValues setState(String state) {
            values.put("State", state);
            return this;
        }

        public ExhibitorValues setZipCode(String zipCode) {
            values.put("ZipCode", zipCode);
            return this;
        }

        public ExhibitorValues setCountry(String country) {
            values.put("Country", country);
            return this;
        }

        public ExhibitorValues setPhone(String phone) {
            values.put("Phone", phone);
            return this;
        }

        public ExhibitorValues setFax(String fax) {
            values.put("Fax", fax);
            return this;
        }

        public ExhibitorValues setEmail(String email) {
            values.put("Email", email);
            return this;
        }

        public ExhibitorValues setUrl(String url) {
            values.put("URL", url);
            return this;
        }

        /**
         * Integer and String setters pass null straight into the map, so a null writes NULL to the
         * column rather than leaving the column out.
         */
        public ExhibitorValues setUpgradeLevel(Integer upgradeLevel) {
            values.put("UpgradeLevel", upgradeLevel);
            return this;
        }

        public ExhibitorValues setProfile(String profile) {
            values.put("Profile", profile);
            return this;
        }

        public ExhibitorValues setBrands(String brands) {
            values.put("Brands", brands);
            return this;
        }

        public ExhibitorValues setHallId(Integer hallId) {
            values.put("HallID", hallId);
            return this;
        }

        public ExhibitorValues setHallName(String hallName) {
            values.put("HallName", hallName);
            return this;
        }

        public ExhibitorValues setPavilionId(Integer pavilionId) {
            values.put("PavilionID", pavilionId);
            return this;
        }

        public ExhibitorValues setPavilionName(String pavilionName) {
            values.put("PavilionName", pavilionName);
            return this;
        }

        public ExhibitorValues setSubExpoId(Integer subExpoId) {
            values.put("SubExpoID", subExpoId);
            return this;
        }

        public ExhibitorValues setSubExpoName(String subExpoName) {
            values.put("SubExpoName", subExpoName);
            return this;
        }

        public ExhibitorValues setProductCount(Integer productCount) {
            values.put("ProductCount", productCount);
            return this;
        }

        public ExhibitorValues setPressReleaseCount(Integer pressReleaseCount) {
            values.put("PressReleaseCount", pressReleaseCount);
            return this;
        }

        public ExhibitorValues setShowSpecialCount(Integer showSpecialCount) {
            values.put("ShowSpecialCount", showSpecialCount);
            return this;
        }

        public ExhibitorValues setVideoCount(Integer videoCount) {
            values.put("VideoCount", videoCount);
            return this;
        }

        /**
         * Booleans are stored as 1 or 0. A null Boolean goes through putNull because unboxing it
         * for the ternary would throw a NullPointerException. This keeps the three states the
         * mapper reads back.
         */
        public ExhibitorValues setFavorite(Boolean favorite) {
            if (favorite == null) {
                values.putNull("IsFavorite");
            } else {
                values.put("IsFavorite", favorite ? 1 : 0);
            }
            return this;
        }

        /**
         * The key here is IsFavoriteonDevice, with a lower-case "on", while the visited flag uses
         * IsVisitedOnDevice. Each must stay exactly as the table spells it.
         */
        public ExhibitorValues setFavoriteOnDevice(Boolean favoriteOnDevice) {
            if (favoriteOnDevice == null) {
                values.putNull("IsFavoriteonDevice");
            } else {
                values.put("IsFavoriteonDevice", favoriteOnDevice ? 1 : 0);
            }
            return this;
        }

        public ExhibitorValues setAlphaIndex(String alphaIndex) {
            values.put("AlphaIndex", alphaIndex);
            return this;
        }

        /**
         * Writes the _id column. A null Integer here stores NULL rather than skipping the column.
         */
        public ExhibitorValues setId(Integer id) {
            values.put("_id", id);
            return this;
        }

        public ExhibitorValues setVisited(Boolean visited) {
            if (visited == null) {
                values.putNull("IsVisited");
            } else {
                values.put("IsVisited", visited ? 1 : 0);
            }
            return this;
        }

        public ExhibitorValues setVisitedOnDevice(Boolean visitedOnDevice) {
            if (visitedOnDevice == null) {
                values.putNull("IsVisitedOnDevice");
            } else {
                values.put("IsVisitedOnDevice", visitedOnDevice ? 1 : 0);
            }
            return this;
        }

        public ExhibitorValues setSavedNote(String savedNote) {
            values.put("SavedNote", savedNote);
            return this;
        }

        public ExhibitorValues setDetailHtml(String detailHtml) {
            values.put("DetailHTML", detailHtml);
            return this;
        }
    }
}
