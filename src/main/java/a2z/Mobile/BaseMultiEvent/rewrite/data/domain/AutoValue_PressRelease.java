/*
 * Holds one press release: a primitive long id and int booth id, five nullable strings and a
 * nullable Long coId. Instances never change after construction, compare by value over all eight
 * fields, and travel through Android Parcels. writeToParcel and CREATOR share one fixed field
 * sequence, and any change to the fields must be made in both places as well as in equals,
 * hashCode and toString.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable press release. References may be null.
 */
final class AutoValue_PressRelease extends PressRelease {

  /**
   * id and boothId are primitives and can never be null. coId is a boxed Long and may be null.
   */
  private final long id;
  private final int boothId;
  private final String title;
  private final String exhibitorName;
  private final String boothLabel;
  /**
   * date is kept exactly as the String it was given; nothing here parses it or checks its format.
   */
  private final String date;
  private final String text;
  private final Long coId;

  AutoValue_PressRelease(
      long id,
      int boothId,
      String title,
      String exhibitorName,
      String boothLabel,
      String date,
      String text,
      Long coId) {
    this.id = id;
    this.boothId = boothId;
    this.title = title;
    this.exhibitorName = exhibitorName;
    this.boothLabel = boothLabel;
    this.date = date;
    this.text = text;
    this.coId = coId;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public int getBoothId() {
    return boothId;
  }

  @Override
  public String getTitle() {
    return title;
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
  public String getDate() {
    return date;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public Long getCoId() {
    return coId;
  }

  @Override
  public String toString() {
    // The printed keys differ from the field names: id prints as PRID, title as PRTitle, date as
    // PRDate and text as PRText.
    return "PressRelease{"
        + "PRID=" + id
        + ", BoothID=" + boothId
        + ", PRTitle=" + title
        + ", ExhibitorName=" + exhibitorName
        + ", BoothLabel=" + boothLabel
        + ", PRDate=" + date
        + ", PRText=" + text
        + ", CoID=" + coId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PressRelease) {
      PressRelease that = (PressRelease) o;
      // id and boothId compare by ==. The strings and coId compare null-safely through the
      // PressRelease getters, so any PressRelease subtype can match.
      return this.id == that.getId()
           && this.boothId == that.getBoothId()
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
           && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && ((this.coId == null) ? (that.getCoId() == null) : this.coId.equals(that.getCoId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded into an int. For example, id = 1L << 32 gives (1) ^ 4294967296 =
    // 4294967297, whose low 32 bits are 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= boothId;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
    h *= 1000003;
    h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (coId == null) ? 0 : coId.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_PressRelease> CREATOR = new Parcelable.Creator<AutoValue_PressRelease>() {
    @Override
    public AutoValue_PressRelease createFromParcel(Parcel in) {
      return new AutoValue_PressRelease(
          in.readLong(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Long) in.readValue(Long.class.getClassLoader()));
    }

    @Override
    public AutoValue_PressRelease[] newArray(int size) {
      return new AutoValue_PressRelease[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write sequence is id, boothId, title, exhibitorName, boothLabel, date, text, coId, and
    // createFromParcel reads back in exactly that sequence.
    dest.writeLong(id);
    dest.writeInt(boothId);
    dest.writeString(title);
    dest.writeString(exhibitorName);
    dest.writeString(boothLabel);
    dest.writeString(date);
    dest.writeString(text);
    dest.writeValue(coId);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
