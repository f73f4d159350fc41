/*
 * Stand-in for Twitter Kit's TwitterSession: a signed-in user. The app never gets one, since the
 * stand-in signs no one in; only a test creates one.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final String userName;

    public TwitterSession(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
