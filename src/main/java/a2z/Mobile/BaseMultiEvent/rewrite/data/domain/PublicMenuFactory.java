/*
 * Shared singleton PublicMenuModel.Factory whose create builds AutoValue_PublicMenu values for
 * menu rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class PublicMenuFactory implements PublicMenuModel.Factory {
    private static final PublicMenuFactory INSTANCE = new PublicMenuFactory();

    private PublicMenuFactory() {

    }

    public static PublicMenuModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public PublicMenuModel create(final Integer type, final Integer level, final String text, final String subtext, final String caption, final String icon, final Integer position) {
        // All seven parameters are object types, so the signature accepts null in any slot. Text,
        // subtext, caption and icon are adjacent Strings and must keep their order.
        return new AutoValue_PublicMenu(type, level, text, subtext, caption, icon, position);
    }
}
