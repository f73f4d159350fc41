/*
 * Rx filter that keeps an event when EventListPresenterImpl.matchesKeyword accepts it for the
 * keyword fixed at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import rx.functions.Func1;

final class KeywordFilterFunc implements Func1<ChirpeEvent, Boolean> {

    private final String keyword;

    private KeywordFilterFunc(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Creates a new filter for each keyword, and the keyword cannot change afterwards.
     */
    public static Func1<ChirpeEvent, Boolean> forKeyword(String keyword) {
        return new KeywordFilterFunc(keyword);
    }

    @Override
    public Boolean call(ChirpeEvent event) {
        return EventListPresenterImpl.matchesKeyword(keyword, event);
    }
}
