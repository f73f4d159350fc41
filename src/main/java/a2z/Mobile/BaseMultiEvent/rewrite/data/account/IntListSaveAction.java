/*
 * Action1 that fixes a repository and a page size when it is created. Each emitted list of booth
 * ids then goes to appendPage together with that size.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import java.util.List;

import rx.functions.Action1;

final class IntListSaveAction implements Action1<List>
{
  private final FavoriteBoothRepository repository;

  private final int pageSize;

  private IntListSaveAction(FavoriteBoothRepository repository, int pageSize)
  {
    this.repository = repository;
    this.pageSize = pageSize;
  }

  public static Action1 create(FavoriteBoothRepository repository, int pageSize)
  {
    return new IntListSaveAction(repository, pageSize);
  }

  @Override
  public void call(List boothIds)
  {
    // The page size is the one given to create and stays the same for every list this action
    // receives.
    repository.appendPage(pageSize, boothIds);
  }
}
