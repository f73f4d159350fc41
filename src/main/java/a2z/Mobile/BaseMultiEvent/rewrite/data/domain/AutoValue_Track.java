/*
 * Holds one immutable track row with its session count and local row id, parcelled as four ints
 * and two strings. The constructor, writeToParcel and createFromParcel all use the same order:
 * trackId, sessionId, title, trackDescription, sessionCount, rowId.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable track with its session count.
 */
final class AutoValue_Track extends Track {

  private final int trackId;
  private final int sessionId;
  private final String title;
  private final String trackDescription;
  /**
   * Part of equality like every other field, so the same track with a different count or row id is
   * not equal.
   */
  private final int sessionCount;
  private final int rowId;

  AutoValue_Track(
      int trackId,
      int sessionId,
      String title,
      String trackDescription,
      int sessionCount,
      int rowId) {
    this.trackId = trackId;
    this.sessionId = sessionId;
    this.title = title;
    this.trackDescription = trackDescription;
    this.sessionCount = sessionCount;
    this.rowId = rowId;
  }

  @Override
  public int getTrackId() {
    return trackId;
  }

  @Override
  public int getSessionId() {
    return sessionId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getTrackDescription() {
    return trackDescription;
  }

  @Override
  public int getSessionCount() {
    return sessionCount;
  }

  @Override
  public int getRowId() {
    return rowId;
  }

  @Override
  public String toString() {
    // rowId prints under the label _id.
    return "Track{"
        + "TrackID=" + trackId
        + ", SessionID=" + sessionId
        + ", Title=" + title
        + ", TrackDescription=" + trackDescription
        + ", SessionCount=" + sessionCount
        + ", _id=" + rowId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Track subclass and compares through its getters; only the two texts need null
    // checks.
    if (o instanceof Track) {
      Track that = (Track) o;
      return this.trackId == that.getTrackId()
           && this.sessionId == that.getSessionId()
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.trackDescription == null) ? (that.getTrackDescription() == null) : this.trackDescription.equals(that.getTrackDescription()))
           && this.sessionCount == that.getSessionCount()
           && this.rowId == that.getRowId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn; null texts add 0.
    int h = 1;
    h *= 1000003;
    h ^= trackId;
    h *= 1000003;
    h ^= sessionId;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (trackDescription == null) ? 0 : trackDescription.hashCode();
    h *= 1000003;
    h ^= sessionCount;
    h *= 1000003;
    h ^= rowId;
    return h;
  }

  public static final Parcelable.Creator<AutoValue_Track> CREATOR = new Parcelable.Creator<AutoValue_Track>() {
    @Override
    public AutoValue_Track createFromParcel(Parcel in) {
      // Reads left to right: two ints, two strings, then two ints, mirroring writeToParcel.
      return new AutoValue_Track(
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_Track[] newArray(int size) {
      return new AutoValue_Track[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order without changing createFromParcel shifts every later value; flags is not
    // used.
    dest.writeInt(trackId);
    dest.writeInt(sessionId);
    dest.writeString(title);
    dest.writeString(trackDescription);
    dest.writeInt(sessionCount);
    dest.writeInt(rowId);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
