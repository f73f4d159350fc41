/*
 * Stateless singleton Func1 that passes each booth id string to
 * FavoriteBoothRepository.lookupBooth and returns that result as an Object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func1;

final class StringLookupFunc implements Func1<String, Object>
{
  private static final StringLookupFunc instance = new StringLookupFunc();

  public static Func1 get()
  {
    return instance;
  }

  private StringLookupFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(String boothId)
  {
    return FavoriteBoothRepository.lookupBooth(boothId);
  }
}
