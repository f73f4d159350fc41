/*
 * Shared singleton NavigationModel.Factory whose create builds AutoValue_Navigation values from
 * thirteen navigation columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class NavigationFactory implements NavigationModel.Factory {
    private static final NavigationFactory INSTANCE = new NavigationFactory();

    private NavigationFactory() {

    }

    public static NavigationModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public NavigationModel create(final Integer id, final int type, final String title, final boolean selected, final int order, final String url, final String icon, final String label, final String subtitle, final String tag, final Integer menuId, final String description, final boolean checked) {
        // Parameters pass by position. Seven of them are Strings, so swapping two String arguments
        // compiles but misplaces data. id and menuId are the only boxed numbers and can carry
        // null.
        return new AutoValue_Navigation (id, type, title, selected, order, url, icon, label, subtitle, tag, menuId, description, checked);
    }
}
