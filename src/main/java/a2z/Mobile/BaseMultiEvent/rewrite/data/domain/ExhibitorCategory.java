/*
 * MAPPER turns each cursor row into a private Row, a Builder that only stores the eight values
 * read by column position, and callers call build() to get the immutable ExhibitorCategory. The
 * query must therefore select its columns in exactly the order MAPPER reads them. The four text
 * columns turn SQL NULL into null, while the four int columns are read with getInt and no null
 * check. ExhibitorCategory and Builder declare the same eight getters, so build() is a straight
 * copy.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcelable;

/**
 * A product category or sub-category (ExhibitorCategory: BoothID, ExhibitorName, BoothLabel,
 * ProdCatID, ProdCatName, SubProdCatID, SubProdCatName) with the number of booths in it, as the
 * category list's grouped queries read it. A SubProdCatID of 0 marks a top-level category.
 */
public abstract class ExhibitorCategory implements Parcelable {
    /** Reads BoothID, ExhibitorName, BoothLabel, ProdCatID, ProdCatName, SubProdCatID, SubProdCatName, ExhibitorCount. */
    public static final AdapterMapper<Builder> MAPPER = AdapterMapper.of(cursor -> new Row(
            cursor.getInt(0),
            cursor.isNull(1) ? null : cursor.getString(1),
            cursor.isNull(2) ? null : cursor.getString(2),
            cursor.getInt(3),
            cursor.isNull(4) ? null : cursor.getString(4),
            cursor.getInt(5),
            cursor.isNull(6) ? null : cursor.getString(6),
            cursor.getInt(7)));

    public abstract int getBoothId();

    public abstract String getExhibitorName();

    public abstract String getBoothLabel();

    public abstract int getProdCatId();

    public abstract String getProdCatName();

    public abstract int getSubProdCatId();

    public abstract String getSubProdCatName();

    public abstract int getExhibitorCount();

    /** One mapped row; build() gives the ExhibitorCategory. */
    public abstract static class Builder {
        /**
         * build() reads through these getters, so a subclass such as Row, which MAPPER creates,
         * only has to return the eight values.
         */
        public abstract int getBoothId();

        public abstract String getExhibitorName();

        public abstract String getBoothLabel();

        public abstract int getProdCatId();

        public abstract String getProdCatName();

        public abstract int getSubProdCatId();

        public abstract String getSubProdCatName();

        public abstract int getExhibitorCount();

        /**
         * Passes the values in getter declaration order, which is the order the AutoValue
         * constructor expects. Reordering the abstract getters of ExhibitorCategory means
         * reordering these arguments too, or values of the same type would silently swap.
         */
        public ExhibitorCategory build() {
            return new AutoValue_ExhibitorCategory(getBoothId(), getExhibitorName(), getBoothLabel(), getProdCatId(),
                    getProdCatName(), getSubProdCatId(), getSubProdCatName(), getExhibitorCount());
        }
    }

    /**
     * One mapped category row, before build().
     */
    private static final class Row extends Builder {

      /**
       * Stored as read from the cursor and never changed; Row is private, so only MAPPER creates
       * it.
       */
      private final int boothId;
      private final String exhibitorName;
      private final String boothLabel;
      private final int prodCatId;
      private final String prodCatName;
      private final int subProdCatId;
      private final String subProdCatName;
      private final int exhibitorCount;

      /**
       * Arguments arrive in cursor column order 0 to 7, so a top-level category row maps as, for
       * example, (12, name, "101", 5, "Tools", 0, null, 3).
       */
      Row(
          int boothId,
          String exhibitorName,
          String boothLabel,
          int prodCatId,
          String prodCatName,
          int subProdCatId,
          String subProdCatName,
          int exhibitorCount) {
        this.boothId = boothId;
        this.exhibitorName = exhibitorName;
        this.boothLabel = boothLabel;
        this.prodCatId = prodCatId;
        this.prodCatName = prodCatName;
        this.subProdCatId = subProdCatId;
        this.subProdCatName = subProdCatName;
        this.exhibitorCount = exhibitorCount;
      }

      @Override
      public int getBoothId() {
        return boothId;
      }

      @Override
      public String getExhibitorName() {
        return exhibitorName;
      }

      @Override
      public String getBoothLabel() {
        return boothLabel;
      }

      @Override
      public int getProdCatId() {
        return prodCatId;
      }

      @Override
      public String getProdCatName() {
        return prodCatName;
      }

      @Override
      public int getSubProdCatId() {
        return subProdCatId;
      }

      @Override
      public String getSubProdCatName() {
        return subProdCatName;
      }

      @Override
      public int getExhibitorCount() {
        return exhibitorCount;
      }
    }
}
