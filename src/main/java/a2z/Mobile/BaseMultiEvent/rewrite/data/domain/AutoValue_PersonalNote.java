/*
 * Extends $AutoValue_PersonalNote, which provides the getters for a UUID, a title, a content
 * string and two long timestamps. On top of those getters it adds value equality, hashing and
 * Parcel support. writeToParcel and CREATOR must keep the same field sequence.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.UUID;

/**
 * Adds equals and hashCode (the base has neither) and Parcelable.
 */
final class AutoValue_PersonalNote extends $AutoValue_PersonalNote {

  AutoValue_PersonalNote(
      UUID uuid,
      String title,
      String content,
      long createdTime,
      long editedTime) {
    super(uuid, title, content, createdTime, editedTime);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonalNote) {
      PersonalNote that = (PersonalNote) o;
      // equals is called directly on uuid, title and content, so these three must be non-null
      // here. The two timestamps compare by ==.
      return this.getUuid().equals(that.getUuid())
           && this.getTitle().equals(that.getTitle())
           && this.getContent().equals(that.getContent())
           && this.getCreatedTime() == that.getCreatedTime()
           && this.getEditedTime() == that.getEditedTime();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= getUuid().hashCode();
    h *= 1000003;
    h ^= getTitle().hashCode();
    h *= 1000003;
    h ^= getContent().hashCode();
    h *= 1000003;
    // A long is folded to an int by XORing its high 32 bits into its low 32, as Long.hashCode
    // does. For example, a createdTime of 5 gives 0 ^ 5 = 5.
    h ^= (int) ((getCreatedTime() >>> 32) ^ getCreatedTime());
    h *= 1000003;
    h ^= (int) ((getEditedTime() >>> 32) ^ getEditedTime());
    return h;
  }

  public static final Parcelable.Creator<AutoValue_PersonalNote> CREATOR = new Parcelable.Creator<AutoValue_PersonalNote>() {
    @Override
    public AutoValue_PersonalNote createFromParcel(Parcel in) {
      return new AutoValue_PersonalNote(
          (UUID) in.readSerializable(),
          in.readString(),
          in.readString(),
          in.readLong(),
          in.readLong());
    }

    @Override
    public AutoValue_PersonalNote[] newArray(int size) {
      return new AutoValue_PersonalNote[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(getUuid());
    dest.writeString(getTitle());
    dest.writeString(getContent());
    dest.writeLong(getCreatedTime());
    dest.writeLong(getEditedTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
