package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

/**
 * Unwraps root.data.records from the login response. A null wrapper, root or data throws
 * NullPointerException.
 */
final class LoginResultMapper implements Func1<RootWrapper<String>, String> {

    private static final LoginResultMapper INSTANCE = new LoginResultMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private LoginResultMapper() {}

    @Override
    public String call(RootWrapper<String> rootWrapper) {
        return rootWrapper.root.data.records;
    }
}
