package a2z.Mobile.BaseMultiEvent.rewrite.showspecial;

/**
 * The orders of the show special list; toString gives the name analytics labels use.
 */
public enum SortOrder {
    COMPANY("Company"), SHOW_SPECIAL("Title");

    private final String label;

    SortOrder(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
