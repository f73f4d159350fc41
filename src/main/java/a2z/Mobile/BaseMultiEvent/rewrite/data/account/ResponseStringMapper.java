package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

/**
 * Same unwrapping as LoginResultMapper: returns root.data.records and throws NullPointerException if
 * any level is null.
 */
final class ResponseStringMapper implements Func1<RootWrapper<String>, String> {

    private static final ResponseStringMapper INSTANCE = new ResponseStringMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ResponseStringMapper() {}

    @Override
    public String call(RootWrapper<String> rootWrapper) {
        return rootWrapper.root.data.records;
    }
}
