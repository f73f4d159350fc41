/*
 * Stand-in for Twitter Kit's SessionManager: holds the active session, which stays null because
 * the stand-in has no sign-in service. Only a test's own call to setActiveSession opens one.
 */
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }
}
