/*
 * Passes an update count on only when it is above zero, so a favorite toggle that matched no booth
 * row stops here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import rx.functions.Func1;

final class PositiveCountFilter implements Func1<Integer, Boolean> {
    private static final PositiveCountFilter INSTANCE = new PositiveCountFilter();

    private PositiveCountFilter() {
    }

    public static Func1<Integer, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Integer count) {
        return count > 0;
    }
}
