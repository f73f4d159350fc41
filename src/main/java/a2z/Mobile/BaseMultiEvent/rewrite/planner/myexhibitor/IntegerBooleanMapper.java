/*
 * Stateless Rx map function used through its one shared instance; its result is whatever the
 * static hasUpdatedRows returns, and an emitted value that is not an Integer fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.functions.Func1;

/**
 * Shared stateless mapper that passes each emitted Integer to MyExhibitorsPresenter.hasUpdatedRows.
 */
final class IntegerBooleanMapper implements Func1 {
  private static final IntegerBooleanMapper INSTANCE = new IntegerBooleanMapper();

  private IntegerBooleanMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return MyExhibitorsPresenter.hasUpdatedRows((Integer) value);
  }
}
