/*
 * Action1 that binds a repository and a database, so each list the stream emits is passed to
 * replaceDeviceFavorites with that database. Unlike the singleton functions, create builds a new
 * instance for every call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.functions.Action1;

final class AppointmentsSaveAction implements Action1<List>
{
  private final FavoriteBoothRepository repository;

  private final BriteDatabase database;

  private AppointmentsSaveAction(FavoriteBoothRepository repository, BriteDatabase database)
  {
    this.repository = repository;
    this.database = database;
  }

  public static Action1 create(FavoriteBoothRepository repository, BriteDatabase database)
  {
    return new AppointmentsSaveAction(repository, database);
  }

  @Override
  public void call(List list)
  {
    // The list is passed on raw and unchecked, so its element type must match what
    // replaceDeviceFavorites expects.
    repository.replaceDeviceFavorites(database, list );
  }
}
