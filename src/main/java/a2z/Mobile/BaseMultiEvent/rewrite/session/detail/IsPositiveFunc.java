/*
 * Shared stateless predicate that is true only for an Integer above zero, so an update count of 0
 * stops the pipeline.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import rx.functions.Func1;

final class IsPositiveFunc implements Func1 {
  private static final IsPositiveFunc INSTANCE = new IsPositiveFunc();

  private IsPositiveFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object x) {
    return (Integer) x > 0;
  }
}
