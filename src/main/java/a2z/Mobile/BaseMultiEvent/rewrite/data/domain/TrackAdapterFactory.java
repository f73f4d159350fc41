/*
 * Turns a grouped track row into a Track.Builder. getInstance hands out one stateless instance for
 * TrackModel.Creator.createRowMapper, and each create call stores its six values in a new View
 * that returns them through TrackView's getters.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton that builds the Track.Builder of each mapped row.
 */
final class TrackAdapterFactory implements TrackModel.ViewFactory<Track.Builder> {
    private static final TrackAdapterFactory INSTANCE = new TrackAdapterFactory();

    private TrackAdapterFactory() {
    }

    public static TrackModel.ViewFactory<Track.Builder> getInstance() {
        return INSTANCE;
    }

    @Override
    public Track.Builder create(int trackId, long sessionId, String title, String trackDescription, long sessionCount,
            long rowId) {
        // The arguments keep the constructor's order. sessionId, sessionCount and rowId are all
        // longs, so swapping two of them still compiles.
        return new View(trackId, sessionId, title, trackDescription, sessionCount, rowId);
    }

    /**
     * One mapped track row, before build().
     */
    static final class View extends Track.Builder {

      /**
       * The three counters are longs, not TrackModel's ints, because TrackView reads SQL
       * expression columns as longs.
       */
      private final int trackId;
      private final long sessionId;
      private final String title;
      private final String trackDescription;
      private final long sessionCount;
      private final long rowId;

      View(
          int trackId,
          long sessionId,
          String title,
          String trackDescription,
          long sessionCount,
          long rowId) {
        this.trackId = trackId;
        this.sessionId = sessionId;
        this.title = title;
        this.trackDescription = trackDescription;
        this.sessionCount = sessionCount;
        this.rowId = rowId;
      }

      @Override
      public int getTrackId() {
        return trackId;
      }

      @Override
      public long getSessionId() {
        return sessionId;
      }

      @Override
      public String getTitle() {
        return title;
      }

      @Override
      public String getTrackDescription() {
        return trackDescription;
      }

      @Override
      public long getSessionCount() {
        return sessionCount;
      }

      @Override
      public long getRowId() {
        return rowId;
      }
    }
}
