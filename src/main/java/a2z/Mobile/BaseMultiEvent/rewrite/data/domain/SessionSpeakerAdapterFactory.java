/*
 * Turns the eleven speaker columns read by SessionSpeakerModel.RowMapper into a
 * SessionSpeaker.Builder. The one shared instance from getInstance is passed to a RowMapper, and
 * each create call wraps its arguments in a new View whose getters return them unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Stateless singleton that builds the SessionSpeaker.Builder of each mapped row.
 */
final class SessionSpeakerAdapterFactory implements SessionSpeakerModel.ViewFactory<SessionSpeaker.Builder> {
    /**
     * Built eagerly when the class loads. It holds no fields, so one instance serves every mapper.
     */
    private static final SessionSpeakerAdapterFactory INSTANCE = new SessionSpeakerAdapterFactory();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private SessionSpeakerAdapterFactory() {
    }

    /**
     * Returns the instance typed as the ViewFactory interface, which is the type that
     * SessionSpeakerModel.Creator.createRowMapper takes.
     */
    public static SessionSpeakerModel.ViewFactory<SessionSpeaker.Builder> getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionSpeaker.Builder create(int speakerId, String prefix, String firstName, String middleName,
            String lastName, String suffix, String title, String company, String profile, String imageName,
            String detailHtml) {
        // The arguments go on in the same order as the View constructor's parameters. Ten of them
        // are Strings, so swapping two of them still compiles but gives a getter the wrong column.
        return new View(speakerId, prefix, firstName, middleName, lastName, suffix, title, company, profile, imageName, detailHtml);
    }

    /**
     * One mapped speaker row, before build().
     */
    static final class View extends SessionSpeaker.Builder {

      /**
       * Each field is set once in the constructor, and a null column stays null here.
       */
      private final int speakerId;
      private final String prefix;
      private final String firstName;
      private final String middleName;
      private final String lastName;
      private final String suffix;
      private final String title;
      private final String company;
      private final String profile;
      private final String imageName;
      private final String detailHtml;

      /**
       * Package-private: in the code shown, only create builds a View, one for each mapped row.
       */
      View(
          int speakerId,
          String prefix,
          String firstName,
          String middleName,
          String lastName,
          String suffix,
          String title,
          String company,
          String profile,
          String imageName,
          String detailHtml) {
        this.speakerId = speakerId;
        this.prefix = prefix;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.suffix = suffix;
        this.title = title;
        this.company = company;
        this.profile = profile;
        this.imageName = imageName;
        this.detailHtml = detailHtml;
      }

      @Override
      public int getSpeakerId() {
        return speakerId;
      }

      @Override
      public String getPrefix() {
        return prefix;
      }

      @Override
      public String getFirstName() {
        return firstName;
      }

      @Override
      public String getMiddleName() {
        return middleName;
      }

      @Override
      public String getLastName() {
        return lastName;
      }

      @Override
      public String getSuffix() {
        return suffix;
      }

      @Override
      public String getTitle() {
        return title;
      }

      @Override
      public String getCompany() {
        return company;
      }

      @Override
      public String getProfile() {
        return profile;
      }

      @Override
      public String getImageName() {
        return imageName;
      }

      @Override
      public String getDetailHtml() {
        return detailHtml;
      }
    }
}
