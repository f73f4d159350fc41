/*
 * Stateless step in the presenter's category pipeline that turns each ExhibitorCategory.Builder
 * into a built ExhibitorCategory. One shared instance serves every pipeline.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import rx.functions.Func1;

final class CategoryIdentityFunc implements Func1 {
    private static final CategoryIdentityFunc INSTANCE = new CategoryIdentityFunc();

    private CategoryIdentityFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object o) {
        return ((ExhibitorCategory.Builder) o).build();
    }
}
