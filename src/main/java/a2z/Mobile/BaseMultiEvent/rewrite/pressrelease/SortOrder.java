package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease;

/**
 * The orders of the press release list; toString gives the name analytics labels use.
 */
public enum SortOrder {
    COMPANY("Company"), DATE("Date"), PRESS_RELEASE("Title");

    private final String label;

    SortOrder(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
