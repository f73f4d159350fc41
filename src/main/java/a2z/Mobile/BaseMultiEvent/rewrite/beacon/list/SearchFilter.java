/*
 * Matches a log-message pair when the query occurs in its message title, short text or text,
 * ignoring case; the presenter passes the query already lowercased and trimmed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class SearchFilter implements Func1 {
    private final String query;

    static Func1 of(String query) {
        return new SearchFilter(query);
    }

    private SearchFilter(String query) {
        this.query = query;
    }

    @Override
    public Object call(Object o) {
        final Pair<BeaconMessageLog, BeaconMessage> log = (Pair<BeaconMessageLog, BeaconMessage>) o;

        // The title is read without a null check, while short text and text are checked. An empty
        // query matches every pair, since contains("") is true. For query "expo", the title
        // "Welcome to the Expo" lowercases to text that contains it, so the pair is kept.
        return
            log.second.getTitle()
                .toLowerCase()
                .contains(query) ||
                (log.second.getShortText() != null && log.second.getShortText()
                    .toLowerCase()
                    .contains(query)) ||
                (log.second.getText() != null && log.second.getText()
                    .toLowerCase()
                    .contains(query));
    }
}
