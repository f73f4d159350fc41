/*
 * Runnable that calls refreshList on the fragment captured at creation, and holds that fragment
 * until the runnable itself is released.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

final class FragmentUpdateRunnable implements Runnable {
    private final ExhibitorListFragment fragment;

    private FragmentUpdateRunnable(ExhibitorListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ExhibitorListFragment fragment) {
        return new FragmentUpdateRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.refreshList();
    }
}
