/*
 * Rx map function that pairs a captured booth with each emitted Integer by handing both to
 * MyExhibitorsPresenter.loadBoothPair and emitting its result; a value that is not an Integer
 * fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothIntegerMapper implements Func1 {
  private final MyExhibitorsPresenter planner;
  private final Booth booth;

  private BoothIntegerMapper(MyExhibitorsPresenter planner, Booth booth) {
    this.planner = planner;
    this.booth = booth;
  }

  public static Func1 create(MyExhibitorsPresenter planner, Booth booth) {
    return new BoothIntegerMapper(planner, booth);
  }

  @Override
  public Object call(Object value) {
    return planner.loadBoothPair(booth, (Integer) value);
  }
}
