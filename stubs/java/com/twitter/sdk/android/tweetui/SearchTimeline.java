/*
 * Stand-in for Twitter Kit's SearchTimeline. Twitter's search service can't be had, so the
 * timeline searches the stand-in's own small set of tweets (stubs/resources/twitter/tweets.json):
 * a tweet matches when its text holds the query, case ignored.
 */
package com.twitter.sdk.android.tweetui;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchTimeline {

    private final String query;
    private final int maxItems;

    SearchTimeline(String query, int maxItems) {
        this.query = query;
        this.maxItems = maxItems;
    }

    /** The tweets that match the query, newest first as stored, at most maxItemsPerRequest. */
    List<Tweet> load() {
        List<Tweet> found = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            return found;
        }
        String needle = query.trim().toLowerCase(Locale.US);
        for (Tweet tweet : readTweets()) {
            if (found.size() < maxItems && tweet.text.toLowerCase(Locale.US).contains(needle)) {
                found.add(tweet);
            }
        }
        return found;
    }

    private static List<Tweet> readTweets() {
        try (Reader reader = new InputStreamReader(
                SearchTimeline.class.getResourceAsStream("/twitter/tweets.json"), StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(reader, Tweet[].class));
        } catch (IOException e) {
            throw new IllegalStateException("tweets.json missing from the class path", e);
        }
    }

    public static class Builder {

        private String query;
        private int maxItems = 30;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query, maxItems);
        }
    }
}
