/*
 * Stateless singleton that re-emits each booth of a query result list one at a time. This lets
 * later operators map booths individually before toList regroups them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class BoothListFlattener implements Func1<List<Booth>, Observable<Booth>> {
    private static final BoothListFlattener INSTANCE = new BoothListFlattener();

    private BoothListFlattener() {
    }

    public static Func1<List<Booth>, Observable<Booth>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Booth> call(List<Booth> booths) {
        return Observable.from(booths);
    }
}
