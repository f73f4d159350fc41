/*
 * Map step in updateFlag's chain. It turns the positive row count into a freshly read Booth by
 * calling reloadBooth with the booth captured at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothReloader implements rx.functions.Func1 {
  private final Booth booth;

  private final BoothDetailPresenter presenter;

  private BoothReloader(BoothDetailPresenter presenter, Booth booth) {
    this.presenter = presenter;
    this.booth = booth;
  }

  static public rx.functions.Func1 create(BoothDetailPresenter presenter, Booth booth) {
    return new BoothReloader(presenter, booth);
  }

  @Override
  public Object call(Object t) {
    return presenter.reloadBooth(booth, (Integer) t);
  }
}
