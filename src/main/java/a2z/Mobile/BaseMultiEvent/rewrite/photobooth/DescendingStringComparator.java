package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class DescendingStringComparator implements rx.b.f {
    private static final DescendingStringComparator INSTANCE = new DescendingStringComparator();

    private DescendingStringComparator() {
    }

    public static rx.b.f getInstance() {
        return INSTANCE;
    }

    /**
     * Reversed natural order of two strings, e.g. "a","c","b" sorts to "c","b","a".
     */
    @Override
    public Object a(Object o, Object o2) {
        return ((String) o2).compareTo((String) o);
    }
}
