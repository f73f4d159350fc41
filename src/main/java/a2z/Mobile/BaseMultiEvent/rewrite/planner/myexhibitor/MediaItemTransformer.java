/*
 * Shared stateless Rx map function that reads the booth id from each emitted MediaLibrary.Builder,
 * so a stream of builders becomes a stream of their booth ids.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import rx.functions.Func1;

final class MediaItemTransformer implements Func1 {
  private static final MediaItemTransformer INSTANCE = new MediaItemTransformer();

  private MediaItemTransformer() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ((MediaLibrary.Builder) value).getBoothId();
  }
}
