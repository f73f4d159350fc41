/*
 * Checks loaded event data for null, for use as a filter, by delegating to
 * EventDataSync.hasEventData. It returns true only for a non-null EventAppData.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.EventAppData;

import rx.functions.Func1;

/* package */ final class NonNullCheck implements Func1<EventAppData, Boolean> {

    /**
     * One shared, stateless instance, returned by getInstance.
     */
    private static final NonNullCheck INSTANCE = new NonNullCheck();

    private NonNullCheck() {
    }

    public static Func1<EventAppData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(EventAppData eventAppData) {
        return EventDataSync.hasEventData(eventAppData);
    }
}
