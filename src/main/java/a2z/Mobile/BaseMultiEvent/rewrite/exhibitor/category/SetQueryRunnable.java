/*
 * Runnable that the fragment posts to its SearchView, so the restored search text is applied later
 * through applySearchQuery rather than while the options menu is still being built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

final class SetQueryRunnable implements Runnable {
    private final ProductCategoryFragment fragment;

    private SetQueryRunnable(ProductCategoryFragment productCategoryFragment) {
        fragment= productCategoryFragment;
    }

    public static Runnable create(ProductCategoryFragment fragment) {
        return new SetQueryRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.applySearchQuery();
    }
}
