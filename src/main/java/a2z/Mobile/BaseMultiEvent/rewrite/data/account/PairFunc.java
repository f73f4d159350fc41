/*
 * Stateless singleton Func1 that passes each raw list to FavoriteBoothRepository.toPair and
 * returns that result as an Object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.util.List;

import rx.functions.Func1;

final class PairFunc implements Func1<List, Object>
{
  private static final PairFunc instance = new PairFunc();

  public static Func1 get()
  {
    return instance;
  }

  private PairFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(List boothsInDb)
  {
    return FavoriteBoothRepository.toPair(boothsInDb);
  }
}
