package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func1;

/**
 * The booth id, user token and time are fixed at creation. Only the external event id comes from
 * the stream, and all four go to addToExpoPlan.
 */
final class BoothLookupFunc implements Func1<String, Object>
{
  private final FavoriteBoothRepository repository;

  private final String boothId;

  private final String userToken;

  private final String currentTime;

  private BoothLookupFunc(FavoriteBoothRepository repository,
      String boothId, String userToken, String currentTime)
  {
    this.repository = repository;
    this.boothId = boothId;
    this.userToken = userToken;
    this.currentTime = currentTime;
  }

  public static Func1 create(FavoriteBoothRepository repository,
      String boothId, String userToken, String currentTime)
  {
    return new BoothLookupFunc(repository, boothId, userToken, currentTime);
  }

  @Override
  public Object call(String externalEventId)
  {
    return repository.addToExpoPlan(boothId, userToken, currentTime, externalEventId);
  }
}
