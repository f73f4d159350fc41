/*
 * Immutable map entry keyed by a primitive id, with boxed zoom limits and step, an enabled flag,
 * name, URL and sort order that may each be null. equals and hashCode span all eight fields with
 * null-safe comparison. For Parcel transport the id goes through writeInt, while boxed fields use
 * writeValue, which records a type tag so null survives. CREATOR reads everything back in the same
 * order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable map row; all but the id may be null.
 */
final class AutoValue_Map extends Map {

  private final int id;
  private final Integer min;
  private final Integer max;
  private final Integer step;
  private final Boolean enabled;
  private final String name;
  private final String url;
  private final Integer order;

  AutoValue_Map(
      int id,
      Integer min,
      Integer max,
      Integer step,
      Boolean enabled,
      String name,
      String url,
      Integer order) {
    this.id = id;
    this.min = min;
    this.max = max;
    this.step = step;
    this.enabled = enabled;
    this.name = name;
    this.url = url;
    this.order = order;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public Integer getMin() {
    return min;
  }

  @Override
  public Integer getMax() {
    return max;
  }

  @Override
  public Integer getStep() {
    return step;
  }

  @Override
  public Boolean getEnabled() {
    return enabled;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Integer getOrder() {
    return order;
  }

  /**
   * Prints labels such as mapid, MinZoom and MapURL rather than the Java field names.
   */
  @Override
  public String toString() {
    return "Map{"
        + "mapid=" + id
        + ", MinZoom=" + min
        + ", MaxZoom=" + max
        + ", ZoomStep=" + step
        + ", IsEnabled=" + enabled
        + ", MapName=" + name
        + ", MapURL=" + url
        + ", SortOrder=" + order
        + "}";
  }

  /**
   * Boolean and Integer fields are compared with equals, so boxed values with the same content
   * match regardless of identity. A null on one side matches only a null on the other.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Map) {
      Map that = (Map) o;
      return this.id == that.getId()
           && ((this.min == null) ? (that.getMin() == null) : this.min.equals(that.getMin()))
           && ((this.max == null) ? (that.getMax() == null) : this.max.equals(that.getMax()))
           && ((this.step == null) ? (that.getStep() == null) : this.step.equals(that.getStep()))
           && ((this.enabled == null) ? (that.getEnabled() == null) : this.enabled.equals(that.getEnabled()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.order == null) ? (that.getOrder() == null) : this.order.equals(that.getOrder()));
    }
    return false;
  }

  /**
   * enabled contributes Boolean.hashCode, which is 1231 for true and 1237 for false, while null
   * contributes 0, so the three states hash apart.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (min == null) ? 0 : min.hashCode();
    h *= 1000003;
    h ^= (max == null) ? 0 : max.hashCode();
    h *= 1000003;
    h ^= (step == null) ? 0 : step.hashCode();
    h *= 1000003;
    h ^= (enabled == null) ? 0 : enabled.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (order == null) ? 0 : order.hashCode();
    return h;
  }

  /**
   * Boxed fields are read with readValue and cast. The cast holds for the Integer or Boolean that
   * writeValue stored and passes null through, so a missing zoom or order comes back as null
   * rather than 0.
   */
  public static final Parcelable.Creator<AutoValue_Map> CREATOR = new Parcelable.Creator<AutoValue_Map>() {
    @Override
    public AutoValue_Map createFromParcel(Parcel in) {
      return new AutoValue_Map(
          in.readInt(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Boolean) in.readValue(Boolean.class.getClassLoader()),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_Map[] newArray(int size) {
      return new AutoValue_Map[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue is what lets null boxed values be written at all; writeInt would unbox and throw
    // NullPointerException on a null min or order.
    dest.writeInt(id);
    dest.writeValue(min);
    dest.writeValue(max);
    dest.writeValue(step);
    dest.writeValue(enabled);
    dest.writeString(name);
    dest.writeString(url);
    dest.writeValue(order);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
