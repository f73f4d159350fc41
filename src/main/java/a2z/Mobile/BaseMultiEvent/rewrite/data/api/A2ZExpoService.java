/*
 * Declares the remote event-service endpoints as a Retrofit interface that returns RxJava 1
 * Observables, so each HTTP request runs only when the Observable is subscribed. Each method
 * builds its URL by putting its @Path arguments into the matching {name} placeholders, and fixed
 * segments such as 0, null or 7 are sent exactly as written. Most calls take a session id as the
 * first path segment and then event and contact ids. Most responses arrive wrapped in RootWrapper;
 * databaseUpdateAvailable is the only call that returns a bare String.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Contact;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppointmentRequest;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface A2ZExpoService {

    @GET("databaseUpdateAvailable/{chirpe_event_id}/{last_sync}")
    Observable<String> databaseUpdateAvailable(@Path("chirpe_event_id")String eventId, @Path("last_sync") String date);

    /**
     * Takes no arguments, so it is the only call here that needs neither a session nor an event
     * id.
     */
    @GET("getallchirpeevents")
    Observable<RootWrapper<List<ChirpeEvent>>> getAllChirpeEvents();

    /**
     * The three device-side identifiers go into the path in parameter order, and the wrapped
     * String comes back as the response.
     */
    @GET("getSession/{dbguid}/{android_id}/{android_contact_id}")
    Observable<RootWrapper<String>> getSessionRx(@Path("dbguid") String dbguid,
                                                                    @Path("android_id") String androidId,
                                                                    @Path("android_contact_id") String androidContactId);

    @GET("getcontactdetails/{session_id}/{contact_id}")
    Observable<RootWrapper<Contact>> getContactDetailsRx(@Path("session_id") String sessionId,
                                                         @Path("contact_id") String contactId);

    /**
     * The four fixed segments between event_id and contact_id are part of the template, so callers
     * cannot vary them.
     */
    @GET("getMyRegisteredSessions/{session_id}/{event_id}/0/0/null/null/{contact_id}")
    Observable<RootWrapper<List<SessionDetails>>>
               getMyRegisteredSessionsRx(@Path("session_id") String sessionId,
                                         @Path("event_id") String eventGuid,
                                         @Path("contact_id") String contactId);

    /**
     * Uses the same path shape and fixed segments as getMyRegisteredSessionsRx and differs only in
     * the endpoint name.
     */
    @GET("getMyItinerary/{session_id}/{event_id}/0/0/null/null/{contact_id}")
    Observable<RootWrapper<List<SessionDetails>>>
                getMyItineraryRx(@Path("session_id") String sessionId,
                                 @Path("event_id") String eventId,
                                 @Path("contact_id") String contactId);

    @GET("getP2PURL/{session_id}/{event_id}/{contact_id}")
    Observable<RootWrapper<String>> getP2PURLRx(@Path("session_id") String sessionId,
                                                @Path("event_id") String eventId,
                                                @Path("contact_id") String contactId);

    @GET("getLeaderboardURL/{session_id}/{event_id}/{contact_id}")
    Observable<RootWrapper<String>> getLeaderboardURLRx(@Path("session_id") String sessionId,
                                                        @Path("event_id") String eventId,
                                                        @Path("contact_id") String contactId);


    /**
     * session_id identifies the caller's session and session_id_to_add the session being added, so
     * swapping the two arguments builds a different request that still compiles.
     */
    @GET("addToItinerary/{session_id}/{contact_id}/{session_id_to_add}")
    Observable<RootWrapper<String>>
                addToItineraryRx(@Path("session_id") String sessionId,
                                 @Path("contact_id") String contactId,
                                 @Path("session_id_to_add") String sessionIdToAdd
    );

    /**
     * This is the mirror of addToItineraryRx, with the same argument order and the same risk if
     * the two session ids are swapped.
     */
    @GET("removeFromItinerary/{session_id}/{contact_id}/{session_id_to_remove}")
    Observable<RootWrapper<String>>
                removeFromItineraryRx(@Path("session_id") String sessionId,
                                    @Path("contact_id") String contactId,
                                    @Path("session_id_to_remove") String sessionIdToRemove
    );

    @GET("ForgotPassword/{session_id}/{email}/{eventid}")
    Observable<RootWrapper<String>>
                forgotPasswordRx(@Path("session_id") String sessionId,
                                 @Path("email") String email,
                                 @Path("eventid") String eventId);

    /**
     * The nine trailing fixed segments are sent unchanged, so only the session, event and contact
     * ids come from the caller.
     */
    @GET("getMyExpoPlan/{session_id}/{event_id}/{contact_id}/0/1/null/null/null/0/null/0/null")
    Observable<RootWrapper<List<BoothInfo>>>
                getMyExpoPlanRx(@Path("session_id") String sessionId,
                                @Path("event_id") String eventId,
                                @Path("contact_id") String contactId);

    @GET("addToExpoPlan/{session_id}/{event_id}/{contact_id}/{booth_id_to_add}")
    Observable<RootWrapper<String>>
                    addToExpoPlanRx(@Path("session_id") String sessionId,
                                    @Path("event_id") String eventId,
                                    @Path("contact_id") String contactId,
                                    @Path("booth_id_to_add") String boothIdToAdd);

    @GET("removeFromExpoPlan/{session_id}/{event_id}/{contact_id}/{booth_id_to_remove}")
    Observable<RootWrapper<String>>
                removeFromExpoPlanRx(@Path("session_id") String sessionId,
                                     @Path("event_id") String eventId,
                                     @Path("contact_id") String contactId,
                                     @Path("booth_id_to_remove") String boothIdToRemove);

    /**
     * All five values are sent as path segments in the order written, and each one is
     * percent-encoded by Retrofit.
     */
    @GET("createContact/{session_id}/{email}/{password}/{first_name}/{last_name}")
    Observable<RootWrapper<String>> createContactRx(@Path("session_id") String sessionId,
                                          @Path("email") String email,
                                          @Path("password") String password,
                                          @Path("first_name") String firstName,
                                          @Path("last_name") String lastName);

    /**
     * In this overload the password parameter comes before email, matching the path, so callers
     * must pass the password second and the email third.
     */
    @GET("doLogin/{session_id}/null/{password}/null/{email}/null/null/null/7")
    Observable<RootWrapper<String>> doLoginRx(@Path("session_id") String sessionId,
                                           @Path("password") String password,
                                           @Path("email") String email);

    /**
     * This overload has the same name with two parameters, so Java picks it by argument count, and
     * it fills the ecode slot where the other overload leaves null.
     */
    @GET("doLogin/{session_id}/null/null/null/null/null/{ecode}/null/0")
    Observable<RootWrapper<String>> doLoginRx(@Path("session_id") String sessionId,
            @Path("ecode") String ecode);

    /**
     * eventId and contactId are longs here, while most other calls take Strings, and Retrofit
     * turns them into text, so 42L becomes the segment "42".
     */
    @GET("GetAttendeeAppointments/{session_id}/{device_identifier}/{event_id}/{contact_id}")
    Observable<RootWrapper<List<Appointment>>>
                getAttendeeAppointmentsRx(@Path("session_id") String sessionId,
                                          @Path("device_identifier") String deviceIdentifier,
                                          @Path("event_id") long eventId,
                                          @Path("contact_id") long contactId);

    /**
     * This is the only POST in this interface, and the AppointmentRequest body is serialized by
     * the converter the Retrofit instance was built with.
     */
    @POST("SaveAttendeeAppointment/{session_id}/{device_identifier}/{event_id}/{contact_id}")
    Observable<RootWrapper<Appointment>>
                        saveAttendeeAppointmentRx(@Path("session_id") String sessionId,
                                                  @Path("device_identifier") String deviceIdentifier,
                                                  @Path("event_id") long eventId,
                                                  @Path("contact_id") long contactId,
                                                  @Body AppointmentRequest newAppointment);

    /**
     * Only the event id varies, and the two trailing numbers are fixed in the template.
     */
    @GET("getChirpEBuzz/{chirpe_event_id}/9999/1")
    Observable<RootWrapper<List<Buzz>>> getChirpEBuzzRx(@Path("chirpe_event_id")String chirpeId);

    /**
     * The literal Android segment sits between chirpe_event_id and the registration id, and the
     * parameter order follows the placeholder order.
     */
    @GET("registerDeviceForPushNotification/{session_id}/{dbguid}/{event_id}/{chirpe_event_id}/Android/{gcm_registration_id}")
    Observable<RootWrapper<String>>
                registerDeviceForPushNotificationRx(
                    @Path("session_id") String sessionId,
                    @Path("dbguid") String android_dbguid,
                    @Path("event_id") String eventId,
                    @Path("chirpe_event_id") String chirpe_event_id,
                    @Path("gcm_registration_id") String gcRegId
    );

    /**
     * The literal IntegrationName segment is sent as is between event_id and ecode.
     */
    @GET("doLoginWithBadgeID/{session_id}/{event_id}/IntegrationName/{ecode}")
    Observable<RootWrapper<String>>
                doLoginWithBadgeIDRx(@Path("session_id") String sessionId,
                                     @Path("event_id") String eventId,
                                     @Path("ecode") String ecode);

}
