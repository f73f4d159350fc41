/*
 * Concrete Appointment built by Appointment.MAPPER that can also be written to and restored from a
 * Parcel. writeToParcel writes the twenty properties in constructor order, and CREATOR reads them
 * back in that same order, so the two lists must change together.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds Parcelable.
 */
final class AutoValue_Appointment extends $AutoValue_Appointment {

  AutoValue_Appointment(
      Integer id,
      String date,
      String startTime,
      String endTime,
      String title,
      String location,
      Integer senderId,
      Integer recipientId,
      String sender,
      String recipient,
      String senderType,
      String recipientType,
      Integer status,
      Integer hbpAppointment,
      String tableType,
      String message,
      String notes,
      Boolean synced,
      Boolean local,
      Integer rowId) {
    super(id, date, startTime, endTime, title, location, senderId, recipientId, sender, recipient, senderType, recipientType, status, hbpAppointment, tableType, message, notes, synced, local, rowId);
  }

  /**
   * Android finds this public static field by the name CREATOR when it rebuilds instances. Boxed
   * Integer and Boolean values are read with readValue, so a null written by writeValue comes back
   * as null.
   */
  public static final Parcelable.Creator<AutoValue_Appointment> CREATOR = new Parcelable.Creator<AutoValue_Appointment>() {
    @Override
    public AutoValue_Appointment createFromParcel(Parcel in) {
      return new AutoValue_Appointment(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_Appointment[] newArray(int size) {
      return new AutoValue_Appointment[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue is used for every Integer and Boolean because it records a type tag and can
    // therefore carry null; writeString handles null strings itself. Position is the only link to
    // the reader, so swapping two writeString calls would silently exchange values such as title
    // and location.
    dest.writeValue(getId());
    dest.writeString(getDate());
    dest.writeString(getStartTime());
    dest.writeString(getEndTime());
    dest.writeString(getTitle());
    dest.writeString(getLocation());
    dest.writeValue(getSenderId());
    dest.writeValue(getRecipientId());
    dest.writeString(getSender());
    dest.writeString(getRecipient());
    dest.writeString(getSenderType());
    dest.writeString(getRecipientType());
    dest.writeValue(getStatus());
    dest.writeValue(getHbpAppointment());
    dest.writeString(getTableType());
    dest.writeString(getMessage());
    dest.writeString(getNotes());
    dest.writeValue(getSynced());
    dest.writeValue(getLocal());
    dest.writeValue(getRowId());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }
}
