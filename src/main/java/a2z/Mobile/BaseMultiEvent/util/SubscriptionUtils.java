/*
 * Null-tolerant helpers for managing RxJava subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionUtils {
    /**
     * A null subscription is ignored, so callers can call this before anything was subscribed.
     */
    public static void unsubscribeQuietly( Subscription subscription ) {
        if( subscription != null ) {
            subscription.unsubscribe();
        }
    }

    /**
     * An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a fresh
     * one is returned in that case or for null; callers must keep the returned value.
     */
    public static CompositeSubscription ensureSubscription( CompositeSubscription compositeSubscription ) {
        if( compositeSubscription == null || compositeSubscription.isUnsubscribed() ) {
            return new CompositeSubscription();
        }
        return compositeSubscription;
    }
}
