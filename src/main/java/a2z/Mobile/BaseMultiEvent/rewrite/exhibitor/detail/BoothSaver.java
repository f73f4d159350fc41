/*
 * Side step in updateFlag's chain that passes each reloaded booth to
 * FavoriteBoothRepository.markFavorite while still on the io thread, before observeOn.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;

final class BoothSaver implements rx.functions.Action1 {
  private final static BoothSaver instance = new BoothSaver();

  private BoothSaver() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object t) {
    FavoriteBoothRepository.getInstance().markFavorite((Booth) t);
  }
}
