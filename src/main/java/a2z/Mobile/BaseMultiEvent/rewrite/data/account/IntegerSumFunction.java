/*
 * Adds the two loader counts for the zip in syncContacts.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import rx.functions.Func2;

final class IntegerSumFunction implements Func2<Integer, Integer, Integer> {

    private static final IntegerSumFunction INSTANCE = new IntegerSumFunction();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    private IntegerSumFunction() {}

    @Override
    public Integer call(final Integer firstInt, final Integer secondInt) {
        // Unboxing throws NullPointerException if either value is null, and a sum past
        // Integer.MAX_VALUE wraps to a negative number.
        return firstInt + secondInt;
    }
}
