/*
 * Concrete Beacon that can be written to and restored from a Parcel, with its seven properties
 * carried in constructor order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds Parcelable.
 */
final class AutoValue_Beacon extends $AutoValue_Beacon {

  AutoValue_Beacon(
      int beaconId,
      String uuid,
      int major,
      Integer minor,
      String beaconName,
      String beaconRegion,
      Integer rowId) {
    super(beaconId, uuid, major, minor, beaconName, beaconRegion, rowId);
  }

  /**
   * beaconId and major are primitives read with readInt, while minor and rowId are nullable
   * Integers read with readValue. Each reader call has to match the writer call at the same
   * position.
   */
  public static final Parcelable.Creator<AutoValue_Beacon> CREATOR = new Parcelable.Creator<AutoValue_Beacon>() {
    @Override
    public AutoValue_Beacon createFromParcel(Parcel in) {
      return new AutoValue_Beacon(
          in.readInt(),
          in.readString(),
          in.readInt(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_Beacon[] newArray(int size) {
      return new AutoValue_Beacon[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getBeaconId());
    dest.writeString(getUuid());
    dest.writeInt(getMajor());
    dest.writeValue(getMinor());
    dest.writeString(getBeaconName());
    dest.writeString(getBeaconRegion());
    dest.writeValue(getRowId());
  }

  @Override
  public int describeContents() {
    // Nothing here carries a file descriptor, hence 0.
    return 0;
  }
}
