/*
 * Stateless singleton Func1 that maps each Booth.BoothData to the result of its getValue. get
 * returns a raw Func1 so it fits untyped Rx chains.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Func1;

final class BoothDataFunc implements Func1<Booth.BoothData, Object>
{
  private static final BoothDataFunc instance = new BoothDataFunc();

  public static Func1 get()
  {
    return instance;
  }

  private BoothDataFunc()
  {
    // Enforce singleton.
  }

  @Override
  public Object call(Booth.BoothData booth)
  {
    return booth.getValue();
  }
}
