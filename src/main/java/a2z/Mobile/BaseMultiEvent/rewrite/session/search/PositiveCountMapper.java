/*
 * Filter that passes an Integer count only when it is above zero; null fails on unboxing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import rx.functions.Func1;

final class PositiveCountMapper implements Func1 {

    private static final PositiveCountMapper INSTANCE = new PositiveCountMapper();

    private PositiveCountMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // For example, 1 updated row gives true and 0 gives false.
        return (Integer) o > 0;
    }
}
