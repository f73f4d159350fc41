/*
 * Holds one navigation entry: a nullable Integer id and parent id, an int level and order, two
 * boolean flags (isDefault and visible) and seven nullable strings. Instances are fixed at
 * construction, compared field by field, and sent through Android Parcels. writeToParcel sets the
 * parcel layout and CREATOR must read it back in the same sequence. Adding, removing or reordering
 * a field therefore means editing both methods together, and the same goes for equals, hashCode
 * and toString so that they keep covering every field.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable Navigation row. References may be null.
 */
final class AutoValue_Navigation extends Navigation {

  private final Integer id;
  /**
   * level and order are primitive ints compared with ==, while id and parentId are boxed and may
   * be null.
   */
  private final int level;
  private final String name;
  private final boolean isDefault;
  private final int order;
  private final String title;
  private final String type;
  private final String value;
  private final String icon;
  private final String imageName;
  private final Integer parentId;
  private final String menuId;
  private final boolean visible;

  AutoValue_Navigation(
      Integer id,
      int level,
      String name,
      boolean isDefault,
      int order,
      String title,
      String type,
      String value,
      String icon,
      String imageName,
      Integer parentId,
      String menuId,
      boolean visible) {
    this.id = id;
    this.level = level;
    this.name = name;
    this.isDefault = isDefault;
    this.order = order;
    this.title = title;
    this.type = type;
    this.value = value;
    this.icon = icon;
    this.imageName = imageName;
    this.parentId = parentId;
    this.menuId = menuId;
    this.visible = visible;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public int getLevel() {
    return level;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public int getOrder() {
    return order;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String getIcon() {
    return icon;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public Integer getParentId() {
    return parentId;
  }

  @Override
  public String getMenuId() {
    return menuId;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    // Several printed keys differ from the field names: id prints as NavigationID, order as
    // SortOrder, parentId as ParentID and visible as IsVisible.
    return "Navigation{"
        + "NavigationID=" + id
        + ", Level=" + level
        + ", Name=" + name
        + ", IsDefault=" + isDefault
        + ", SortOrder=" + order
        + ", Title=" + title
        + ", Type=" + type
        + ", Value=" + value
        + ", Icon=" + icon
        + ", ImageName=" + imageName
        + ", ParentID=" + parentId
        + ", MenuID=" + menuId
        + ", IsVisible=" + visible
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object through the Navigation getters, so any Navigation
    // subtype can match. Primitives compare by ==, and references compare null-safely, with null
    // equal only to null.
    if (o instanceof Navigation) {
      Navigation that = (Navigation) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && this.level == that.getLevel()
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && this.isDefault == that.isDefault()
           && this.order == that.getOrder()
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()))
           && ((this.icon == null) ? (that.getIcon() == null) : this.icon.equals(that.getIcon()))
           && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
           && ((this.parentId == null) ? (that.getParentId() == null) : this.parentId.equals(that.getParentId()))
           && ((this.menuId == null) ? (that.getMenuId() == null) : this.menuId.equals(that.getMenuId()))
           && this.visible == that.isVisible();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    // level is XORed in as its own int value, with no hashCode call; order is handled the same way
    // below.
    h ^= level;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // Booleans fold in as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    // For example, flipping visible alone changes the final XOR operand from 1231 to 1237, so the
    // hash changes.
    h ^= isDefault ? 1231 : 1237;
    h *= 1000003;
    h ^= order;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : value.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (menuId == null) ? 0 : menuId.hashCode();
    h *= 1000003;
    h ^= visible ? 1231 : 1237;
    return h;
  }

  public static final Parcelable.Creator<AutoValue_Navigation> CREATOR = new Parcelable.Creator<AutoValue_Navigation>() {
    @Override
    public AutoValue_Navigation createFromParcel(Parcel in) {
      // The arguments are read in exactly the sequence that writeToParcel wrote them; any mismatch
      // would shift every later value into the wrong field.
      return new AutoValue_Navigation(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readInt(),
          in.readString(),
          in.readInt() == 1,
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_Navigation[] newArray(int size) {
      return new AutoValue_Navigation[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeInt(level);
    dest.writeString(name);
    // There is no direct boolean write here, so each flag is stored as the int 1 or 0.
    dest.writeInt(isDefault ? 1 : 0);
    dest.writeInt(order);
    dest.writeString(title);
    dest.writeString(type);
    dest.writeString(value);
    dest.writeString(icon);
    dest.writeString(imageName);
    dest.writeValue(parentId);
    dest.writeString(menuId);
    dest.writeInt(visible ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the flattened data holds no file descriptors.
    return 0;
  }
}
