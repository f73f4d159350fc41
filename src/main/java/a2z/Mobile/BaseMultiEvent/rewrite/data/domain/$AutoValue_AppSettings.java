/*
 * Holds one settings row (id, name, value, description) as an immutable value in which every field
 * may be null. equals and hashCode both treat null as a value of its own. Two instances with the
 * same nulls in the same places are therefore equal and hash alike.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class $AutoValue_AppSettings extends AppSettings {

  private final Integer id;
  private final String name;
  private final String value;
  private final String description;

  $AutoValue_AppSettings(
      Integer id,
      String name,
      String value,
      String description) {
    this.id = id;
    this.name = name;
    this.value = value;
    this.description = description;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "AppSettings{"
        + "_id=" + id
        + ", MyName=" + name
        + ", MyValue=" + value
        + ", MyDescription=" + description
        + "}";
  }

  /**
   * Accepts any AppSettings, read through its getters, so an instance of another subclass compares
   * equal when all four values match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppSettings) {
      AppSettings that = (AppSettings) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, matching equals, which counts two nulls as equal.
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : value.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    return h;
  }

}
