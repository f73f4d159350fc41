/*
 * Makes the event Parcelable so it can travel in an Intent or Bundle. writeToParcel writes the
 * fourteen properties in declaration order, and CREATOR reads them back in that same order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The final event class, Parcelable: every property is written in declaration order.
 */
final class AutoValue_AnalyticsEvent extends $AutoValue_AnalyticsEvent {

  public static final Parcelable.Creator<AutoValue_AnalyticsEvent> CREATOR = new Parcelable.Creator<AutoValue_AnalyticsEvent>() {
    @Override
    public AutoValue_AnalyticsEvent createFromParcel(Parcel in) {
      ClassLoader loader = AutoValue_AnalyticsEvent.class.getClassLoader();
      // Must read in exactly the order writeToParcel writes. The boxed fields use readValue with
      // this class's loader, so a written null comes back as null.
      return new AutoValue_AnalyticsEvent(
          (Integer) in.readValue(loader),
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
          (Boolean) in.readValue(loader),
          (Integer) in.readValue(loader),
          in.readString());
    }

    @Override
    public AutoValue_AnalyticsEvent[] newArray(int size) {
      return new AutoValue_AnalyticsEvent[size];
    }
  };

  AutoValue_AnalyticsEvent(Integer rowId, String activity, String activityValue, String activityCategory,
      String currentPage, String referrer, String userId, String sessionId, String eventId, String applicationId,
      String timeStamp, Boolean isUploaded, Integer tryCount, String strActivityValue) {
    super(rowId, activity, activityValue, activityCategory, currentPage, referrer, userId, sessionId, eventId,
        applicationId, timeStamp, isUploaded, tryCount, strActivityValue);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue rather than writeInt keeps a null rowId, isUploaded or tryCount intact;
    // writeString also carries null for the strings.
    dest.writeValue(rowId());
    dest.writeString(activity());
    dest.writeString(activityValue());
    dest.writeString(activityCategory());
    dest.writeString(currentPage());
    dest.writeString(referrer());
    dest.writeString(userId());
    dest.writeString(sessionId());
    dest.writeString(eventId());
    dest.writeString(applicationId());
    dest.writeString(timeStamp());
    dest.writeValue(isUploaded());
    dest.writeValue(tryCount());
    dest.writeString(strActivityValue());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
