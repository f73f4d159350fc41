/*
 * Turns a failed request into an empty string after printing the error, so a blocking user id
 * lookup returns a value instead of throwing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

final class ErrorToEmptyFunc implements rx.functions.Func1 {

    private static final ErrorToEmptyFunc instance = new ErrorToEmptyFunc();

    private ErrorToEmptyFunc(){}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        return "";
    }
}
