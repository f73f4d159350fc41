/*
 * Stateless singleton Func5 that casts five emitted values to lists and combines them, in the
 * order sessions, participants, maps, RSS feeds, documents, into one EventAppData.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.EventAppData;

import java.util.List;

import rx.functions.Func5;

final class MergeListsFunc implements Func5 {
    private static final MergeListsFunc instance = new MergeListsFunc();

    private MergeListsFunc() {
    }

    public static Func5 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object sessions, Object participants, Object maps, Object rssFeeds, Object documents) {
        return EventAppData.create((List) sessions, (List) participants, (List) maps, (List) rssFeeds, (List) documents);
    }
}
