/*
 * Rx map function that casts each emitted value to Booth and emits the result of
 * toBoothPairChecked on the captured presenter; it differs from BoothStatusTransformer only in the
 * method it calls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothTransformer implements Func1 {
  private final MyExhibitorsPresenter planner;

  private BoothTransformer(MyExhibitorsPresenter planner) {
    this.planner = planner;
  }

  public static Func1 create(MyExhibitorsPresenter planner) {
    return new BoothTransformer(planner);
  }

  @Override
  public Object call(Object value) {
    return planner.toBoothPairChecked((Booth) value);
  }
}
