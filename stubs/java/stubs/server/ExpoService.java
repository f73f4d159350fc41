/*
 * Stand-in server (stubs/): the event platform's REST service (the app's A2ZExpoService). Every
 * answer is computed from the request and this state: contacts (seeded from standin/data.json,
 * added by createContact), logins checked against them, session ids, each contact's itinerary,
 * registered sessions, expo plan and appointments, each event's buzz, push registrations. JSON
 * answers come in the platform's envelope:
 * {"a2zRootNode":{"SessionID":..,"Status":"Success"|"Failure","Data":{"Records":..}}}.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class ExpoService {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final EventData events;
    private final List<Map<String, Object>> contacts = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<Long, Set<Long>> itinerary = new HashMap<>();
    private final Map<Long, Set<Long>> registered = new HashMap<>();
    private final Map<Long, Set<Long>> expoPlan = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> appointments = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> buzz = new HashMap<>();
    private final List<Map<String, String>> pushRegistrations = new ArrayList<>();
    private long nextAppointmentId = 9100;

    @SuppressWarnings("unchecked")
    ExpoService(Map<String, Object> data, EventData events) {
        this.events = events;
        for (Map<String, Object> contact : (List<Map<String, Object>>) data.get("contacts")) {
            contacts.add(new LinkedHashMap<>(contact));
        }
        seed((Map<String, List<Number>>) data.get("itinerary"), itinerary);
        seed((Map<String, List<Number>>) data.get("registered"), registered);
        seed((Map<String, List<Number>>) data.get("expoPlan"), expoPlan);
        for (Map.Entry<String, List<Map<String, Object>>> list
                : ((Map<String, List<Map<String, Object>>>) data.get("appointments")).entrySet()) {
            appointments.put(Long.valueOf(list.getKey()), new ArrayList<>(list.getValue()));
        }
        for (Map<String, Object> event : (List<Map<String, Object>>) data.get("events")) {
            List<Map<String, Object>> messages = (List<Map<String, Object>>) event.get("buzz");
            buzz.put(((Number) event.get("EventID")).intValue(),
                    messages == null ? new ArrayList<>() : new ArrayList<>(messages));
        }
    }

    private static void seed(Map<String, List<Number>> lists, Map<Long, Set<Long>> into) {
        for (Map.Entry<String, List<Number>> list : lists.entrySet()) {
            Set<Long> ids = new LinkedHashSet<>();
            for (Number id : list.getValue()) {
                ids.add(id.longValue());
            }
            into.put(Long.valueOf(list.getKey()), ids);
        }
    }

    /** segments: the path after the service's base, decoded. */
    synchronized MockResponse handle(List<String> s, RecordedRequest request) {
        switch (s.get(0)) {
            case "databaseUpdateAvailable":
                return StandInServer.text(String.valueOf(events.changedSince(s.get(1), s.get(2))));
            case "getallchirpeevents":
                return success("", events.listings());
            case "getSession": {
                String key = s.get(1) + "/" + s.get(2) + "/" + s.get(3);
                String id = sessions.get(key);
                if (id == null) {
                    id = "S" + (1000 + sessions.size() + 1);
                    sessions.put(key, id);
                }
                return success(id, id);
            }
            case "doLogin":
                // .../{password}/null/{email}/null/null/null/7, or .../null/null/null/null/null/{code}/null/0
                return login(s.get(1), "7".equals(s.get(9))
                        ? contact("Email", s.get(5), s.get(3)) : contact("Code", s.get(7), null));
            case "doLoginWithBadgeID":
                return login(s.get(1), events.find(s.get(2)) == null ? null : contact("BadgeID", s.get(4), null));
            case "createContact":
                return createContact(s.get(1), s.get(2), s.get(3), s.get(4), s.get(5));
            case "getcontactdetails": {
                Map<String, Object> contact = contactById(s.get(2));
                if (contact == null) {
                    return failure(s.get(1));
                }
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("ContactFName", contact.get("FirstName"));
                details.put("ContactLName", contact.get("LastName"));
                details.put("ContactEmail", contact.get("Email"));
                return success(s.get(1), details);
            }
            case "ForgotPassword":
                return contact("Email", s.get(2), null) == null ? failure(s.get(1))
                        : success(s.get(1), "The password was sent to " + s.get(2));
            case "getMyItinerary":
                return sessionList(s.get(1), s.get(7), itinerary);
            case "getMyRegisteredSessions":
                return sessionList(s.get(1), s.get(7), registered);
            case "addToItinerary":
            case "removeFromItinerary":
                return changeList(s.get(1), s.get(2), s.get(3), itinerary, s.get(0).startsWith("add"), "true");
            case "getMyExpoPlan": {
                if (contactById(s.get(3)) == null) {
                    return failure(s.get(1));
                }
                List<Map<String, Object>> booths = new ArrayList<>();
                for (long boothId : ids(expoPlan, s.get(3))) {
                    Map<String, Object> booth = new LinkedHashMap<>();
                    booth.put("BoothID", boothId);
                    booth.put("ProductCategory", Collections.emptyList());
                    booth.put("CustomFieldResponse", Collections.emptyList());
                    booths.add(booth);
                }
                return success(s.get(1), booths);
            }
            case "addToExpoPlan":
            case "removeFromExpoPlan":
                return changeList(s.get(1), s.get(3), s.get(4), expoPlan, s.get(0).startsWith("add"), "1");
            case "GetAttendeeAppointments":
                return contactById(s.get(4)) == null ? failure(s.get(1))
                        : success(s.get(1), appointmentsOf(Long.parseLong(s.get(4))));
            case "SaveAttendeeAppointment":
                return saveAppointment(s.get(1), s.get(3), s.get(4), request.getBody().readUtf8());
            case "getChirpEBuzz": {
                EventData.Event event = events.find(s.get(1));
                return event == null ? failure("") : success("", new ArrayList<>(buzz.get(event.eventId)));
            }
            case "getP2PURL":
            case "getLeaderboardURL": {
                EventData.Event event = events.find(s.get(2));
                if (event == null || contactById(s.get(3)) == null) {
                    return failure(s.get(1));
                }
                String page = s.get(0).equals("getP2PURL") ? "p2p" : "leaderboard";
                return success(s.get(1), "http://www.eventapp.example/EventApp/" + event.eventId + "/" + page
                        + ".html?contact=" + s.get(3));
            }
            case "registerDeviceForPushNotification": {
                if (events.find(s.get(2)) == null) {
                    return failure(s.get(1));
                }
                Map<String, String> registration = new LinkedHashMap<>();
                registration.put("session", s.get(1));
                registration.put("dbguid", s.get(2));
                registration.put("event", s.get(3));
                registration.put("device", s.get(4));
                registration.put("platform", s.get(5));
                registration.put("registrationId", s.get(6));
                pushRegistrations.add(registration);
                return success(s.get(1), "true");
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse login(String session, Map<String, Object> contact) {
        // A refused login still answers, with the contact id "0".
        return contact == null ? envelope(session, "Failure", "0")
                : success(session, String.valueOf(((Number) contact.get("ContactID")).longValue()));
    }

    private MockResponse createContact(String session, String email, String password, String first, String last) {
        if (contact("Email", email, null) != null) {
            return envelope(session, "Failure", "0");
        }
        long id = 1001;
        for (Map<String, Object> contact : contacts) {
            id = Math.max(id, ((Number) contact.get("ContactID")).longValue() + 1);
        }
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("ContactID", id);
        contact.put("Email", email);
        contact.put("Password", password);
        contact.put("FirstName", first);
        contact.put("LastName", last);
        contacts.add(contact);
        return success(session, String.valueOf(id));
    }

    /** The contact whose field matches (emails without regard to case), and the password if given. */
    private Map<String, Object> contact(String field, String value, String password) {
        for (Map<String, Object> contact : contacts) {
            Object own = contact.get(field);
            if (own != null && own.toString().equalsIgnoreCase(value)
                    && (password == null || password.equals(contact.get("Password")))) {
                return contact;
            }
        }
        return null;
    }

    private Map<String, Object> contactById(String id) {
        for (Map<String, Object> contact : contacts) {
            if (String.valueOf(((Number) contact.get("ContactID")).longValue()).equals(id)) {
                return contact;
            }
        }
        return null;
    }

    private static Set<Long> ids(Map<Long, Set<Long>> lists, String contactId) {
        Set<Long> ids = lists.get(Long.valueOf(contactId));
        return ids == null ? Collections.<Long>emptySet() : ids;
    }

    private MockResponse sessionList(String session, String contactId, Map<Long, Set<Long>> lists) {
        if (contactById(contactId) == null) {
            return failure(session);
        }
        List<Map<String, Object>> sessionDetails = new ArrayList<>();
        for (long id : ids(lists, contactId)) {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("SessionID", id);
            for (String list : new String[]{"Associations", "Speakers", "Tracks", "SuperTracks"}) {
                details.put(list, Collections.emptyList());
            }
            sessionDetails.add(details);
        }
        return success(session, sessionDetails);
    }

    /** Adds or removes the comma-separated ids in a contact's list. */
    private MockResponse changeList(String session, String contactId, String idList,
                                    Map<Long, Set<Long>> lists, boolean add, String done) {
        if (contactById(contactId) == null) {
            return failure(session);
        }
        Set<Long> ids = lists.get(Long.valueOf(contactId));
        if (ids == null) {
            ids = new LinkedHashSet<>();
            lists.put(Long.valueOf(contactId), ids);
        }
        for (String id : idList.split(",")) {
            if (!id.trim().isEmpty()) {
                if (add) {
                    ids.add(Long.valueOf(id.trim()));
                } else {
                    ids.remove(Long.valueOf(id.trim()));
                }
            }
        }
        return success(session, done);
    }

    private List<Map<String, Object>> appointmentsOf(long contactId) {
        List<Map<String, Object>> list = appointments.get(contactId);
        if (list == null) {
            list = new ArrayList<>();
            appointments.put(contactId, list);
        }
        return list;
    }

    /**
     * Creates or updates one appointment of the contact with the exhibitor of the given booth. An
     * "Id" that names one of the contact's appointments updates it (status 3 cancels it); any
     * other makes a new one. Answers the stored appointment.
     */
    @SuppressWarnings("unchecked")
    private MockResponse saveAppointment(String session, String externalId, String contactId, String body) {
        Map<String, Object> contact = contactById(contactId);
        EventData.Event event = events.find(externalId);
        Map<String, Object> post = gson.fromJson(body, Map.class);
        if (contact == null || event == null || post == null) {
            return failure(session);
        }
        Map<String, Object> appointment = null;
        for (Map<String, Object> own : appointmentsOf(Long.parseLong(contactId))) {
            if (String.valueOf(((Number) own.get("ID")).longValue()).equals(string(post.get("Id")))) {
                appointment = own;
            }
        }
        if (appointment == null) {
            appointment = new LinkedHashMap<>();
            appointment.put("ID", nextAppointmentId++);
            appointment.put("SenderID", Long.parseLong(contactId));
            appointment.put("Sender", contact.get("FirstName") + " " + contact.get("LastName"));
            appointment.put("SenderType", "Attendee");
            appointment.put("RecipientType", "Exhibitor");
            appointment.put("HBPAppointment", 0);
            appointmentsOf(Long.parseLong(contactId)).add(appointment);
        }
        // The recipient is the posted booth (-1 for the user's own appointment); a booth of the
        // event also gives its exhibitor's name, and its label as the place.
        String boothId = string(post.get("BoothID"));
        appointment.put("RecipientID", Long.valueOf(boothId));
        String[] booth = events.booth(event, boothId);
        if (booth != null) {
            appointment.put("Recipient", booth[0]);
            appointment.put("Location", "Booth " + booth[1]);
        }
        String start = string(post.get("StartTime"));
        appointment.put("Date", dateOf(start));
        appointment.put("StartTime", start);
        appointment.put("EndTime", string(post.get("EndTime")));
        appointment.put("Title", string(post.get("Title")));
        appointment.put("Status", post.get("Status") == null ? 1 : ((Number) post.get("Status")).intValue());
        appointment.put("TableType", string(post.get("AppointmentType")));
        appointment.put("Message", string(post.get("Message")));
        appointment.put("Notes", string(post.get("Notes")));
        return success(session, appointment);
    }

    /** The day of an appointment's start time ("yyyy/MM/dd h:mm:ss a") as "M/d/yyyy". */
    private static String dateOf(String startTime) {
        try {
            return new SimpleDateFormat("M/d/yyyy", Locale.US).format(
                    new SimpleDateFormat("yyyy/MM/dd h:mm:ss a", Locale.US).parse(startTime));
        } catch (ParseException e) {
            return "";
        }
    }

    private static String string(Object value) {
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    private MockResponse success(String session, Object records) {
        return envelope(session, "Success", records);
    }

    private MockResponse failure(String session) {
        return envelope(session, "Failure", null);
    }

    private MockResponse envelope(String session, String status, Object records) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Records", records);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("SessionID", session);
        body.put("Status", status);
        body.put("Data", data);
        return StandInServer.json(gson.toJson(Collections.singletonMap("a2zRootNode", body)));
    }

    // The state, for tests (copies).

    synchronized List<Map<String, Object>> contacts() {
        return new ArrayList<>(contacts);
    }

    synchronized List<Long> itinerary(long contactId) {
        return new ArrayList<>(ids(itinerary, String.valueOf(contactId)));
    }

    synchronized List<Long> expoPlan(long contactId) {
        return new ArrayList<>(ids(expoPlan, String.valueOf(contactId)));
    }

    synchronized List<Map<String, Object>> appointments(long contactId) {
        return new ArrayList<>(appointmentsOf(contactId));
    }

    synchronized List<Map<String, String>> pushRegistrations() {
        return new ArrayList<>(pushRegistrations);
    }

    synchronized void postBuzz(int eventId, String title, String message) {
        List<Map<String, Object>> list = buzz.get(eventId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("MessageID", 100 + list.size());
        item.put("Title", title);
        item.put("Message", message);
        item.put("Sender", "Organizers");
        item.put("Group", Collections.singletonList("All"));
        item.put("ModifiedByName", "Organizers");
        item.put("DateEntered", "");
        item.put("DateModified", "");
        item.put("LoadStatus", 1);
        list.add(0, item);
    }
}
