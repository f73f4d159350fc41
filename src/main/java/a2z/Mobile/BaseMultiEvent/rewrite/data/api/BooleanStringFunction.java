/*
 * Turns a status string into a Boolean by lower-casing it and parsing it, so "True" or "TRUE"
 * gives true and anything else, such as "yes" or "1", gives false.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import rx.functions.Func1;

/* package */ final class BooleanStringFunction implements Func1<String, Boolean> {

    /**
     * One shared instance; the function keeps no state, so it can be used by any number of
     * streams.
     */
    private static final BooleanStringFunction INSTANCE = new BooleanStringFunction();

    private BooleanStringFunction() {
    }

    public static Func1<String, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(String status) {
        // A null status throws here from toLowerCase before parsing.
        return Boolean.parseBoolean(status.toLowerCase());
    }
}
