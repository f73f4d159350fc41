/*
 * Stand-in for Twitter Kit's ComposerActivity. Posting needs Twitter's service and a signed-in
 * session, neither of which the stand-in has: the screen closes at once.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static class Builder {

        private final Context context;
        private TwitterSession session;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("A TwitterSession is required");
            }
            return new Intent(context, ComposerActivity.class);
        }
    }
}
