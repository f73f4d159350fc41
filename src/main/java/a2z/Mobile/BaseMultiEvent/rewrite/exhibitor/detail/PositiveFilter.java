/*
 * Passes updateFlag's row count only when it is above zero, so an update that matched no Booth row
 * stops the chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

final class PositiveFilter implements rx.functions.Func1 {
  private final static PositiveFilter instance = new PositiveFilter();

  private PositiveFilter() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object t) {
    return ((Integer) t) > 0;
  }
}
