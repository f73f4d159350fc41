/*
 * A plain list screen showing tweets that match the event hash tag, read from ThemeManager's
 * EventTwitterHashTag setting. It builds a search timeline that fetches up to 200 tweets per
 * request and installs a tweet list adapter over it as the activity's list adapter. The timeline
 * layout must supply the list view that ListActivity expects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.Event2591.R;

import android.app.ListActivity;
import android.os.Bundle;

import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

public class TimelineActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.timeline);

        final SearchTimeline userTimeline =
                new SearchTimeline.Builder()
                        .query(ThemeManager.getInstance().getSetting("EventTwitterHashTag"))
                        .maxItemsPerRequest(200)
                        .build();

        final TweetTimelineListAdapter adapter = new TweetTimelineListAdapter.Builder(this)
                .setTimeline(userTimeline)
                .build();

        setListAdapter(adapter);
    }

}
