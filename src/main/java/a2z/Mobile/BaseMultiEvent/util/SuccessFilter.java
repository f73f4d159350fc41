/*
 * Shared Rx filter predicate: it casts each item to RootWrapper and passes it only when
 * root.status equals "Success", matched case-sensitively.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;

import rx.functions.Func1;

final class SuccessFilter implements Func1 {
    private static final SuccessFilter instance = new SuccessFilter();

    private SuccessFilter() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call( Object response ) {
        return ((RootWrapper) response).root.status.equals( "Success" );
    }
}
