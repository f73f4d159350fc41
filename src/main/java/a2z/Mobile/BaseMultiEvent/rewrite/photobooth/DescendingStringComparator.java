/*
 * Orders URL strings for toSortedList in fetchThumbnails from highest to lowest, through one
 * shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class DescendingStringComparator implements rx.functions.Func2 {
    private static final DescendingStringComparator INSTANCE = new DescendingStringComparator();

    private DescendingStringComparator() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Comparing the second string to the first reverses natural order, so "b" sorts before
        // "a".
        return ((String) o2).compareTo((String) o);
    }
}
