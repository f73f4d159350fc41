/*
 * An immutable value holder for a venue. It compares and hashes by every field, so two records
 * with the same values are equal.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable venue record, in the column order VenueCursorMapper reads.
 */
final class VenueRecordImpl implements Venue.VenueRecord {

  private final long id;
  private final String name;
  private final String label;
  private final Integer number;
  private final String slug;
  private final Integer level;
  private final String tag;
  private final long timestamp;

  VenueRecordImpl(
      long id,
      String name,
      String label,
      Integer number,
      String slug,
      Integer level,
      String tag,
      long timestamp) {
    this.id = id;
    this.name = name;
    this.label = label;
    this.number = number;
    this.slug = slug;
    this.level = level;
    this.tag = tag;
    this.timestamp = timestamp;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public Integer getNumber() {
    return number;
  }

  @Override
  public String getSlug() {
    return slug;
  }

  @Override
  public Integer getLevel() {
    return level;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // A null field prints as the word null. For example, a record with id 3 and no name gives
    // "VenueRecord{id=3, name=null, ...}".
    return "VenueRecord{"
        + "id=" + id
        + ", name=" + name
        + ", label=" + label
        + ", number=" + number
        + ", slug=" + slug
        + ", level=" + level
        + ", tag=" + tag
        + ", timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Venue.VenueRecord, not only this class, and compares through the other record's
    // getters. The long fields use ==, and each nullable field counts as equal when both sides are
    // null.
    if (o instanceof Venue.VenueRecord) {
      Venue.VenueRecord that = (Venue.VenueRecord) o;
      return this.id == that.getId()
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
           && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
           && ((this.slug == null) ? (that.getSlug() == null) : this.slug.equals(that.getSlug()))
           && ((this.level == null) ? (that.getLevel() == null) : this.level.equals(that.getLevel()))
           && ((this.tag == null) ? (that.getTag() == null) : this.tag.equals(that.getTag()))
           && this.timestamp == that.getTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // taking 0 for null. Equal records therefore give equal hashes.
    int h = 1;
    h *= 1000003;
    // Folds a long into an int by XORing its high and low halves. For example, id 0x100000005
    // gives 1 ^ 0x100000005 = 0x100000004, which casts to 4.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (slug == null) ? 0 : slug.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : level.hashCode();
    h *= 1000003;
    h ^= (tag == null) ? 0 : tag.hashCode();
    h *= 1000003;
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    return h;
  }
}
