/*
 * Immutable value holding one appointment's twenty properties, filled through the nested Builder
 * and compared field by field. Builder.build() creates an AutoValue_Appointment from whatever the
 * builder holds, with no checks. equals and hashCode cover every property with null-safe handling,
 * so two appointments are equal only when all twenty values match, rowId included. toString labels
 * each value with names such as ID, HBPAppointment or _id rather than the Java field names.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Appointment values. Every property may be null.
 */
abstract class $$AutoValue_Appointment extends Appointment {

  /**
   * Boxed types let every field hold null, and equals, hashCode and toString each handle that
   * case.
   */
  private final Integer id;
  private final String date;
  private final String startTime;
  private final String endTime;
  private final String title;
  private final String location;
  private final Integer senderId;
  private final Integer recipientId;
  private final String sender;
  private final String recipient;
  private final String senderType;
  private final String recipientType;
  private final Integer status;
  private final Integer hbpAppointment;
  private final String tableType;
  private final String message;
  private final String notes;
  /**
   * Boolean objects, so each flag can be true, false or unset (null).
   */
  private final Boolean synced;
  private final Boolean local;
  /**
   * rowId is separate from id: toString prints it as _id, and equals and hashCode include both, so
   * two appointments with the same id but different rowId are not equal.
   */
  private final Integer rowId;

  /**
   * Arguments are stored exactly as given, nulls included, with no validation. Many neighbours
   * share a type (String or Integer), so swapping, say, startTime and endTime compiles but puts
   * the values in the wrong fields; keep the order in step with build().
   */
  $$AutoValue_Appointment(
      Integer id,
      String date,
      String startTime,
      String endTime,
      String title,
      String location,
      Integer senderId,
      Integer recipientId,
      String sender,
      String recipient,
      String senderType,
      String recipientType,
      Integer status,
      Integer hbpAppointment,
      String tableType,
      String message,
      String notes,
      Boolean synced,
      Boolean local,
      Integer rowId) {
    this.id = id;
    this.date = date;
    this.startTime = startTime;
    this.endTime = endTime;
    this.title = title;
    this.location = location;
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.sender = sender;
    this.recipient = recipient;
    this.senderType = senderType;
    this.recipientType = recipientType;
    this.status = status;
    this.hbpAppointment = hbpAppointment;
    this.tableType = tableType;
    this.message = message;
    this.notes = notes;
    this.synced = synced;
    this.local = local;
    this.rowId = rowId;
  }

  /**
   * The getters return the stored references directly; nothing replaces a null with a default.
   */
  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public String getDate() {
    return date;
  }

  @Override
  public String getStartTime() {
    return startTime;
  }

  @Override
  public String getEndTime() {
    return endTime;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public Integer getSenderId() {
    return senderId;
  }

  @Override
  public Integer getRecipientId() {
    return recipientId;
  }

  @Override
  public String getSender() {
    return sender;
  }

  @Override
  public String getRecipient() {
    return recipient;
  }

  @Override
  public String getSenderType() {
    return senderType;
  }

  @Override
  public String getRecipientType() {
    return recipientType;
  }

  @Override
  public Integer getStatus() {
    return status;
  }

  @Override
  public Integer getHbpAppointment() {
    return hbpAppointment;
  }

  @Override
  public String getTableType() {
    return tableType;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String getNotes() {
    return notes;
  }

  @Override
  public Boolean getSynced() {
    return synced;
  }

  @Override
  public Boolean getLocal() {
    return local;
  }

  @Override
  public Integer getRowId() {
    return rowId;
  }

  /**
   * Each value is joined in with string concatenation, so a null prints as the word null, e.g.
   * Appointment{ID=5, Date=null, ...}.
   */
  @Override
  public String toString() {
    return "Appointment{"
        + "ID=" + id
        + ", Date=" + date
        + ", StartTime=" + startTime
        + ", EndTime=" + endTime
        + ", Title=" + title
        + ", Location=" + location
        + ", SenderID=" + senderId
        + ", RecipientID=" + recipientId
        + ", Sender=" + sender
        + ", Recipient=" + recipient
        + ", SenderType=" + senderType
        + ", RecipientType=" + recipientType
        + ", Status=" + status
        + ", HBPAppointment=" + hbpAppointment
        + ", TableType=" + tableType
        + ", Message=" + message
        + ", Notes=" + notes
        + ", Synced=" + synced
        + ", Local=" + local
        + ", _id=" + rowId
        + "}";
  }

  /**
   * Accepts any Appointment, not only this class, and reads the other side through its getters, so
   * another subclass with the same twenty values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut skips the twenty comparisons.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false.
    if (o instanceof Appointment) {
      Appointment that = (Appointment) o;
      // Each clause is null-safe: a null field matches only a null on the other side, otherwise
      // equals() on the value decides; && stops at the first field that differs, starting with id.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.startTime == null) ? (that.getStartTime() == null) : this.startTime.equals(that.getStartTime()))
           && ((this.endTime == null) ? (that.getEndTime() == null) : this.endTime.equals(that.getEndTime()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation()))
           && ((this.senderId == null) ? (that.getSenderId() == null) : this.senderId.equals(that.getSenderId()))
           && ((this.recipientId == null) ? (that.getRecipientId() == null) : this.recipientId.equals(that.getRecipientId()))
           && ((this.sender == null) ? (that.getSender() == null) : this.sender.equals(that.getSender()))
           && ((this.recipient == null) ? (that.getRecipient() == null) : this.recipient.equals(that.getRecipient()))
           && ((this.senderType == null) ? (that.getSenderType() == null) : this.senderType.equals(that.getSenderType()))
           && ((this.recipientType == null) ? (that.getRecipientType() == null) : this.recipientType.equals(that.getRecipientType()))
           && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
           && ((this.hbpAppointment == null) ? (that.getHbpAppointment() == null) : this.hbpAppointment.equals(that.getHbpAppointment()))
           && ((this.tableType == null) ? (that.getTableType() == null) : this.tableType.equals(that.getTableType()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.notes == null) ? (that.getNotes() == null) : this.notes.equals(that.getNotes()))
           && ((this.synced == null) ? (that.getSynced() == null) : this.synced.equals(that.getSynced()))
           && ((this.local == null) ? (that.getLocal() == null) : this.local.equals(that.getLocal()))
           && ((this.rowId == null) ? (that.getRowId() == null) : this.rowId.equals(that.getRowId()));
    }
    // Anything that is not an Appointment is unequal.
    return false;
  }

  /**
   * Folds every field in the same order as equals, multiplying by 1000003 before each XOR so a
   * value's position matters; null contributes 0 and int overflow simply wraps. Because it uses
   * exactly the fields equals compares, equal appointments always get the same hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: with id = 7 and all else null, h goes 1, then 1000003, then 1000003 ^ 7 = 1000004,
    // and the remaining nineteen rounds only multiply, wrapping around in int.
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (startTime == null) ? 0 : startTime.hashCode();
    h *= 1000003;
    h ^= (endTime == null) ? 0 : endTime.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    h ^= (senderId == null) ? 0 : senderId.hashCode();
    h *= 1000003;
    h ^= (recipientId == null) ? 0 : recipientId.hashCode();
    h *= 1000003;
    h ^= (sender == null) ? 0 : sender.hashCode();
    h *= 1000003;
    h ^= (recipient == null) ? 0 : recipient.hashCode();
    h *= 1000003;
    h ^= (senderType == null) ? 0 : senderType.hashCode();
    h *= 1000003;
    h ^= (recipientType == null) ? 0 : recipientType.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (hbpAppointment == null) ? 0 : hbpAppointment.hashCode();
    h *= 1000003;
    h ^= (tableType == null) ? 0 : tableType.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (notes == null) ? 0 : notes.hashCode();
    h *= 1000003;
    h ^= (synced == null) ? 0 : synced.hashCode();
    h *= 1000003;
    h ^= (local == null) ? 0 : local.hashCode();
    h *= 1000003;
    // rowId is folded in last, matching its last place in equals.
    h ^= (rowId == null) ? 0 : rowId.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked: unset properties stay null, setters may be called in any order or
   * repeatedly with the last value winning, and build() may be called several times, each call
   * making a new Appointment from the current values.
   */
  static final class Builder extends Appointment.Builder {
    /**
     * Mirrors the value's fields; each starts null until its setter runs.
     */
    private Integer id;
    private String date;
    private String startTime;
    private String endTime;
    private String title;
    private String location;
    private Integer senderId;
    private Integer recipientId;
    private String sender;
    private String recipient;
    private String senderType;
    private String recipientType;
    private Integer status;
    private Integer hbpAppointment;
    private String tableType;
    private String message;
    private String notes;
    /**
     * Never-set flags are passed on as null, not false.
     */
    private Boolean synced;
    private Boolean local;
    private Integer rowId;

    /**
     * Each setter returns this so calls chain, e.g. new
     * Builder().setId(3).setTitle("Demo").build().
     */
    @Override
    public Appointment.Builder setId(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public Appointment.Builder setDate(String date) {
      this.date = date;
      return this;
    }

    @Override
    public Appointment.Builder setStartTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    @Override
    public Appointment.Builder setEndTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    @Override
    public Appointment.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Appointment.Builder setLocation(String location) {
      this.location = location;
      return this;
    }

    @Override
    public Appointment.Builder setSenderId(Integer senderId) {
      this.senderId = senderId;
      return this;
    }

    @Override
    public Appointment.Builder setRecipientId(Integer recipientId) {
      this.recipientId = recipientId;
      return this;
    }

    @Override
    public Appointment.Builder setSender(String sender) {
      this.sender = sender;
      return this;
    }

    @Override
    public Appointment.Builder setRecipient(String recipient) {
      this.recipient = recipient;
      return this;
    }

    @Override
    public Appointment.Builder setSenderType(String senderType) {
      this.senderType = senderType;
      return this;
    }

    @Override
    public Appointment.Builder setRecipientType(String recipientType) {
      this.recipientType = recipientType;
      return this;
    }

    @Override
    public Appointment.Builder setStatus(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public Appointment.Builder setHbpAppointment(Integer hbpAppointment) {
      this.hbpAppointment = hbpAppointment;
      return this;
    }

    @Override
    public Appointment.Builder setTableType(String tableType) {
      this.tableType = tableType;
      return this;
    }

    @Override
    public Appointment.Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public Appointment.Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }

    /**
     * Takes a Boolean, so passing null puts the flag back to unset.
     */
    @Override
    public Appointment.Builder setSynced(Boolean synced) {
      this.synced = synced;
      return this;
    }

    @Override
    public Appointment.Builder setLocal(Boolean local) {
      this.local = local;
      return this;
    }

    @Override
    public Appointment.Builder setRowId(Integer rowId) {
      this.rowId = rowId;
      return this;
    }

    /**
     * Passes null for every property left unset; nothing here checks that required values are
     * present.
     */
    @Override
    public Appointment build() {
      return new AutoValue_Appointment(
          this.id,
          this.date,
          this.startTime,
          this.endTime,
          this.title,
          this.location,
          this.senderId,
          this.recipientId,
          this.sender,
          this.recipient,
          this.senderType,
          this.recipientType,
          this.status,
          this.hbpAppointment,
          this.tableType,
          this.message,
          this.notes,
          this.synced,
          this.local,
          this.rowId);
    }
  }
}
