/*
 * Pairs an optional Session with an optional Appointment as an immutable value whose equality and
 * hash come from both parts.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Either part may be null.
 */
final class AutoValue_ItineraryItem extends ItineraryItem {

  private final Session session;
  private final Appointment appointment;

  AutoValue_ItineraryItem(
      Session session,
      Appointment appointment) {
    this.session = session;
    this.appointment = appointment;
  }

  @Override
  public Session getSession() {
    return session;
  }

  @Override
  public Appointment getAppointment() {
    return appointment;
  }

  @Override
  public String toString() {
    return "ItineraryItem{"
        + "session=" + session
        + ", appointment=" + appointment
        + "}";
  }

  /**
   * Both parts null on each side counts as equal, as do any two ItineraryItem instances whose
   * parts are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItineraryItem) {
      ItineraryItem that = (ItineraryItem) o;
      return ((this.session == null) ? (that.getSession() == null) : this.session.equals(that.getSession()))
           && ((this.appointment == null) ? (that.getAppointment() == null) : this.appointment.equals(that.getAppointment()));
    }
    return false;
  }

  /**
   * With both parts null: 1 × 1000003 = 1000003, XOR 0 keeps it, then × 1000003 wraps to
   * -721379959, which XOR 0 returns unchanged.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (session == null) ? 0 : session.hashCode();
    h *= 1000003;
    h ^= (appointment == null) ? 0 : appointment.hashCode();
    return h;
  }
}
