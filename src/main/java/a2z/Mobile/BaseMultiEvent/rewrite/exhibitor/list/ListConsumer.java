/*
 * Success handler for paged loads from loadPage. It passes each page of booth pairs to
 * presenter.onBoothsPageLoaded, which appends the page unless its first booth was already shown.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1<List> {
    private final ExhibitorListPresenterImpl presenter;

    private ListConsumer(ExhibitorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static ListConsumer create(ExhibitorListPresenterImpl presenter) {
        return new ListConsumer(presenter);
    }

    @Override
    public void call(List boothPairs) {
        this.presenter.onBoothsPageLoaded(boothPairs);
    }
}
