package a2z.Mobile.BaseMultiEvent.util;

public class SubscriptionUtils {
    /**
     * A null subscription is ignored.
     */
    public static void unsubscribeQuietly( rx.l subscription ) {
        if( subscription != null ) {
            subscription.unsubscribe();
        }
    }

    /**
     * Returns a new instance when the given one is null or already unsubscribed, and otherwise the
     * same object.
     */
    public static rx.h.b_2 ensureSubscription( rx.h.b_2 compositeSubscription ) {
        if( compositeSubscription == null || compositeSubscription.isUnsubscribed() ) {
            return new rx.h.b_2();
        }
        return compositeSubscription;
    }
}
