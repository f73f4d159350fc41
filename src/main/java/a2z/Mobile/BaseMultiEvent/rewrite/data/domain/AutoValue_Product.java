/*
 * Holds one product with a primitive int id, a nullable Integer booth id and sort order, and
 * eleven nullable strings for its name, number, texts, images, price and attributes. Instances are
 * fixed after construction and compare by value over all fourteen fields. They are flattened into
 * an Android Parcel by writeToParcel and rebuilt by CREATOR. The two methods share one positional
 * layout, so every field change must be made in both of them, and in equals, hashCode and toString
 * too.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable product. References may be null.
 */
final class AutoValue_Product extends Product {

  /**
   * id is a primitive int and cannot be null, whereas boothId and sortOrder are boxed Integers and
   * may be null.
   */
  private final int id;
  private final Integer boothId;
  private final String name;
  private final String productNumber;
  private final String description;
  private final String summary;
  private final String imageName;
  private final String thumbnailName;
  /**
   * price is held as a String, and nothing here parses it as a number. currency and unit are
   * separate strings beside it.
   */
  private final String price;
  private final String currency;
  private final String unit;
  private final String brand;
  private final String color;
  private final Integer sortOrder;

  AutoValue_Product(
      int id,
      Integer boothId,
      String name,
      String productNumber,
      String description,
      String summary,
      String imageName,
      String thumbnailName,
      String price,
      String currency,
      String unit,
      String brand,
      String color,
      Integer sortOrder) {
    this.id = id;
    this.boothId = boothId;
    this.name = name;
    this.productNumber = productNumber;
    this.description = description;
    this.summary = summary;
    this.imageName = imageName;
    this.thumbnailName = thumbnailName;
    this.price = price;
    this.currency = currency;
    this.unit = unit;
    this.brand = brand;
    this.color = color;
    this.sortOrder = sortOrder;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public Integer getBoothId() {
    return boothId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getProductNumber() {
    return productNumber;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public String getThumbnailName() {
    return thumbnailName;
  }

  @Override
  public String getPrice() {
    return price;
  }

  @Override
  public String getCurrency() {
    return currency;
  }

  @Override
  public String getUnit() {
    return unit;
  }

  @Override
  public String getBrand() {
    return brand;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public Integer getSortOrder() {
    return sortOrder;
  }

  @Override
  public String toString() {
    // Several printed keys differ from the field names: id prints as ProductID, name as
    // ProductName1 and description as ProductDescription1.
    return "Product{"
        + "ProductID=" + id
        + ", BoothID=" + boothId
        + ", ProductName1=" + name
        + ", ProductNumber=" + productNumber
        + ", ProductDescription1=" + description
        + ", ProductSummary=" + summary
        + ", ImageName=" + imageName
        + ", ThumbnailName=" + thumbnailName
        + ", Price=" + price
        + ", Currency=" + currency
        + ", Unit=" + unit
        + ", Brand=" + brand
        + ", Color=" + color
        + ", SortOrder=" + sortOrder
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      // id compares by ==, and every other field compares null-safely through the Product getters,
      // so any Product subtype with matching values is equal.
      return this.id == that.getId()
           && ((this.boothId == null) ? (that.getBoothId() == null) : this.boothId.equals(that.getBoothId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.productNumber == null) ? (that.getProductNumber() == null) : this.productNumber.equals(that.getProductNumber()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.summary == null) ? (that.getSummary() == null) : this.summary.equals(that.getSummary()))
           && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
           && ((this.thumbnailName == null) ? (that.getThumbnailName() == null) : this.thumbnailName.equals(that.getThumbnailName()))
           && ((this.price == null) ? (that.getPrice() == null) : this.price.equals(that.getPrice()))
           && ((this.currency == null) ? (that.getCurrency() == null) : this.currency.equals(that.getCurrency()))
           && ((this.unit == null) ? (that.getUnit() == null) : this.unit.equals(that.getUnit()))
           && ((this.brand == null) ? (that.getBrand() == null) : this.brand.equals(that.getBrand()))
           && ((this.color == null) ? (that.getColor() == null) : this.color.equals(that.getColor()))
           && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The primitive id is XORed in as its own value, with no hashCode call.
    h ^= id;
    h *= 1000003;
    h ^= (boothId == null) ? 0 : boothId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (productNumber == null) ? 0 : productNumber.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (summary == null) ? 0 : summary.hashCode();
    h *= 1000003;
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    h *= 1000003;
    h ^= (thumbnailName == null) ? 0 : thumbnailName.hashCode();
    h *= 1000003;
    h ^= (price == null) ? 0 : price.hashCode();
    h *= 1000003;
    h ^= (currency == null) ? 0 : currency.hashCode();
    h *= 1000003;
    h ^= (unit == null) ? 0 : unit.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : brand.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : color.hashCode();
    h *= 1000003;
    // A null sortOrder adds 0, and so does an Integer 0, whose hashCode is 0. Two products that
    // differ only by a null versus a 0 sort order therefore hash alike, yet equals still tells
    // them apart.
    h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
    @Override
    public AutoValue_Product createFromParcel(Parcel in) {
      // The values are read in the write sequence, readInt for the primitive id and readValue for
      // the two nullable Integers. A mismatch here would shift every string that follows.
      return new AutoValue_Product(
          in.readInt(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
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
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_Product[] newArray(int size) {
      return new AutoValue_Product[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write sequence is id, boothId, then the eleven strings in field order, then sortOrder.
    // createFromParcel depends on exactly this sequence.
    dest.writeInt(id);
    dest.writeValue(boothId);
    dest.writeString(name);
    dest.writeString(productNumber);
    dest.writeString(description);
    dest.writeString(summary);
    dest.writeString(imageName);
    dest.writeString(thumbnailName);
    dest.writeString(price);
    dest.writeString(currency);
    dest.writeString(unit);
    dest.writeString(brand);
    dest.writeString(color);
    dest.writeValue(sortOrder);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }
}
