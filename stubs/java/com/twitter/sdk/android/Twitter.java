/*
 * Stand-in for Twitter Kit's com.twitter.sdk.android.Twitter (the kit is no longer served by any
 * registry). Only the member the app calls. There is no sign-in service here, so no session ever
 * becomes active.
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterSession;

public class Twitter {

    private static final SessionManager<TwitterSession> SESSIONS = new SessionManager<>();

    public static SessionManager<TwitterSession> getSessionManager() {
        return SESSIONS;
    }
}
