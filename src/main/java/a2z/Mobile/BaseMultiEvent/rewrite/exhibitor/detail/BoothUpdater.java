/*
 * Final subscriber of updateFlag's chain. It carries the message id picked for the changed column
 * and direction, and passes it with the reloaded booth to the presenter's onUpdated on the main
 * thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothUpdater implements rx.functions.Action1 {
  private final int flagActionLogIDToUse;

  private final BoothDetailPresenter presenter;

  private BoothUpdater(BoothDetailPresenter presenter, int flagActionLogIDToUse) {
    this.presenter = presenter;
    this.flagActionLogIDToUse = flagActionLogIDToUse;
  }

  static public rx.functions.Action1 create(BoothDetailPresenter presenter, int flagActionLogIDToUse) {
    return new BoothUpdater(presenter, flagActionLogIDToUse);
  }

  @Override
  public void call(Object t) {
    presenter.onUpdated(flagActionLogIDToUse, (Booth) t);
  }
}
