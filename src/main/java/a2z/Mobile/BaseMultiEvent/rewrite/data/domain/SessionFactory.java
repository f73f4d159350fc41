/*
 * Shared singleton SessionModel.Factory whose create builds AutoValue_Session values from
 * twenty-four session columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class SessionFactory implements SessionModel.Factory {
    private static final SessionFactory INSTANCE = new SessionFactory();

    private SessionFactory() {

    }

    public static SessionModel.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionModel create(final int id, final String title, final String subtitle, final String speaker, final String description, final String room, final String date, final String startTime, final String endTime, final String track, final String level, final Integer capacity, final Integer waitListSize, final Integer sortOrder, final boolean featured, final int duration, final int rank, final Integer parentId, final Integer notesId, final String notes, final boolean open, final boolean published, final String key, final int recordStatus) {
        // Date, startTime and endTime arrive as Strings, so no parsing happens here. The primitive
        // slots (id, featured, duration, rank, open, published, recordStatus) cannot be null,
        // while capacity, waitListSize, sortOrder, parentId and notesId are boxed and can. Ten
        // adjacent Strings run from title to level, so argument order must match the factory's.
        return new AutoValue_Session (id, title, subtitle, speaker, description, room, date, startTime, endTime, track, level, capacity, waitListSize, sortOrder, featured, duration, rank, parentId, notesId, notes, open, published, key, recordStatus);
    }
}
