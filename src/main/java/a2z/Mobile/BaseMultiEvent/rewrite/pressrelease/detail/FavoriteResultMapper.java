/*
 * Used as a filter predicate: an update count passes only when it is above zero, so an update that
 * changed 0 rows emits nothing further.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import rx.functions.Func1;

final class FavoriteResultMapper implements Func1 {
  private static final FavoriteResultMapper INSTANCE = new FavoriteResultMapper();

  private FavoriteResultMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ((Integer) value).intValue() > 0;
  }
}
