/*
 * Error handler for the map query: one shared stateless instance casts the emitted value to
 * Throwable and prints its stack trace, reporting it nowhere else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

final class PrintErrorAction implements rx.functions.Action1 {

    private static final PrintErrorAction instance = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public  static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}
