/*
 * Concrete BeaconMessageLog that can pass through a Parcel. logId is a nullable Integer carried
 * with writeValue, messageId is a plain int, and the entry time is a string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds Parcelable.
 */
final class AutoValue_BeaconMessageLog extends $AutoValue_BeaconMessageLog {

  AutoValue_BeaconMessageLog(
      Integer logId,
      int messageId,
      String dateTimeEntered) {
    super(logId, messageId, dateTimeEntered);
  }

  /**
   * Reads the three values in the order writeToParcel writes them; changing one order without the
   * other assigns values to the wrong properties.
   */
  public static final Parcelable.Creator<AutoValue_BeaconMessageLog> CREATOR = new Parcelable.Creator<AutoValue_BeaconMessageLog>() {
    @Override
    public AutoValue_BeaconMessageLog createFromParcel(Parcel in) {
      return new AutoValue_BeaconMessageLog(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_BeaconMessageLog[] newArray(int size) {
      return new AutoValue_BeaconMessageLog[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getLogId());
    dest.writeInt(getMessageId());
    dest.writeString(getDateTimeEntered());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
