/*
 * Stand-in for the event platform's servers, which can't be had: an okhttp MockWebServer on this
 * machine with a dispatcher of its own. It answers every endpoint the app calls, each from the
 * request and its own state (see ExpoService and EventData):
 *  - www.eventapp.example: ExpoService/... (the REST service), EventApp/Databases/<id>.sqlite (the
 *    event databases), EventApp/<id|default>/ads.xml, EventApp/<id>/walkingmap.html (from the
 *    event's maps and booths), EventApp/<id>/... pages and PDFs, the images that the data names,
 *    MobileInterface/<id>/<name>.png (the event's interface and navigation images),
 *    mobilepressrelease.aspx;
 *  - media-host.example: videos/<ExternalAssetID>/screenshots/320w.jpg (video thumbnails);
 *  - maps.example: the floor plans (SVG) of MapService/Floorplan/Images/<DBGUID>_Map<n>Event<ext>.xml;
 *  - analytics.example: analytics/User/GetID, User/GetSessionID, track (recorded);
 *  - www.eventphotos.example, admin.pixesocial.com: the photo service, which refuses every licence.
 * The app reaches it through util/OkHttpConfig: start() sets the a2z.server.url property, and each
 * request then arrives here with its original host as the first path segment.
 */
package stubs.server;

import a2z.Mobile.BaseMultiEvent.util.OkHttpConfig;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {

    /** MockWebServer logs each request; kept here so that its level holds. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Object> data;
    private final EventData events;
    private final ExpoService expo;
    private final byte[] image;
    private final byte[] banner;
    private final byte[] icon;
    private final Set<String> images = new HashSet<>();
    private final File folder;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> tracks = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> analyticsUsers = new LinkedHashMap<>();
    private int analyticsSessions;
    private volatile String[] failing = new String[0];

    private StandInServer() throws IOException {
        String json = new String(EventData.read("/standin/data.json"), StandardCharsets.UTF_8);
        data = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        folder = Files.createTempDirectory("standin").toFile();
        events = new EventData(data, folder);
        expo = new ExpoService(data, events);
        image = EventData.read("/standin/image.png");
        banner = EventData.read("/standin/banner.png");
        icon = EventData.read("/standin/icon.png");
        collectImages(data, images);
    }

    /**
     * Starts a server with fresh state and freshly built databases, and points the app at it (the
     * a2z.server.url property). One per test.
     */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return standIn.dispatch(request);
            }
        });
        QUIET.setLevel(Level.WARNING);
        standIn.server.start();
        System.setProperty(OkHttpConfig.SERVER_URL_PROPERTY, standIn.url());
        return standIn;
    }

    public String url() {
        return server.url("/").toString();
    }

    /** Stops the server, clears the property and deletes the databases it built. */
    public void shutdown() throws IOException {
        System.clearProperty(OkHttpConfig.SERVER_URL_PROPERTY);
        server.shutdown();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
    }

    /** Every request received, in order, as "/<host>/<path>?<query>". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The analytics track calls received, each as its query parameters. */
    public List<Map<String, String>> tracks() {
        return new ArrayList<>(tracks);
    }

    public List<Map<String, Object>> contacts() {
        return expo.contacts();
    }

    public List<Long> itinerary(long contactId) {
        return expo.itinerary(contactId);
    }

    public List<Long> expoPlan(long contactId) {
        return expo.expoPlan(contactId);
    }

    public List<Map<String, Object>> appointments(long contactId) {
        return expo.appointments(contactId);
    }

    public List<Map<String, String>> pushRegistrations() {
        return expo.pushRegistrations();
    }

    /** Adds a buzz message at the top of the event's buzz. */
    public void postBuzz(int eventId, String title, String message) {
        expo.postBuzz(eventId, title, message);
    }

    /** Every request whose path holds one of these parts answers 500; no parts: none fails. */
    public void failPaths(String... pathParts) {
        failing = pathParts.clone();
    }

    /**
     * Runs SQL (values as parameters) on an event's database; from then on the update check
     * reports the change and the download serves the changed database.
     */
    public void changeDatabase(String eventId, String sql, Object... args) throws IOException {
        events.change(eventId, sql, args);
    }

    private MockResponse dispatch(RecordedRequest request) {
        requests.add(request.getPath());
        for (String part : failing) {
            if (request.getPath().contains(part)) {
                return new MockResponse().setResponseCode(500).setBody("Server error");
            }
        }
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String host = path.get(0);
        List<String> rest = path.subList(1, path.size());
        MockResponse response = null;
        switch (host) {
            case "www.eventapp.example":
                response = eventApp(rest, url, request);
                break;
            case "maps.example":
                // MapService/Floorplan/Images/<DBGUID>_Map<n>Event<ExternalEventId>.xml
                String[] name = rest.get(rest.size() - 1).split("_Map|Event|\\.xml");
                if (name.length == 3 && name[1].matches("\\d+")) {
                    response = xml(events.floorPlan(name[0], Integer.parseInt(name[1]), name[2]));
                }
                break;
            case "media-host.example":
                // videos/<ExternalAssetID>/screenshots/320w.jpg
                if (rest.size() == 4 && rest.get(2).equals("screenshots") && events.hasVideo(rest.get(1))) {
                    response = bytes("image/png", image);
                }
                break;
            case "analytics.example":
                response = analytics(String.join("/", rest), url);
                break;
            case "www.eventphotos.example":
            case "admin.pixesocial.com":
                // The photo service knows no licence: the photobooth's licence check stays closed.
                response = new MockResponse().setResponseCode(403).setBody("Invalid licence");
                break;
            default:
                break;
        }
        return response != null ? response : new MockResponse().setResponseCode(404);
    }

    @SuppressWarnings("unchecked")
    private MockResponse eventApp(List<String> rest, HttpUrl url, RecordedRequest request) {
        String file = rest.get(rest.size() - 1);
        switch (rest.get(0)) {
            case "ExpoService":
                return expo.handle(rest.subList(1, rest.size()), request);
            case "mobilepressrelease.aspx":
                return html(events.pressReleasePage(String.valueOf(url.queryParameter("eventid")), url.queryParameter("prid")));
            case "MobileInterface":
                // The banner and the navigation images each have their own placeholder colour.
                String kind = events.imageKind(rest.get(1), file);
                return kind == null ? null : bytes("image/png", kind.equals("Banner") ? banner
                        : kind.equals("Navigation") ? icon : image);
            case "EventApp":
                if (rest.get(1).equals("Databases")) {
                    byte[] database = events.database(file.replace(".sqlite", ""));
                    return database == null ? null : bytes("application/octet-stream", database);
                }
                if (file.equals("ads.xml")) {
                    if (rest.get(1).equals("default")) {
                        return xml(EventData.adsXml((Map<String, Object>) data.get("defaultAds")));
                    }
                    EventData.Event event = events.find(rest.get(1));
                    Object ads = event == null ? null : event.listing.get("ads");
                    return ads == null ? null : xml(EventData.adsXml((Map<String, Object>) ads));
                }
                if (!rest.get(1).equals("default") && events.find(rest.get(1)) == null) {
                    return null;
                }
                if (images.contains(url.encodedPath())) {
                    return bytes("image/png", image);
                }
                if (file.endsWith(".pdf")) {
                    return bytes("application/pdf", pdf(file).getBytes(StandardCharsets.US_ASCII));
                }
                if (file.equals("walkingmap.html")) {
                    return html(events.walkingMapPage(rest.get(1)));
                }
                if (file.endsWith(".html")) {
                    return html(EventData.page(file.replace(".html", ""), "<p>" + EventData.escape(url.toString()) + "</p>"));
                }
                return null;
            default:
                return null;
        }
    }

    /** Adds the path ("/<host>/<path>", as requests arrive) of each image URL among the data's strings. */
    private static void collectImages(Object value, Set<String> paths) {
        if (value instanceof Map) {
            collectImages(new ArrayList<>(((Map<?, ?>) value).values()), paths);
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                collectImages(item, paths);
            }
        } else if (value instanceof String && ((String) value).matches("https?://.+\\.(png|jpe?g)")) {
            HttpUrl url = HttpUrl.get((String) value);
            paths.add("/" + url.host() + url.encodedPath());
        }
    }

    /** The analytics service: a user id per device, a session id per request, tracks recorded. */
    private MockResponse analytics(String path, HttpUrl url) {
        synchronized (analyticsUsers) {
            if (path.startsWith("analytics/User/GetID/")) {
                String device = path.substring("analytics/User/GetID/".length());
                String user = analyticsUsers.get(device);
                if (user == null) {
                    user = "U" + (5000 + analyticsUsers.size() + 1);
                    analyticsUsers.put(device, user);
                }
                return text(user);
            }
            if (path.equals("analytics/User/GetSessionID")) {
                return text(analyticsUsers.containsValue(url.queryParameter("userID")) ? "AS" + (++analyticsSessions) : "");
            }
        }
        if (path.equals("analytics/track")) {
            Map<String, String> track = new LinkedHashMap<>();
            for (String name : url.queryParameterNames()) {
                track.put(name, url.queryParameter(name));
            }
            tracks.add(track);
            return text("true");
        }
        return null;
    }

    /** A one-page PDF that shows its file name. */
    private static String pdf(String title) {
        String content = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start)
                .append("\n%%EOF\n").toString();
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    private static MockResponse xml(String body) {
        return body == null ? null : new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(body);
    }

    private static MockResponse html(String body) {
        return body == null ? null : new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body);
    }

    private static MockResponse bytes(String type, byte[] body) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }
}
