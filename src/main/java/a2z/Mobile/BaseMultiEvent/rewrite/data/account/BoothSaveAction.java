/*
 * Action1 that fixes a repository, a database and one Booth when it is created. Each string the
 * stream emits then triggers syncFavoriteFlag for that same booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import com.squareup.sqlbrite.BriteDatabase;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import rx.functions.Action1;

final class BoothSaveAction implements Action1<String>
{
  private final FavoriteBoothRepository repository;

  private final BriteDatabase database;

  private final Booth booth;

  private BoothSaveAction(FavoriteBoothRepository repository, BriteDatabase database, Booth booth)
  {
    this.repository = repository;
    this.database = database;
    this.booth = booth;
  }

  public static Action1 create(FavoriteBoothRepository repository,
      BriteDatabase database, Booth booth)
  {
    return new BoothSaveAction(repository, database, booth);
  }

  @Override
  public void call(String session)
  {
    // The emitted string is passed on as the session argument, and the booth is the same for every
    // call.
    repository.syncFavoriteFlag(database, booth, session);
  }
}
