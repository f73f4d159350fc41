/*
 * Holds the nine values of one mapped media row exactly as its constructor receives them, and
 * returns each one unchanged and unchecked from the getter that MediaLibrary.Builder declares for
 * it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One mapped media row, before build().
 */
final class DetailImpl extends MediaLibrary.Builder {

  /**
   * Boxed so that a row without an id can carry null; coId and boothId are primitives and cannot.
   */
  private final Integer rowId;
  private final int coId;
  private final int boothId;
  private final String externalAssetId;
  private final String externalAssetType;
  private final String title;
  private final String dateAdded;
  private final String exhibitorName;
  private final String boothLabel;

  /**
   * The parameters come in the same order as MediaLibraryModel.Factory.create, so a factory can
   * forward its arguments straight through.
   */
  DetailImpl(
      Integer rowId,
      int coId,
      int boothId,
      String externalAssetId,
      String externalAssetType,
      String title,
      String dateAdded,
      String exhibitorName,
      String boothLabel) {
    // No value is validated here, so nulls in the text fields pass straight through to the
    // getters.
    this.rowId = rowId;
    this.coId = coId;
    this.boothId = boothId;
    this.externalAssetId = externalAssetId;
    this.externalAssetType = externalAssetType;
    this.title = title;
    this.dateAdded = dateAdded;
    this.exhibitorName = exhibitorName;
    this.boothLabel = boothLabel;
  }

  @Override
  public Integer getRowId() {
    return rowId;
  }

  @Override
  public int getCoId() {
    return coId;
  }

  @Override
  public int getBoothId() {
    return boothId;
  }

  @Override
  public String getExternalAssetId() {
    return externalAssetId;
  }

  @Override
  public String getExternalAssetType() {
    return externalAssetType;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDateAdded() {
    return dateAdded;
  }

  @Override
  public String getExhibitorName() {
    return exhibitorName;
  }

  @Override
  public String getBoothLabel() {
    return boothLabel;
  }
}
