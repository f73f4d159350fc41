/*
 * Value type for one beacon message that implements equality, hashing, a readable toString and
 * Parcel support over the same eight properties. The constructor, equals, hashCode, toString,
 * writeToParcel and CREATOR all list the properties in the same order, and adding a property means
 * updating each of them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable BeaconMessage row. The texts may be null.
 */
final class AutoValue_BeaconMessage extends BeaconMessage {

  private final int id;
  private final String title;
  private final String shortText;
  private final String text;
  private final String deepLink;
  private final String targetId;
  private final int maxDeliveries;
  private final int intervalMinutes;

  AutoValue_BeaconMessage(
      int id,
      String title,
      String shortText,
      String text,
      String deepLink,
      String targetId,
      int maxDeliveries,
      int intervalMinutes) {
    this.id = id;
    this.title = title;
    this.shortText = shortText;
    this.text = text;
    this.deepLink = deepLink;
    this.targetId = targetId;
    this.maxDeliveries = maxDeliveries;
    this.intervalMinutes = intervalMinutes;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getShortText() {
    return shortText;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getDeepLink() {
    return deepLink;
  }

  @Override
  public String getTargetId() {
    return targetId;
  }

  @Override
  public int getMaxDeliveries() {
    return maxDeliveries;
  }

  @Override
  public int getIntervalMinutes() {
    return intervalMinutes;
  }

  @Override
  public String toString() {
    // The labels follow column names such as MessageID and TargetID rather than the field names,
    // and a null text prints as the word null.
    return "BeaconMessage{"
        + "MessageID=" + id
        + ", Title=" + title
        + ", ShortText=" + shortText
        + ", Text=" + text
        + ", DeepLink=" + deepLink
        + ", TargetID=" + targetId
        + ", MaxDeliveries=" + maxDeliveries
        + ", IntervalMinutes=" + intervalMinutes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BeaconMessage and reads the other side through its getters, so a message equals
    // another implementation that holds the same values.
    if (o instanceof BeaconMessage) {
      BeaconMessage that = (BeaconMessage) o;
      // Ints compare with ==. Each string is equal when both are null or when equals() matches, so
      // a null title equals only another null title.
      return this.id == that.getId()
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.shortText == null) ? (that.getShortText() == null) : this.shortText.equals(that.getShortText()))
           && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
           && ((this.deepLink == null) ? (that.getDeepLink() == null) : this.deepLink.equals(that.getDeepLink()))
           && ((this.targetId == null) ? (that.getTargetId() == null) : this.targetId.equals(that.getTargetId()))
           && this.maxDeliveries == that.getMaxDeliveries()
           && this.intervalMinutes == that.getIntervalMinutes();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in equals order, multiplies by 1000003 and XORs in that
    // property's hash, counting null as 0 and letting int overflow wrap. With id 5, the first step
    // gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006; later multiplications overflow.
    // Equal messages hash alike because both methods use the same eight properties.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (shortText == null) ? 0 : shortText.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (deepLink == null) ? 0 : deepLink.hashCode();
    h *= 1000003;
    h ^= (targetId == null) ? 0 : targetId.hashCode();
    h *= 1000003;
    h ^= maxDeliveries;
    h *= 1000003;
    h ^= intervalMinutes;
    return h;
  }

  /**
   * Reads the ints and strings in exactly the order writeToParcel wrote them; readString returns
   * null where a null string was written.
   */
  public static final Parcelable.Creator<AutoValue_BeaconMessage> CREATOR = new Parcelable.Creator<AutoValue_BeaconMessage>() {
    @Override
    public AutoValue_BeaconMessage createFromParcel(Parcel in) {
      return new AutoValue_BeaconMessage(
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_BeaconMessage[] newArray(int size) {
      return new AutoValue_BeaconMessage[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeString(shortText);
    dest.writeString(text);
    dest.writeString(deepLink);
    dest.writeString(targetId);
    dest.writeInt(maxDeliveries);
    dest.writeInt(intervalMinutes);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
