/*
 * Immutable value holding booth, exhibitor, category and sub-category ids and names plus an
 * exhibitor count, with value equality, hashing, a labelled toString and Parcel support. equals
 * and hashCode cover the same eight fields and treat two null strings as equal, so equal instances
 * hash alike and can serve as set members or map keys. writeToParcel and CREATOR share one fixed
 * order of four ints and four strings.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable category row with its exhibitor count. The names may be null.
 */
final class AutoValue_ExhibitorCategory extends ExhibitorCategory {

  private final int boothId;
  private final String exhibitorName;
  private final String boothLabel;
  private final int prodCatId;
  private final String prodCatName;
  private final int subProdCatId;
  private final String subProdCatName;
  private final int exhibitorCount;

  AutoValue_ExhibitorCategory(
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

  /**
   * Labels use capitalised keys such as BoothID and ProdCatID rather than the Java field names,
   * and a null string prints as null.
   */
  @Override
  public String toString() {
    return "ExhibitorCategory{"
        + "BoothID=" + boothId
        + ", ExhibitorName=" + exhibitorName
        + ", BoothLabel=" + boothLabel
        + ", ProdCatID=" + prodCatId
        + ", ProdCatName=" + prodCatName
        + ", SubProdCatID=" + subProdCatId
        + ", SubProdCatName=" + subProdCatName
        + ", ExhibitorCount=" + exhibitorCount
        + "}";
  }

  /**
   * Accepts any ExhibitorCategory and compares through its getters. Ints use ==, and each nullable
   * string matches when both sides are null or String.equals holds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExhibitorCategory) {
      ExhibitorCategory that = (ExhibitorCategory) o;
      return this.boothId == that.getBoothId()
           && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
           && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
           && this.prodCatId == that.getProdCatId()
           && ((this.prodCatName == null) ? (that.getProdCatName() == null) : this.prodCatName.equals(that.getProdCatName()))
           && this.subProdCatId == that.getSubProdCatId()
           && ((this.subProdCatName == null) ? (that.getSubProdCatName() == null) : this.subProdCatName.equals(that.getSubProdCatName()))
           && this.exhibitorCount == that.getExhibitorCount();
    }
    return false;
  }

  /**
   * Folds fields in equals order: multiply by 1000003, then XOR the next field, with 0 standing
   * for a null string; int overflow simply wraps. For boothId 5, h goes 1 → 1000003 → 1000003 ^ 5
   * = 1000006 before exhibitorName is mixed in.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= boothId;
    h *= 1000003;
    h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
    h *= 1000003;
    h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
    h *= 1000003;
    h ^= prodCatId;
    h *= 1000003;
    h ^= (prodCatName == null) ? 0 : prodCatName.hashCode();
    h *= 1000003;
    h ^= subProdCatId;
    h *= 1000003;
    h ^= (subProdCatName == null) ? 0 : subProdCatName.hashCode();
    h *= 1000003;
    h ^= exhibitorCount;
    return h;
  }

  /**
   * Reads in writeToParcel's order: int, string, string, int, string, int, string, int. readString
   * returns null where null was written, so the nullable names survive the round trip.
   */
  public static final Parcelable.Creator<AutoValue_ExhibitorCategory> CREATOR = new Parcelable.Creator<AutoValue_ExhibitorCategory>() {
    @Override
    public AutoValue_ExhibitorCategory createFromParcel(Parcel in) {
      return new AutoValue_ExhibitorCategory(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readInt());
    }

    @Override
    public AutoValue_ExhibitorCategory[] newArray(int size) {
      return new AutoValue_ExhibitorCategory[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order defines the layout CREATOR depends on; reordering either side alone shifts every
    // later field onto the wrong property.
    dest.writeInt(boothId);
    dest.writeString(exhibitorName);
    dest.writeString(boothLabel);
    dest.writeInt(prodCatId);
    dest.writeString(prodCatName);
    dest.writeInt(subProdCatId);
    dest.writeString(subProdCatName);
    dest.writeInt(exhibitorCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
