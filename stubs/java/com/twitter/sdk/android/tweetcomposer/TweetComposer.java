/*
 * Stand-in for Twitter Kit's TweetComposer: hands the text to the installed Twitter app with a
 * plain share intent.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setPackage("com.twitter.android")
                    .putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(intent);
        }
    }
}
