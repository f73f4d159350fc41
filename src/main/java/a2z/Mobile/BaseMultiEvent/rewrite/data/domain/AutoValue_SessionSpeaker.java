/*
 * Holds one immutable speaker record and passes it between Android components as a Parcelable.
 * Equality and hashing cover the int id and all ten texts. The parcel pair writes and reads them
 * in constructor order, the id first and then each String in turn, so both methods must change
 * together.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable speaker. The texts may be null.
 */
final class AutoValue_SessionSpeaker extends SessionSpeaker {

  /**
   * The only primitive field; every other field is a String that may be null.
   */
  private final int speakerId;
  private final String prefix;
  private final String firstName;
  private final String middleName;
  private final String lastName;
  private final String suffix;
  private final String title;
  private final String company;
  private final String profile;
  private final String imageName;
  private final String detailHtml;

  /**
   * Package-private. CREATOR calls it with parcel values, so this parameter order fixes the parcel
   * order.
   */
  AutoValue_SessionSpeaker(
      int speakerId,
      String prefix,
      String firstName,
      String middleName,
      String lastName,
      String suffix,
      String title,
      String company,
      String profile,
      String imageName,
      String detailHtml) {
    this.speakerId = speakerId;
    this.prefix = prefix;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.suffix = suffix;
    this.title = title;
    this.company = company;
    this.profile = profile;
    this.imageName = imageName;
    this.detailHtml = detailHtml;
  }

  @Override
  public int getSpeakerId() {
    return speakerId;
  }

  @Override
  public String getPrefix() {
    return prefix;
  }

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public String getMiddleName() {
    return middleName;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String getSuffix() {
    return suffix;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getCompany() {
    return company;
  }

  @Override
  public String getProfile() {
    return profile;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public String getDetailHtml() {
    return detailHtml;
  }

  @Override
  public String toString() {
    // Labels use column-style names, with detailHtml shown as DetailHTML; a null text prints as
    // "null".
    return "SessionSpeaker{"
        + "SpeakerID=" + speakerId
        + ", Prefix=" + prefix
        + ", FirstName=" + firstName
        + ", MiddleName=" + middleName
        + ", LastName=" + lastName
        + ", Suffix=" + suffix
        + ", Title=" + title
        + ", Company=" + company
        + ", Profile=" + profile
        + ", ImageName=" + imageName
        + ", DetailHTML=" + detailHtml
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SessionSpeaker and reads it through its getters, so another subclass with the
    // same values counts as equal.
    if (o instanceof SessionSpeaker) {
      SessionSpeaker that = (SessionSpeaker) o;
      // Each text is compared null-safely: two nulls are equal, but a null and a non-null are not.
      // The id is compared with ==.
      return this.speakerId == that.getSpeakerId()
           && ((this.prefix == null) ? (that.getPrefix() == null) : this.prefix.equals(that.getPrefix()))
           && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
           && ((this.middleName == null) ? (that.getMiddleName() == null) : this.middleName.equals(that.getMiddleName()))
           && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()))
           && ((this.suffix == null) ? (that.getSuffix() == null) : this.suffix.equals(that.getSuffix()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.company == null) ? (that.getCompany() == null) : this.company.equals(that.getCompany()))
           && ((this.profile == null) ? (that.getProfile() == null) : this.profile.equals(that.getProfile()))
           && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
           && ((this.detailHtml == null) ? (that.getDetailHtml() == null) : this.detailHtml.equals(that.getDetailHtml()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each field's hash, with null giving 0. Example:
    // speakerId 2 turns 1000003 into 1000003 ^ 2 = 1000001 before the prefix is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= speakerId;
    h *= 1000003;
    h ^= (prefix == null) ? 0 : prefix.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (middleName == null) ? 0 : middleName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= (suffix == null) ? 0 : suffix.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (company == null) ? 0 : company.hashCode();
    h *= 1000003;
    h ^= (profile == null) ? 0 : profile.hashCode();
    h *= 1000003;
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    h *= 1000003;
    h ^= (detailHtml == null) ? 0 : detailHtml.hashCode();
    return h;
  }

  /**
   * Must be public, static and named CREATOR so Android can rebuild speakers from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_SessionSpeaker> CREATOR = new Parcelable.Creator<AutoValue_SessionSpeaker>() {
    @Override
    public AutoValue_SessionSpeaker createFromParcel(Parcel in) {
      // Arguments are evaluated left to right: one readInt for the id, then ten readString calls
      // in the order writeToParcel wrote them.
      return new AutoValue_SessionSpeaker(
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
          in.readString());
    }

    @Override
    public AutoValue_SessionSpeaker[] newArray(int size) {
      return new AutoValue_SessionSpeaker[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null and readString returns it as null, so null texts survive the round
    // trip; flags is not used.
    dest.writeInt(speakerId);
    dest.writeString(prefix);
    dest.writeString(firstName);
    dest.writeString(middleName);
    dest.writeString(lastName);
    dest.writeString(suffix);
    dest.writeString(title);
    dest.writeString(company);
    dest.writeString(profile);
    dest.writeString(imageName);
    dest.writeString(detailHtml);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so this returns 0.
    return 0;
  }
}
