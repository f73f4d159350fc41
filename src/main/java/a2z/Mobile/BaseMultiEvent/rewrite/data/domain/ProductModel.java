/*
 * Creator wraps a Factory, and createRowMapper gives a RowMapper whose map reads fourteen columns
 * by position and passes them to factory.create, so a query must select the Product columns in the
 * order the getters are declared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

/**
 * Row shape of the Product table, in column order.
 */
public interface ProductModel {
    /** ProductID. */
    int getId();

    /** BoothID. */
    Integer getBoothId();

    /** ProductName1. */
    String getName();

    /** ProductNumber. */
    String getProductNumber();

    /** ProductDescription1. */
    String getDescription();

    /** ProductSummary. */
    String getSummary();

    /** ImageName. */
    String getImageName();

    /** ThumbnailName. */
    String getThumbnailName();

    /** Price. */
    String getPrice();

    /** Currency. */
    String getCurrency();

    /** Unit. */
    String getUnit();

    /** Brand. */
    String getBrand();

    /** Color. */
    String getColor();

    /** SortOrder. */
    Integer getSortOrder();

    /**
     * The parameters follow column order 0 to 13. Eleven of them are Strings, so swapping columns
     * among those would not fail but would silently move values.
     */
    interface Factory<T extends ProductModel> {
        T create(int id, Integer boothId, String name, String productNumber, String description, String summary, String imageName, String thumbnailName, String price, String currency, String unit, String brand, String color, Integer sortOrder);
    }

    final class RowMapper<T extends ProductModel> implements com.squareup.sqldelight.RowMapper<T> {
        private final Creator<T> creator;

        public RowMapper(Creator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(Cursor cursor) {
            // Only ProductID (0) is read without a null check. BoothID (1) and SortOrder (13)
            // become null Integers when NULL, and every text column, Price included, comes back as
            // a String or null; for example, a NULL Brand in column 11 reaches create as null.
            return creator.factory.create(
                    cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getInt(13));
        }
    }

    /**
     * The factory field is public because RowMapper reads it as creator.factory on each call.
     */
    final class Creator<T extends ProductModel> {
        public final Factory<T> factory;

        public Creator(Factory<T> factory) {
            this.factory = factory;
        }

        public RowMapper<T> createRowMapper() {
            return new RowMapper<T>(this);
        }
    }
}
