/*
 * Stateless factory that ShowSpecialsModel.Creator can hold, so that its RowMapper produces
 * AutoValue_ShowSpecials values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton; each create call builds a new AutoValue_ShowSpecials from the seven columns.
 */
final class ShowSpecialsFactory implements ShowSpecialsModel.Factory<ShowSpecials> {
    private static final ShowSpecialsFactory INSTANCE = new ShowSpecialsFactory();

    private ShowSpecialsFactory() {
    }

    public static ShowSpecialsModel.Factory<ShowSpecials> getInstance() {
        return INSTANCE;
    }

    @Override
    public ShowSpecials create(int id, int boothId, String exhibitorName, String boothLabel, String title,
            String description, String date) {
        // Passes the seven values unchanged, in column order, to a new instance for each row.
        return new AutoValue_ShowSpecials(id, boothId, exhibitorName, boothLabel, title, description, date);
    }
}
