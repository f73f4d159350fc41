/*
 * Comparator for toSortedList in fetchMyPhotos; comparing the second string to the first sorts
 * saved photo URLs highest first, e.g. "b" before "a".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class ReverseStringOrder implements rx.functions.Func2 {
    private static final ReverseStringOrder INSTANCE = new ReverseStringOrder();

    private ReverseStringOrder() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((String) o2).compareTo((String) o);
    }
}
