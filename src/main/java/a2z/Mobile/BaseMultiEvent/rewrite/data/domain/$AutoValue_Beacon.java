/*
 * Holds one beacon record as an immutable value: an int id, a required uuid string, int major, and
 * nullable minor, name, region and row id. The constructor rejects a null uuid and stores
 * everything else as given. The getters return the stored fields, and equals and hashCode agree
 * with each other: both treat a null field as matching only null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * uuid is the only required reference. minor, beaconName, beaconRegion and rowId may be null.
 */
abstract class $AutoValue_Beacon extends Beacon {

  private final int beaconId;
  private final String uuid;
  private final int major;
  private final Integer minor;
  private final String beaconName;
  private final String beaconRegion;
  private final Integer rowId;

  $AutoValue_Beacon(
      int beaconId,
      String uuid,
      int major,
      Integer minor,
      String beaconName,
      String beaconRegion,
      Integer rowId) {
    this.beaconId = beaconId;
    // If uuid is null, the constructor throws before any instance exists, even though beaconId was
    // already assigned.
    if (uuid == null) {
      throw new NullPointerException("Null UUID");
    }
    this.uuid = uuid;
    this.major = major;
    // Only minor is boxed, so it can be absent while major always has a value. No nullable field
    // is checked here.
    this.minor = minor;
    this.beaconName = beaconName;
    this.beaconRegion = beaconRegion;
    this.rowId = rowId;
  }

  @Override
  public int getBeaconId() {
    return beaconId;
  }

  @Override
  public String getUuid() {
    return uuid;
  }

  @Override
  public int getMajor() {
    return major;
  }

  @Override
  public Integer getMinor() {
    return minor;
  }

  @Override
  public String getBeaconName() {
    return beaconName;
  }

  @Override
  public String getBeaconRegion() {
    return beaconRegion;
  }

  @Override
  public Integer getRowId() {
    return rowId;
  }

  @Override
  public String toString() {
    // A null nullable field prints as "null". rowId is printed under the label "_id".
    return "Beacon{"
        + "BeaconID=" + beaconId
        + ", UUID=" + uuid
        + ", Major=" + major
        + ", Minor=" + minor
        + ", BeaconName=" + beaconName
        + ", BeaconRegion=" + beaconRegion
        + ", _id=" + rowId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument or a non-Beacon fails instanceof and falls through to false. Any Beacon
    // subtype is compared through its getters.
    if (o instanceof Beacon) {
      Beacon that = (Beacon) o;
      // uuid needs no null guard because the constructor rejects null. The nullable fields use
      // null-aware checks, so two nulls match.
      return this.beaconId == that.getBeaconId()
           && this.uuid.equals(that.getUuid())
           && this.major == that.getMajor()
           && ((this.minor == null) ? (that.getMinor() == null) : this.minor.equals(that.getMinor()))
           && ((this.beaconName == null) ? (that.getBeaconName() == null) : this.beaconName.equals(that.getBeaconName()))
           && ((this.beaconRegion == null) ? (that.getBeaconRegion() == null) : this.beaconRegion.equals(that.getBeaconRegion()))
           && ((this.rowId == null) ? (that.getRowId() == null) : this.rowId.equals(that.getRowId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Worked example: with beaconId 7, h becomes 1000003 and then 1000003 ^ 7 = 1000004. Each
    // later field is mixed in by multiplying and then XORing.
    h *= 1000003;
    // Primitive ints are XORed in directly. Integer and String fields contribute their hashCode,
    // or 0 when null, which matches how equals treats nulls.
    h ^= beaconId;
    h *= 1000003;
    h ^= uuid.hashCode();
    h *= 1000003;
    h ^= major;
    h *= 1000003;
    h ^= (minor == null) ? 0 : minor.hashCode();
    h *= 1000003;
    h ^= (beaconName == null) ? 0 : beaconName.hashCode();
    h *= 1000003;
    h ^= (beaconRegion == null) ? 0 : beaconRegion.hashCode();
    h *= 1000003;
    h ^= (rowId == null) ? 0 : rowId.hashCode();
    return h;
  }

}
