/*
 * Holds one product type entry: a type id and name, a product id, an image name and a product
 * count, all of them nullable. An instance never changes after construction, compares by value
 * over all five fields, and travels through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same sequence, because a Parcel has no
 * field names and is read back by position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable product type with its product count.
 */
final class AutoValue_ProductType extends ProductType {

  /**
   * All three numbers are boxed Integers, so a null productCount is a different value from 0 in
   * equals.
   */
  private final Integer productTypeId;
  private final String productTypeName;
  private final Integer productId;
  private final String imageName;
  private final Integer productCount;

  AutoValue_ProductType(
      Integer productTypeId,
      String productTypeName,
      Integer productId,
      String imageName,
      Integer productCount) {
    this.productTypeId = productTypeId;
    this.productTypeName = productTypeName;
    this.productId = productId;
    this.imageName = imageName;
    this.productCount = productCount;
  }

  @Override
  public Integer getProductTypeId() {
    return productTypeId;
  }

  @Override
  public String getProductTypeName() {
    return productTypeName;
  }

  @Override
  public Integer getProductId() {
    return productId;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public Integer getProductCount() {
    return productCount;
  }

  @Override
  public String toString() {
    // The printed keys use forms such as ProductTypeID and ProductCount in place of the Java field
    // names.
    return "ProductType{"
        + "ProductTypeID=" + productTypeId
        + ", ProductTypeName=" + productTypeName
        + ", ProductID=" + productId
        + ", ImageName=" + imageName
        + ", ProductCount=" + productCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductType) {
      ProductType that = (ProductType) o;
      // Each of the five fields compares null-safely through the ProductType getters, so a null
      // equals only a null and any ProductType subtype can match.
      return ((this.productTypeId == null) ? (that.getProductTypeId() == null) : this.productTypeId.equals(that.getProductTypeId()))
           && ((this.productTypeName == null) ? (that.getProductTypeName() == null) : this.productTypeName.equals(that.getProductTypeName()))
           && ((this.productId == null) ? (that.getProductId() == null) : this.productId.equals(that.getProductId()))
           && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
           && ((this.productCount == null) ? (that.getProductCount() == null) : this.productCount.equals(that.getProductCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash uses the same multiply-by-1000003-then-XOR chain for each field, and a null
    // contributes 0 after its multiply.
    h ^= (productTypeId == null) ? 0 : productTypeId.hashCode();
    h *= 1000003;
    h ^= (productTypeName == null) ? 0 : productTypeName.hashCode();
    h *= 1000003;
    h ^= (productId == null) ? 0 : productId.hashCode();
    h *= 1000003;
    h ^= (imageName == null) ? 0 : imageName.hashCode();
    h *= 1000003;
    h ^= (productCount == null) ? 0 : productCount.hashCode();
    return h;
  }

  public static final Parcelable.Creator<AutoValue_ProductType> CREATOR = new Parcelable.Creator<AutoValue_ProductType>() {
    @Override
    public AutoValue_ProductType createFromParcel(Parcel in) {
      // Three readValue calls alternate with two readString calls, matching the writeValue and
      // writeString sequence below; all five values may come back as null.
      return new AutoValue_ProductType(
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()),
          in.readString(),
          (Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public AutoValue_ProductType[] newArray(int size) {
      return new AutoValue_ProductType[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue is used for the Integers so that nulls are kept, while writeString handles null
    // strings itself.
    dest.writeValue(productTypeId);
    dest.writeString(productTypeName);
    dest.writeValue(productId);
    dest.writeString(imageName);
    dest.writeValue(productCount);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
