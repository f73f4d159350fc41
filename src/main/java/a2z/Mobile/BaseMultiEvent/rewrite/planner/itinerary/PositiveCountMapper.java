/*
 * Predicate for the filter in setFavorite. It passes an update count through only when it is above
 * zero, so an update that touched no rows ends the chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class PositiveCountMapper implements rx.functions.Func1 {
  private static final PositiveCountMapper INSTANCE = new PositiveCountMapper();

  private PositiveCountMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object count) {
    return Boolean.valueOf(((Integer) count).intValue() > 0);
  }
}
