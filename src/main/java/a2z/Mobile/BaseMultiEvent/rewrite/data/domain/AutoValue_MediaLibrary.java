/*
 * Immutable media asset row linking an optional row id and the ints coId and boothId to an
 * external asset id and type, title, date added, exhibitor name and booth label. Any of these
 * except the two ints may be null. It supplies value equality, a hash over the same nine fields, a
 * labelled toString and Parcel transport. writeToParcel puts the row id first with writeValue so a
 * null id survives, then the two ints and six strings, and CREATOR must read them back in that
 * exact sequence.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable media row. References may be null.
 */
final class AutoValue_MediaLibrary extends MediaLibrary {

  /**
   * Boxed so a row can lack an id, unlike coId and boothId, which always hold an int.
   */
  private final Integer rowId;
  private final int coId;
  private final int boothId;
  private final String externalAssetId;
  private final String externalAssetType;
  private final String title;
  private final String dateAdded;
  private final String exhibitorName;
  private final String boothLabel;

  AutoValue_MediaLibrary(
      Integer rowId,
      int coId,
      int boothId,
      String externalAssetId,
      String externalAssetType,
      String title,
      String dateAdded,
      String exhibitorName,
      String boothLabel) {
    this.rowId = rowId;
    this.coId = coId;
    this.boothId = boothId;
    this.externalAssetId = externalAssetId;
    this.externalAssetType = externalAssetType;
    this.title = title;
    this.dateAdded = dateAdded;
    this.exhibitorName = exhibitorName;
    this.boothLabel = boothLabel;
  }

  @Override
  public Integer getRowId() {
    return rowId;
  }

  @Override
  public int getCoId() {
    return coId;
  }

  @Override
  public int getBoothId() {
    return boothId;
  }

  @Override
  public String getExternalAssetId() {
    return externalAssetId;
  }

  @Override
  public String getExternalAssetType() {
    return externalAssetType;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDateAdded() {
    return dateAdded;
  }

  @Override
  public String getExhibitorName() {
    return exhibitorName;
  }

  @Override
  public String getBoothLabel() {
    return boothLabel;
  }

  /**
   * Labels follow keys such as _id and CoID, and dateAdded is printed exactly as stored, with no
   * date parsing.
   */
  @Override
  public String toString() {
    return "MediaLibrary{"
        + "_id=" + rowId
        + ", CoID=" + coId
        + ", BoothID=" + boothId
        + ", ExternalAssetID=" + externalAssetId
        + ", ExternalAssetType=" + externalAssetType
        + ", Title=" + title
        + ", DateAdded=" + dateAdded
        + ", ExhibitorName=" + exhibitorName
        + ", BoothLabel=" + boothLabel
        + "}";
  }

  /**
   * rowId is compared with equals, so two rows both lacking an id match, and ids like 500 held in
   * distinct Integer objects still compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MediaLibrary) {
      MediaLibrary that = (MediaLibrary) o;
      return ((this.rowId == null) ? (that.getRowId() == null) : this.rowId.equals(that.getRowId()))
           && this.coId == that.getCoId()
           && this.boothId == that.getBoothId()
           && ((this.externalAssetId == null) ? (that.getExternalAssetId() == null) : this.externalAssetId.equals(that.getExternalAssetId()))
           && ((this.externalAssetType == null) ? (that.getExternalAssetType() == null) : this.externalAssetType.equals(that.getExternalAssetType()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.dateAdded == null) ? (that.getDateAdded() == null) : this.dateAdded.equals(that.getDateAdded()))
           && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
           && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()));
    }
    return false;
  }

  /**
   * Mixes fields in equals order: multiply by 1000003, XOR the next field, with null counting as
   * 0. With rowId null the first step leaves 1000003, and coId is XORed in after the next
   * multiply.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (rowId == null) ? 0 : rowId.hashCode();
    h *= 1000003;
    h ^= coId;
    h *= 1000003;
    h ^= boothId;
    h *= 1000003;
    h ^= (externalAssetId == null) ? 0 : externalAssetId.hashCode();
    h *= 1000003;
    h ^= (externalAssetType == null) ? 0 : externalAssetType.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (dateAdded == null) ? 0 : dateAdded.hashCode();
    h *= 1000003;
    h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
    h *= 1000003;
    h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_MediaLibrary> CREATOR = new Parcelable.Creator<AutoValue_MediaLibrary>() {
    @Override
    public AutoValue_MediaLibrary createFromParcel(Parcel in) {
      // readValue returns the Integer written for rowId, or null, so a row that had no id is
      // rebuilt without one. The remaining reads must follow writeToParcel's int, int, then six
      // strings.
      return new AutoValue_MediaLibrary(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_MediaLibrary[] newArray(int size) {
      return new AutoValue_MediaLibrary[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // rowId goes first through writeValue because it is boxed and may be null. Swapping any two
    // writes here without the same swap in CREATOR would hand later values to the wrong
    // properties.
    dest.writeValue(rowId);
    dest.writeInt(coId);
    dest.writeInt(boothId);
    dest.writeString(externalAssetId);
    dest.writeString(externalAssetType);
    dest.writeString(title);
    dest.writeString(dateAdded);
    dest.writeString(exhibitorName);
    dest.writeString(boothLabel);
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the nine fields is a file descriptor.
    return 0;
  }
}
