/*
 * Holds one content page row: a menu id and parent id, a name, title and subtitle, an HTML body
 * and a sort order, every one of them nullable. The row is immutable, compared by value over all
 * seven fields, and sent through Android Parcels. writeToParcel and CREATOR.createFromParcel share
 * a single positional layout, so adding or moving a field means changing both methods, as well as
 * equals, hashCode and toString.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable content page row; every property may be null.
 */
final class AutoValue_PublicMenu extends PublicMenu {

  private final Integer menuId;
  /**
   * parentId is a nullable Integer, so a row without a parent stores null rather than a sentinel
   * number.
   */
  private final Integer parentId;
  private final String name;
  private final String title;
  private final String subtitle;
  /**
   * html is held as a raw String, and nothing here escapes, parses or checks it.
   */
  private final String html;
  private final Integer sortOrder;

  AutoValue_PublicMenu(
      Integer menuId,
      Integer parentId,
      String name,
      String title,
      String subtitle,
      String html,
      Integer sortOrder) {
    this.menuId = menuId;
    this.parentId = parentId;
    this.name = name;
    this.title = title;
    this.subtitle = subtitle;
    this.html = html;
    this.sortOrder = sortOrder;
  }

  @Override
  public Integer getMenuId() {
    return menuId;
  }

  @Override
  public Integer getParentId() {
    return parentId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getHtml() {
    return html;
  }

  @Override
  public Integer getSortOrder() {
    return sortOrder;
  }

  @Override
  public String toString() {
    // The printed keys differ from the field names, for example MenuID, MenuName, MenuSubTitle and
    // HTML, and the full HTML body is included in the output.
    return "PublicMenu{"
        + "MenuID=" + menuId
        + ", ParentID=" + parentId
        + ", MenuName=" + name
        + ", MenuTitle=" + title
        + ", MenuSubTitle=" + subtitle
        + ", HTML=" + html
        + ", SortOrder=" + sortOrder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublicMenu) {
      PublicMenu that = (PublicMenu) o;
      // The comparison goes through the PublicMenu getters, field by field and null-safely, so any
      // PublicMenu subtype with the same seven values is equal.
      return ((this.menuId == null) ? (that.getMenuId() == null) : this.menuId.equals(that.getMenuId()))
           && ((this.parentId == null) ? (that.getParentId() == null) : this.parentId.equals(that.getParentId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.subtitle == null) ? (that.getSubtitle() == null) : this.subtitle.equals(that.getSubtitle()))
           && ((this.html == null) ? (that.getHtml() == null) : this.html.equals(that.getHtml()))
           && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null adding
    // 0; int overflow wraps silently.
    h ^= (menuId == null) ? 0 : menuId.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h *= 1000003;
    h ^= (html == null) ? 0 : html.hashCode();
    h *= 1000003;
    h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_PublicMenu> CREATOR = new Parcelable.Creator<AutoValue_PublicMenu>() {
    @Override
    public AutoValue_PublicMenu createFromParcel(Parcel in) {
      // The values are read in the write sequence: two Integers through readValue, four strings,
      // then the sort order through readValue.
      return new AutoValue_PublicMenu(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_PublicMenu[] newArray(int size) {
      return new AutoValue_PublicMenu[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // menuId, parentId and sortOrder use writeValue so that their nulls survive the round trip.
    dest.writeValue(menuId);
    dest.writeValue(parentId);
    dest.writeString(name);
    dest.writeString(title);
    dest.writeString(subtitle);
    dest.writeString(html);
    dest.writeValue(sortOrder);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the flattened data holds no file descriptors.
    return 0;
  }
}
