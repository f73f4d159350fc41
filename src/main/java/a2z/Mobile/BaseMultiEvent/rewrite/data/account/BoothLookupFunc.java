package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func1;

/**
 * The session, event and contact ids are fixed at creation. Only the comma-joined booth ids come from
 * the stream, and all four go to addToExpoPlan.
 */
final class BoothLookupFunc implements Func1<String, Object>
{
  private final FavoriteBoothRepository repository;

  private final String sessionId;

  private final String eventId;

  private final String contactId;

  private BoothLookupFunc(FavoriteBoothRepository repository,
      String sessionId, String eventId, String contactId)
  {
    this.repository = repository;
    this.sessionId = sessionId;
    this.eventId = eventId;
    this.contactId = contactId;
  }

  public static Func1 create(FavoriteBoothRepository repository,
      String sessionId, String eventId, String contactId)
  {
    return new BoothLookupFunc(repository, sessionId, eventId, contactId);
  }

  @Override
  public Object call(String boothIds)
  {
    return repository.addToExpoPlan(sessionId, eventId, contactId, boothIds);
  }
}
