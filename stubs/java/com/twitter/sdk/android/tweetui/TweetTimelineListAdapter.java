/*
 * Stand-in for Twitter Kit's TweetTimelineListAdapter: a ListView adapter over a timeline's
 * tweets, one row each (author and text). A tap on a tweet is its action (like); actions need a
 * signed-in user, which the stand-in never has, so the action callback gets a
 * TwitterAuthException.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.List;

/**
 * Rows are plain two-line list items, not Twitter Kit's tweet views, and every matching tweet is
 * read once, synchronously, when the adapter is built, whereas Twitter Kit pages tweets in from
 * the service in the background as the list scrolls.
 */
public class TweetTimelineListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Tweet> tweets;
    private final Callback<Tweet> actionCallback;

    TweetTimelineListAdapter(Context context, SearchTimeline timeline, Callback<Tweet> actionCallback) {
        this.context = context;
        this.tweets = timeline.load();
        this.actionCallback = actionCallback;
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Tweet tweet = tweets.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText("@" + tweet.user);
        ((TextView) view.findViewById(android.R.id.text2)).setText(tweet.text);
        view.setOnClickListener(v -> {
            if (actionCallback != null) {
                actionCallback.failure(new TwitterAuthException("Sign in to act on a tweet"));
            }
        });
        return view;
    }

    public static class Builder {

        private Context context;
        private SearchTimeline timeline;
        private Callback<Tweet> actionCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        /** Rows are drawn in this theme style. */
        public Builder setViewStyle(int styleResId) {
            context = new ContextThemeWrapper(context, styleResId);
            return this;
        }

        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline, actionCallback);
        }
    }
}
