/*
 * Stores the five values of one mapped product type row as its constructor receives them, and
 * returns each unchanged from the getter that ProductType.Builder declares.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One mapped product type row, before build().
 */
final class PagedRecordImpl extends ProductType.Builder {

  /**
   * Boxed so it can be null; productId and productCount are primitive longs and cannot.
   */
  private final Integer productTypeId;
  private final String productTypeName;
  private final long productId;
  private final String imageName;
  private final long productCount;

  /**
   * The parameter order matches the getter order.
   */
  PagedRecordImpl(
      Integer productTypeId,
      String productTypeName,
      long productId,
      String imageName,
      long productCount) {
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
  public long getProductId() {
    return productId;
  }

  @Override
  public String getImageName() {
    return imageName;
  }

  @Override
  public long getProductCount() {
    return productCount;
  }
}
