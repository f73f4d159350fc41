/*
 * Holds one immutable show special, with two int ids and five nullable texts, and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR use the same order as the
 * constructor: two ints, then five strings.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable show special. The texts may be null.
 */
final class AutoValue_ShowSpecials extends ShowSpecials {

  /**
   * id and boothId are primitives, so they are compared with == and are never null.
   */
  private final int id;
  private final int boothId;
  private final String exhibitorName;
  private final String boothLabel;
  private final String title;
  private final String description;
  private final String date;

  AutoValue_ShowSpecials(
      int id,
      int boothId,
      String exhibitorName,
      String boothLabel,
      String title,
      String description,
      String date) {
    this.id = id;
    this.boothId = boothId;
    this.exhibitorName = exhibitorName;
    this.boothLabel = boothLabel;
    this.title = title;
    this.description = description;
    this.date = date;
  }

  @Override
  public int getId() {
    return id;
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
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String toString() {
    // Labels use column-style names: id prints as SSID, title as SSTitle, description as
    // SSDescription and date as SSDate.
    return "ShowSpecials{"
        + "SSID=" + id
        + ", BoothID=" + boothId
        + ", ExhibitorName=" + exhibitorName
        + ", BoothLabel=" + boothLabel
        + ", SSTitle=" + title
        + ", SSDescription=" + description
        + ", SSDate=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ShowSpecials with the same values, reading the other object through its getters.
    if (o instanceof ShowSpecials) {
      ShowSpecials that = (ShowSpecials) o;
      return this.id == that.getId()
           && this.boothId == that.getBoothId()
           && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
           && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each field; null texts add 0. Example: id 0 leaves h at
    // 1000003, since XOR with 0 changes nothing.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= boothId;
    h *= 1000003;
    h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
    h *= 1000003;
    h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    return h;
  }

  /**
   * Must be public, static and named CREATOR for Android to rebuild the object from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_ShowSpecials> CREATOR = new Parcelable.Creator<AutoValue_ShowSpecials>() {
    @Override
    public AutoValue_ShowSpecials createFromParcel(Parcel in) {
      // Reads two ints, then five strings, left to right into the constructor. Swapping the two
      // int reads on one side only would silently swap id and boothId.
      return new AutoValue_ShowSpecials(
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_ShowSpecials[] newArray(int size) {
      return new AutoValue_ShowSpecials[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match createFromParcel; flags is not used.
    dest.writeInt(id);
    dest.writeInt(boothId);
    dest.writeString(exhibitorName);
    dest.writeString(boothLabel);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(date);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
