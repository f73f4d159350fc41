/*
 * Immutable four-property value (id, sort order, key, value), each of which may be null, with
 * null-tolerant value equality, a matching hash and a labelled toString.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable Interface row; every property may be null.
 */
final class AutoValue_Interface extends Interface {

  private final Integer id;
  private final Integer sortOrder;
  private final String key;
  private final String value;

  AutoValue_Interface(
      Integer id,
      Integer sortOrder,
      String key,
      String value) {
    this.id = id;
    this.sortOrder = sortOrder;
    this.key = key;
    this.value = value;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public Integer getSortOrder() {
    return sortOrder;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Interface{"
        + "InterfaceID=" + id
        + ", SortOrder=" + sortOrder
        + ", InterfaceKey=" + key
        + ", InterfaceValue=" + value
        + "}";
  }

  /**
   * Integers are compared with equals rather than ==, since separate boxed Integer objects outside
   * the small cached range, such as two holding 1000, are not identical. Two nulls on the same
   * property count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Interface) {
      Interface that = (Interface) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()))
           && ((this.key == null) ? (that.getKey() == null) : this.key.equals(that.getKey()))
           && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()));
    }
    return false;
  }

  /**
   * Each null adds 0, so an instance with every property null hashes to 1000003 multiplied by
   * itself four times in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : key.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : value.hashCode();
    return h;
  }
}
