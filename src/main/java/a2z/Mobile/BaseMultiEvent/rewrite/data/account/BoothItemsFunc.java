/*
 * Stateless singleton Func1 that passes each Booth to FavoriteBoothRepository.boothItems and
 * returns the result as an Object, so untyped Rx chains can use it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothItemsFunc implements Func1<Booth, Object>
{
  private static final BoothItemsFunc instance = new BoothItemsFunc();

  public static Func1 get()
  {
    return instance;
  }

  private BoothItemsFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(Booth booth)
  {
    return FavoriteBoothRepository.boothItems(booth);
  }
}
