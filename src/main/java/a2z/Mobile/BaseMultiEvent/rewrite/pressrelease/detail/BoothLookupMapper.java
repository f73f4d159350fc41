/*
 * Map step in setFavorite that turns the positive update count into a freshly loaded Booth through
 * reloadBooth, using the captured booth's id; the count is only cast to Integer and passed along.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothLookupMapper implements Func1 {
  private final PressReleasePresenter presenter;
  private final Booth booth;

  private BoothLookupMapper(PressReleasePresenter presenter, Booth booth) {
    this.presenter = presenter;
    this.booth = booth;
  }

  public static Func1 create(PressReleasePresenter presenter, Booth booth) {
    return new BoothLookupMapper(presenter, booth);
  }

  @Override
  public Object call(Object value) {
    return presenter.reloadBooth(booth, (Integer) value);
  }
}
