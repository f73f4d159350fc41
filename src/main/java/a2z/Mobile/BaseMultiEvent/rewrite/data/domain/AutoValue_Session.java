/*
 * Holds one immutable session record and passes it between Android components as a Parcelable. The
 * constructor takes all 24 values in a fixed order, and the getters return them unchanged. equals
 * and hashCode cover every field, so two sessions with the same values match. writeToParcel writes
 * the fields in constructor order, and CREATOR reads them back in that same order straight into
 * the constructor, so the two must change together.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable Session row. References may be null, as the mapper turns NULL columns into null.
 */
final class AutoValue_Session extends Session {

  /**
   * Primitive int, so it is compared with == and written with writeInt; unlike the boxed Integer
   * fields below, it can never be null.
   */
  private final int sessionId;
  private final String sessionNumber;
  private final String title;
  private final String description;
  private final String bodyHtml;
  private final String room;
  private final String date;
  private final String startTime;
  private final String endTime;
  private final String mapX;
  private final String mapY;
  /**
   * Boxed Integer fields such as this one may be null. equals checks null on both sides, hashCode
   * counts null as 0, and the parcel code uses writeValue/readValue so a null survives the round
   * trip.
   */
  private final Integer capacity;
  private final Integer mapId;
  private final Integer sessionTypeId;
  /**
   * Kept apart from the int isFavorite field at the end. Nothing here links the two, and equals,
   * hashCode, toString and the parcel code each treat them as separate values.
   */
  private final boolean favorite;
  private final int dateSortId;
  private final int timeSortId;
  private final Integer parentId;
  private final Integer speakerCount;
  private final String savedNote;
  private final boolean registered;
  private final boolean qnaEnabled;
  private final String sessionType;
  /**
   * Int counterpart of favorite, returned by getIsFavorite rather than isFavorite. Both take part
   * in equality, so sessions that differ only here are not equal.
   */
  private final int isFavorite;

  /**
   * Package-private. CREATOR calls it with values read from a parcel, so this parameter order is
   * also the parcel order.
   */
  AutoValue_Session(
      int sessionId,
      String sessionNumber,
      String title,
      String description,
      String bodyHtml,
      String room,
      String date,
      String startTime,
      String endTime,
      String mapX,
      String mapY,
      Integer capacity,
      Integer mapId,
      Integer sessionTypeId,
      boolean favorite,
      int dateSortId,
      int timeSortId,
      Integer parentId,
      Integer speakerCount,
      String savedNote,
      boolean registered,
      boolean qnaEnabled,
      String sessionType,
      int isFavorite) {
    this.sessionId = sessionId;
    this.sessionNumber = sessionNumber;
    this.title = title;
    this.description = description;
    this.bodyHtml = bodyHtml;
    this.room = room;
    this.date = date;
    this.startTime = startTime;
    this.endTime = endTime;
    this.mapX = mapX;
    this.mapY = mapY;
    this.capacity = capacity;
    this.mapId = mapId;
    this.sessionTypeId = sessionTypeId;
    this.favorite = favorite;
    this.dateSortId = dateSortId;
    this.timeSortId = timeSortId;
    this.parentId = parentId;
    this.speakerCount = speakerCount;
    this.savedNote = savedNote;
    this.registered = registered;
    this.qnaEnabled = qnaEnabled;
    this.sessionType = sessionType;
    this.isFavorite = isFavorite;
  }

  @Override
  public int getSessionId() {
    return sessionId;
  }

  @Override
  public String getSessionNumber() {
    return sessionNumber;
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
  public String getBodyHtml() {
    return bodyHtml;
  }

  @Override
  public String getRoom() {
    return room;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String getStartTime() {
    return startTime;
  }

  @Override
  public String getEndTime() {
    return endTime;
  }

  @Override
  public String getMapX() {
    return mapX;
  }

  @Override
  public String getMapY() {
    return mapY;
  }

  @Override
  public Integer getCapacity() {
    return capacity;
  }

  @Override
  public Integer getMapId() {
    return mapId;
  }

  @Override
  public Integer getSessionTypeId() {
    return sessionTypeId;
  }

  /**
   * Returns the boolean favorite field; the int isFavorite field is returned by getIsFavorite
   * instead.
   */
  @Override
  public boolean isFavorite() {
    return favorite;
  }

  @Override
  public int getDateSortId() {
    return dateSortId;
  }

  @Override
  public int getTimeSortId() {
    return timeSortId;
  }

  @Override
  public Integer getParentId() {
    return parentId;
  }

  @Override
  public Integer getSpeakerCount() {
    return speakerCount;
  }

  @Override
  public String getSavedNote() {
    return savedNote;
  }

  @Override
  public boolean isRegistered() {
    return registered;
  }

  @Override
  public boolean isQnaEnabled() {
    return qnaEnabled;
  }

  @Override
  public String getSessionType() {
    return sessionType;
  }

  @Override
  public int getIsFavorite() {
    return isFavorite;
  }

  @Override
  public String toString() {
    // Labels follow column-style names rather than field names: bodyHtml prints as DetailHTML,
    // room as RoomNumber and favorite as IsFavoriteonDevice. Null references print as "null".
    return "Session{"
        + "SessionID=" + sessionId
        + ", SessionNumber=" + sessionNumber
        + ", Title=" + title
        + ", Description=" + description
        + ", DetailHTML=" + bodyHtml
        + ", RoomNumber=" + room
        + ", SessionDate=" + date
        + ", StartTime=" + startTime
        + ", EndTime=" + endTime
        + ", MapX=" + mapX
        + ", MapY=" + mapY
        + ", Capacity=" + capacity
        + ", MapID=" + mapId
        + ", SessionTypeID=" + sessionTypeId
        + ", IsFavoriteonDevice=" + favorite
        + ", DateSortID=" + dateSortId
        + ", TimeSortID=" + timeSortId
        + ", ParentID=" + parentId
        + ", SpeakerCount=" + speakerCount
        + ", SavedNote=" + savedNote
        + ", IsRegistered=" + registered
        + ", EnableQnA=" + qnaEnabled
        + ", SessionType=" + sessionType
        + ", IsFavorite=" + isFavorite
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against the abstract Session type, not this class, and reads the other side through
    // its getters, so any Session subclass with the same values compares equal.
    if (o instanceof Session) {
      Session that = (Session) o;
      // A reference field matches when both are null or when equals holds; primitives use ==. The
      // chain stops at the first difference. Every field compared here is also mixed into
      // hashCode, which keeps the two methods consistent.
      return this.sessionId == that.getSessionId()
           && ((this.sessionNumber == null) ? (that.getSessionNumber() == null) : this.sessionNumber.equals(that.getSessionNumber()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.bodyHtml == null) ? (that.getBodyHtml() == null) : this.bodyHtml.equals(that.getBodyHtml()))
           && ((this.room == null) ? (that.getRoom() == null) : this.room.equals(that.getRoom()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.startTime == null) ? (that.getStartTime() == null) : this.startTime.equals(that.getStartTime()))
           && ((this.endTime == null) ? (that.getEndTime() == null) : this.endTime.equals(that.getEndTime()))
           && ((this.mapX == null) ? (that.getMapX() == null) : this.mapX.equals(that.getMapX()))
           && ((this.mapY == null) ? (that.getMapY() == null) : this.mapY.equals(that.getMapY()))
           && ((this.capacity == null) ? (that.getCapacity() == null) : this.capacity.equals(that.getCapacity()))
           && ((this.mapId == null) ? (that.getMapId() == null) : this.mapId.equals(that.getMapId()))
           && ((this.sessionTypeId == null) ? (that.getSessionTypeId() == null) : this.sessionTypeId.equals(that.getSessionTypeId()))
           && this.favorite == that.isFavorite()
           && this.dateSortId == that.getDateSortId()
           && this.timeSortId == that.getTimeSortId()
           && ((this.parentId == null) ? (that.getParentId() == null) : this.parentId.equals(that.getParentId()))
           && ((this.speakerCount == null) ? (that.getSpeakerCount() == null) : this.speakerCount.equals(that.getSpeakerCount()))
           && ((this.savedNote == null) ? (that.getSavedNote() == null) : this.savedNote.equals(that.getSavedNote()))
           && this.registered == that.isRegistered()
           && this.qnaEnabled == that.isQnaEnabled()
           && ((this.sessionType == null) ? (that.getSessionType() == null) : this.sessionType.equals(that.getSessionType()))
           && this.isFavorite == that.getIsFavorite();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow wraps silently and is part of the result. Example: sessionId 5 gives 1 * 1000003 =
    // 1000003, then 1000003 ^ 5 = 1000006 before the next field.
    int h = 1;
    h *= 1000003;
    h ^= sessionId;
    h *= 1000003;
    h ^= (sessionNumber == null) ? 0 : sessionNumber.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (bodyHtml == null) ? 0 : bodyHtml.hashCode();
    h *= 1000003;
    h ^= (room == null) ? 0 : room.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (startTime == null) ? 0 : startTime.hashCode();
    h *= 1000003;
    h ^= (endTime == null) ? 0 : endTime.hashCode();
    h *= 1000003;
    h ^= (mapX == null) ? 0 : mapX.hashCode();
    h *= 1000003;
    h ^= (mapY == null) ? 0 : mapY.hashCode();
    h *= 1000003;
    h ^= (capacity == null) ? 0 : capacity.hashCode();
    h *= 1000003;
    h ^= (mapId == null) ? 0 : mapId.hashCode();
    h *= 1000003;
    h ^= (sessionTypeId == null) ? 0 : sessionTypeId.hashCode();
    h *= 1000003;
    // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= favorite ? 1231 : 1237;
    h *= 1000003;
    h ^= dateSortId;
    h *= 1000003;
    h ^= timeSortId;
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (speakerCount == null) ? 0 : speakerCount.hashCode();
    h *= 1000003;
    h ^= (savedNote == null) ? 0 : savedNote.hashCode();
    h *= 1000003;
    h ^= registered ? 1231 : 1237;
    h *= 1000003;
    h ^= qnaEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= (sessionType == null) ? 0 : sessionType.hashCode();
    h *= 1000003;
    // isFavorite goes in as its raw int value, like the other primitive ints.
    h ^= isFavorite;
    return h;
  }

  /**
   * Android rebuilds sessions from a Parcel through this field, so it must stay public, static and
   * named CREATOR.
   */
  public static final Parcelable.Creator<AutoValue_Session> CREATOR = new Parcelable.Creator<AutoValue_Session>() {
    @Override
    public AutoValue_Session createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each read fills the constructor parameter in
      // the same position. Skipping a field or reading the wrong kind shifts every later value. A
      // boolean comes back true only for the int 1, matching the 1/0 that writeToParcel writes.
      return new AutoValue_Session(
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
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt(),
          in.readInt(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readString(),
          in.readInt());
    }

    @Override
    public AutoValue_Session[] newArray(int size) {
      // Returns an array of the given size with every slot null, for readers that rebuild arrays
      // of sessions.
      return new AutoValue_Session[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in exactly the constructor order; flags is not used. Any field added or moved here
    // must be added or moved at the same position in createFromParcel.
    dest.writeInt(sessionId);
    dest.writeString(sessionNumber);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(bodyHtml);
    dest.writeString(room);
    dest.writeString(date);
    dest.writeString(startTime);
    dest.writeString(endTime);
    dest.writeString(mapX);
    dest.writeString(mapY);
    // writeValue tags the value with its type and handles null, which writeInt could not do for a
    // boxed Integer.
    dest.writeValue(capacity);
    dest.writeValue(mapId);
    dest.writeValue(sessionTypeId);
    // A boolean goes out as 1 or 0; createFromParcel turns 1 back into true and anything else into
    // false.
    dest.writeInt(favorite ? 1 : 0);
    dest.writeInt(dateSortId);
    dest.writeInt(timeSortId);
    dest.writeValue(parentId);
    dest.writeValue(speakerCount);
    dest.writeString(savedNote);
    dest.writeInt(registered ? 1 : 0);
    dest.writeInt(qnaEnabled ? 1 : 0);
    dest.writeString(sessionType);
    dest.writeInt(isFavorite);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }
}
