/*
 * Final event value type that passes fifteen values to its base and adds value equality and
 * Android Parcel support. writeToParcel emits two ints, twelve strings and a 0/1 int for the
 * favorite flag, and CREATOR.createFromParcel reads them back in the same order through the
 * constructor. The two lists must change together whenever a property is added or moved, because
 * Parcel fields carry no names.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds equals (the base has none) and Parcelable.
 */
final class AutoValue_ChirpeEvent extends $AutoValue_ChirpeEvent {

  AutoValue_ChirpeEvent(
      int eventId,
      int externalEventId,
      String name,
      String alias,
      String location,
      String description,
      String industry,
      String city,
      String state,
      String country,
      String startDate,
      String endDate,
      String url,
      String iconUrl,
      boolean favorited) {
    super(eventId, externalEventId, name, alias, location, description, industry, city, state, country, startDate, endDate, url, iconUrl, favorited);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChirpeEvent) {
      ChirpeEvent that = (ChirpeEvent) o;
      return this.getEventId() == that.getEventId()
           && this.getExternalEventId() == that.getExternalEventId()
           && this.getName().equals(that.getName())
           && this.getAlias().equals(that.getAlias())
           && this.getLocation().equals(that.getLocation())
           && this.getDescription().equals(that.getDescription())
           && this.getIndustry().equals(that.getIndustry())
           && this.getCity().equals(that.getCity())
           && this.getState().equals(that.getState())
           && this.getCountry().equals(that.getCountry())
           && this.getStartDate().equals(that.getStartDate())
           && this.getEndDate().equals(that.getEndDate())
           && this.getUrl().equals(that.getUrl())
           && this.getIconUrl().equals(that.getIconUrl())
           && this.isFavorited() == that.isFavorited();
    }
    return false;
  }

  /**
   * Each read must line up with the matching write in writeToParcel. The last int becomes
   * favorited only when it equals 1, so 0 or any other value reads as false.
   */
  public static final Parcelable.Creator<AutoValue_ChirpeEvent> CREATOR = new Parcelable.Creator<AutoValue_ChirpeEvent>() {
    @Override
    public AutoValue_ChirpeEvent createFromParcel(Parcel in) {
      return new AutoValue_ChirpeEvent(
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_ChirpeEvent[] newArray(int size) {
      return new AutoValue_ChirpeEvent[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getEventId());
    dest.writeInt(getExternalEventId());
    dest.writeString(getName());
    dest.writeString(getAlias());
    dest.writeString(getLocation());
    dest.writeString(getDescription());
    dest.writeString(getIndustry());
    dest.writeString(getCity());
    dest.writeString(getState());
    dest.writeString(getCountry());
    dest.writeString(getStartDate());
    dest.writeString(getEndDate());
    dest.writeString(getUrl());
    dest.writeString(getIconUrl());
    // Encoded as 1 for true and 0 for false, matching the == 1 test in createFromParcel.
    dest.writeInt(isFavorited() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
