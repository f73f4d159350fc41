/*
 * Holds one log record as an immutable value: an optional log id, a message id and an entry time
 * string. equals and hashCode are based on all three values. A Builder checks the required fields
 * before building an AutoValue_BeaconMessageLog.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class $AutoValue_BeaconMessageLog extends BeaconMessageLog {

  private final Integer logId;
  private final int messageId;
  private final String dateTimeEntered;

  /**
   * Only dateTimeEntered is checked; a null logId is accepted, and equals and hashCode handle it.
   */
  $AutoValue_BeaconMessageLog(
      Integer logId,
      int messageId,
      String dateTimeEntered) {
    this.logId = logId;
    this.messageId = messageId;
    if (dateTimeEntered == null) {
      throw new NullPointerException("Null DateTimeEntered");
    }
    this.dateTimeEntered = dateTimeEntered;
  }

  @Override
  public Integer getLogId() {
    return logId;
  }

  @Override
  public int getMessageId() {
    return messageId;
  }

  @Override
  public String getDateTimeEntered() {
    return dateTimeEntered;
  }

  @Override
  public String toString() {
    return "BeaconMessageLog{"
        + "LogID=" + logId
        + ", MessageID=" + messageId
        + ", DateTimeEntered=" + dateTimeEntered
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any BeaconMessageLog through its getters. dateTimeEntered is dereferenced
    // without a check, which the constructor's null check allows.
    if (o instanceof BeaconMessageLog) {
      BeaconMessageLog that = (BeaconMessageLog) o;
      return ((this.logId == null) ? (that.getLogId() == null) : this.logId.equals(that.getLogId()))
           && this.messageId == that.getMessageId()
           && this.dateTimeEntered.equals(that.getDateTimeEntered());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null logId contributes 0, in line with equals treating two null ids as equal.
    h ^= (logId == null) ? 0 : logId.hashCode();
    h *= 1000003;
    h ^= messageId;
    h *= 1000003;
    h ^= dateTimeEntered.hashCode();
    return h;
  }

  static final class Builder extends BeaconMessageLog.Builder {
    private Integer logId;
    /**
     * Boxed Integer, so an unset message id stays null and build() can tell it apart from a real
     * 0.
     */
    private Integer messageId;
    private String dateTimeEntered;

    @Override
    public BeaconMessageLog.Builder setLogId(Integer logId) {
      this.logId = logId;
      return this;
    }

    @Override
    public BeaconMessageLog.Builder setMessageId(int messageId) {
      this.messageId = messageId;
      return this;
    }

    @Override
    public BeaconMessageLog.Builder setDateTimeEntered(String dateTimeEntered) {
      this.dateTimeEntered = dateTimeEntered;
      return this;
    }

    /**
     * logId is optional and never reported. If neither required field is set, the message is
     * "Missing required properties: MessageID DateTimeEntered".
     */
    @Override
    public BeaconMessageLog build() {
      String missing = "";
      if (messageId == null) {
        missing += " MessageID";
      }
      if (dateTimeEntered == null) {
        missing += " DateTimeEntered";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.messageId unboxes to int here, which cannot throw because the check above has ruled
      // out null.
      return new AutoValue_BeaconMessageLog(
          this.logId,
          this.messageId,
          this.dateTimeEntered);
    }
  }

}
