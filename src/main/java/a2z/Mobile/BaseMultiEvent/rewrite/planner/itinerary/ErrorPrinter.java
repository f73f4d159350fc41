/*
 * Error handler for the favourite update in ItineraryPresenter.setFavorite. It only prints the
 * throwable's stack trace and leaves the view unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

final class ErrorPrinter implements rx.functions.Action1 {
  private static final ErrorPrinter INSTANCE = new ErrorPrinter();

  private ErrorPrinter() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    ((Throwable) error).printStackTrace();
  }
}
