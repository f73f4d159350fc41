/*
 * Describes the ten-field body sent when saving an appointment. Instances are made through
 * builder(), which hands out an AppointmentPost.Builder, and Appointment.getRequestBody() is the
 * producer shown here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * The JSON body that SaveAttendeeAppointment takes:
 * {@code {CoID, AppointmentType, Id, StartTime, Status, BoothID, Notes, EndTime, Title, Message}}.
 */
public abstract class AppointmentRequest {
    /**
     * The accessors are package-private, so code outside this package fills a request only through
     * the builder, and the Gson adapter in this package reads the values back out.
     */
    abstract String coId();

    abstract String appointmentType();

    abstract String id();

    abstract String startTime();

    abstract Integer status();

    abstract String boothId();

    abstract String notes();

    abstract String endTime();

    abstract String title();

    abstract String message();

    public static Builder builder() {
        return new AppointmentPost.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setCoId(String coId);

        public abstract Builder setAppointmentType(String appointmentType);

        public abstract Builder setId(String id);

        public abstract Builder setStartTime(String startTime);

        public abstract Builder setStatus(Integer status);

        public abstract Builder setBoothId(String boothId);

        public abstract Builder setNotes(String notes);

        public abstract Builder setEndTime(String endTime);

        public abstract Builder setTitle(String title);

        public abstract Builder setMessage(String message);

        public abstract AppointmentRequest build();
    }
}
