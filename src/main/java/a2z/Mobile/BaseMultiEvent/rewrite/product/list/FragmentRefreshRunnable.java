/*
 * Wraps a ProductListFragment in a Runnable, so that running it calls the fragment's refresh
 * method; the fragment is held for as long as the runnable lives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class FragmentRefreshRunnable implements Runnable {
    private final ProductListFragment fragment;

    private FragmentRefreshRunnable(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final ProductListFragment fragment) {
        return new FragmentRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
