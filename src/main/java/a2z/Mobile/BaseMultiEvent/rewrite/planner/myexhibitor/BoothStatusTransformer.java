/*
 * Rx map function that casts each emitted value to Booth and emits whatever toBoothPair on the
 * captured MyExhibitorsPresenter returns for it; any other type throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothStatusTransformer implements Func1 {
  private final MyExhibitorsPresenter planner;

  private BoothStatusTransformer(MyExhibitorsPresenter planner) {
    this.planner = planner;
  }

  public static Func1 create(MyExhibitorsPresenter planner) {
    return new BoothStatusTransformer(planner);
  }

  @Override
  public Object call(Object value) {
    return planner.toBoothPair((Booth) value);
  }
}
