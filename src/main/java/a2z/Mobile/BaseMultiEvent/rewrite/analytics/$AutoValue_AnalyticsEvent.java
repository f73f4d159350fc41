/*
 * Holds one analytics record as an immutable value with fourteen properties. Activity,
 * ActivityValue and ActivityCategory must be non-null, and the rest may be null. The nested
 * Builder collects values and checks the three required properties in build before calling the
 * constructor, whose own null checks are a second guard. toBuilder copies every property into a
 * fresh Builder, so a caller can change one field, such as the row id or try count, and build a
 * new record. equals and hashCode cover all fourteen properties, so two records with the same row
 * id but different try counts are unequal.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Stores every property in a final field; for any instance that passes this constructor, the three
 * required ones are non-null.
 */
abstract class $AutoValue_AnalyticsEvent extends AnalyticsEvent {
  private final Integer rowId;
  private final String activity;
  private final String activityValue;
  private final String activityCategory;
  private final String currentPage;
  private final String referrer;
  private final String userId;
  private final String sessionId;
  private final String eventId;
  private final String applicationId;
  private final String timeStamp;
  private final Boolean isUploaded;
  private final Integer tryCount;
  private final String strActivityValue;

  /**
   * Throws NullPointerException naming the first of Activity, ActivityValue or ActivityCategory
   * that is null, checked in that order; the other eleven properties are kept as given, nulls
   * included.
   */
  $AutoValue_AnalyticsEvent(
      Integer rowId,
      String activity,
      String activityValue,
      String activityCategory,
      String currentPage,
      String referrer,
      String userId,
      String sessionId,
      String eventId,
      String applicationId,
      String timeStamp,
      Boolean isUploaded,
      Integer tryCount,
      String strActivityValue) {
    this.rowId = rowId;
    if (activity == null) {
      throw new NullPointerException("Null Activity");
    }
    this.activity = activity;
    if (activityValue == null) {
      throw new NullPointerException("Null ActivityValue");
    }
    this.activityValue = activityValue;
    if (activityCategory == null) {
      throw new NullPointerException("Null ActivityCategory");
    }
    this.activityCategory = activityCategory;
    this.currentPage = currentPage;
    this.referrer = referrer;
    this.userId = userId;
    this.sessionId = sessionId;
    this.eventId = eventId;
    this.applicationId = applicationId;
    this.timeStamp = timeStamp;
    this.isUploaded = isUploaded;
    this.tryCount = tryCount;
    this.strActivityValue = strActivityValue;
  }

  @Override
  public Integer rowId() {
    return rowId;
  }

  @Override
  public String activity() {
    return activity;
  }

  @Override
  public String activityValue() {
    return activityValue;
  }

  @Override
  public String activityCategory() {
    return activityCategory;
  }

  @Override
  public String currentPage() {
    return currentPage;
  }

  @Override
  public String referrer() {
    return referrer;
  }

  @Override
  public String userId() {
    return userId;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String eventId() {
    return eventId;
  }

  @Override
  public String applicationId() {
    return applicationId;
  }

  @Override
  public String timeStamp() {
    return timeStamp;
  }

  @Override
  public Boolean isUploaded() {
    return isUploaded;
  }

  @Override
  public Integer tryCount() {
    return tryCount;
  }

  @Override
  public String strActivityValue() {
    return strActivityValue;
  }

  /**
   * The labels use _id for rowId and capitalised names for the other properties; null properties
   * print as null.
   */
  @Override
  public String toString() {
    return "AnalyticsEvent{"
        + "_id=" + rowId + ", "
        + "Activity=" + activity + ", "
        + "ActivityValue=" + activityValue + ", "
        + "ActivityCategory=" + activityCategory + ", "
        + "CurrentPage=" + currentPage + ", "
        + "Referrer=" + referrer + ", "
        + "UserId=" + userId + ", "
        + "SessionId=" + sessionId + ", "
        + "EventId=" + eventId + ", "
        + "ApplicationId=" + applicationId + ", "
        + "TimeStamp=" + timeStamp + ", "
        + "IsUploaded=" + isUploaded + ", "
        + "TryCount=" + tryCount + ", "
        + "StrActivityValue=" + strActivityValue
        + "}";
  }

  /**
   * Accepts any AnalyticsEvent and reads the other side through its accessors, not its fields, so
   * an instance of another subclass can be equal. The required three are compared directly because
   * the constructor keeps them non-null. Every other property matches when both sides are null or
   * both are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticsEvent) {
      AnalyticsEvent that = (AnalyticsEvent) o;
      return ((this.rowId == null) ? (that.rowId() == null) : this.rowId.equals(that.rowId()))
           && this.activity.equals(that.activity())
           && this.activityValue.equals(that.activityValue())
           && this.activityCategory.equals(that.activityCategory())
           && ((this.currentPage == null) ? (that.currentPage() == null) : this.currentPage.equals(that.currentPage()))
           && ((this.referrer == null) ? (that.referrer() == null) : this.referrer.equals(that.referrer()))
           && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()))
           && ((this.sessionId == null) ? (that.sessionId() == null) : this.sessionId.equals(that.sessionId()))
           && ((this.eventId == null) ? (that.eventId() == null) : this.eventId.equals(that.eventId()))
           && ((this.applicationId == null) ? (that.applicationId() == null) : this.applicationId.equals(that.applicationId()))
           && ((this.timeStamp == null) ? (that.timeStamp() == null) : this.timeStamp.equals(that.timeStamp()))
           && ((this.isUploaded == null) ? (that.isUploaded() == null) : this.isUploaded.equals(that.isUploaded()))
           && ((this.tryCount == null) ? (that.tryCount() == null) : this.tryCount.equals(that.tryCount()))
           && ((this.strActivityValue == null) ? (that.strActivityValue() == null) : this.strActivityValue.equals(that.strActivityValue()));
    }
    return false;
  }

  /**
   * Folds each property in declaration order: multiply the running value by 1000003, then XOR in
   * the property's hash, using 0 for a null. Starting from 1, the first step gives 1000003 XOR
   * rowId's hash, so rowId 0 or null leaves 1000003 and rowId 1 gives 1000002. The same fourteen
   * properties feed equals, so equal records get equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (rowId == null) ? 0 : this.rowId.hashCode();
    h *= 1000003;
    h ^= this.activity.hashCode();
    h *= 1000003;
    h ^= this.activityValue.hashCode();
    h *= 1000003;
    h ^= this.activityCategory.hashCode();
    h *= 1000003;
    h ^= (currentPage == null) ? 0 : this.currentPage.hashCode();
    h *= 1000003;
    h ^= (referrer == null) ? 0 : this.referrer.hashCode();
    h *= 1000003;
    h ^= (userId == null) ? 0 : this.userId.hashCode();
    h *= 1000003;
    h ^= (sessionId == null) ? 0 : this.sessionId.hashCode();
    h *= 1000003;
    h ^= (eventId == null) ? 0 : this.eventId.hashCode();
    h *= 1000003;
    h ^= (applicationId == null) ? 0 : this.applicationId.hashCode();
    h *= 1000003;
    h ^= (timeStamp == null) ? 0 : this.timeStamp.hashCode();
    h *= 1000003;
    h ^= (isUploaded == null) ? 0 : this.isUploaded.hashCode();
    h *= 1000003;
    h ^= (tryCount == null) ? 0 : this.tryCount.hashCode();
    h *= 1000003;
    h ^= (strActivityValue == null) ? 0 : this.strActivityValue.hashCode();
    return h;
  }

  /**
   * Gives a builder preloaded with this record's values; the tracker uses it to attach a row id
   * and to raise the try count.
   */
  @Override
  public AnalyticsEvent.Builder toBuilder() {
    return new $AutoValue_AnalyticsEvent.Builder(this);
  }

  /**
   * Holds each property in a mutable field; unset ones stay null until build checks the required
   * three.
   */
  static final class Builder extends AnalyticsEvent.Builder {
    private Integer rowId;
    private String activity;
    private String activityValue;
    private String activityCategory;
    private String currentPage;
    private String referrer;
    private String userId;
    private String sessionId;
    private String eventId;
    private String applicationId;
    private String timeStamp;
    private Boolean isUploaded;
    private Integer tryCount;
    private String strActivityValue;
    Builder() {
    }
    /**
     * Copies the values of any AnalyticsEvent through its accessors, so later setter calls change
     * only the builder and never the source record.
     */
    Builder(AnalyticsEvent source) {
      this.rowId = source.rowId();
      this.activity = source.activity();
      this.activityValue = source.activityValue();
      this.activityCategory = source.activityCategory();
      this.currentPage = source.currentPage();
      this.referrer = source.referrer();
      this.userId = source.userId();
      this.sessionId = source.sessionId();
      this.eventId = source.eventId();
      this.applicationId = source.applicationId();
      this.timeStamp = source.timeStamp();
      this.isUploaded = source.isUploaded();
      this.tryCount = source.tryCount();
      this.strActivityValue = source.strActivityValue();
    }
    /**
     * Setters store any value, null included, and return this so calls can be chained; nothing is
     * checked until build.
     */
    @Override
    public AnalyticsEvent.Builder setRowId(Integer rowId) {
      this.rowId = rowId;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setActivity(String activity) {
      this.activity = activity;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setActivityValue(String activityValue) {
      this.activityValue = activityValue;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setActivityCategory(String activityCategory) {
      this.activityCategory = activityCategory;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setCurrentPage(String currentPage) {
      this.currentPage = currentPage;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setReferrer(String referrer) {
      this.referrer = referrer;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setSessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setTimeStamp(String timeStamp) {
      this.timeStamp = timeStamp;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setIsUploaded(Boolean isUploaded) {
      this.isUploaded = isUploaded;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setTryCount(Integer tryCount) {
      this.tryCount = tryCount;
      return this;
    }
    @Override
    public AnalyticsEvent.Builder setStrActivityValue(String strActivityValue) {
      this.strActivityValue = strActivityValue;
      return this;
    }
    /**
     * Collects every missing required property before failing, so the message names all of them:
     * with activity and activityCategory unset it reads Missing required properties: Activity
     * ActivityCategory.
     */
    @Override
    public AnalyticsEvent build() {
      String missing = "";
      if (this.activity == null) {
        missing += " Activity";
      }
      if (this.activityValue == null) {
        missing += " ActivityValue";
      }
      if (this.activityCategory == null) {
        missing += " ActivityCategory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the fields in the constructor's order; the required three were just checked, so the
      // constructor's null checks do not fire from here.
      return new AutoValue_AnalyticsEvent(
          this.rowId,
          this.activity,
          this.activityValue,
          this.activityCategory,
          this.currentPage,
          this.referrer,
          this.userId,
          this.sessionId,
          this.eventId,
          this.applicationId,
          this.timeStamp,
          this.isUploaded,
          this.tryCount,
          this.strActivityValue);
    }
  }

}
