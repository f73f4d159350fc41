/*
 * Stand-in server (stubs/): the events it serves. It builds each event's SQLite database from
 * standin/schema.sql and the event's part of standin/data.json (with android.database.sqlite, so
 * it runs in the app's JVM under Robolectric), keeps the bytes it downloads, and answers the
 * documents computed from a database: the floor plans, the press-release pages, the walking map
 * page and ads.xml.
 */
package stubs.server;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okio.Okio;

final class EventData {

    /** One event: its listing, its database file and what the server looks up in it. */
    static final class Event {
        final Map<String, Object> listing;
        final int eventId;
        final int externalId;
        final File file;
        String dbguid = "";
        byte[] bytes;
        long changedAt;

        Event(Map<String, Object> listing, File file) {
            this.listing = listing;
            this.eventId = ((Number) listing.get("EventID")).intValue();
            this.externalId = ((Number) listing.get("ExternalEventID")).intValue();
            this.file = file;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final String schema;

    @SuppressWarnings("unchecked")
    EventData(Map<String, Object> data, File folder) throws IOException {
        schema = new String(read("/standin/schema.sql"), StandardCharsets.UTF_8);
        Map<String, Object> common = (Map<String, Object>) data.get("common");
        for (Map<String, Object> listing : (List<Map<String, Object>>) data.get("events")) {
            Event event = new Event(listing, new File(folder, listing.get("EventID") + ".sqlite"));
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(event.file, null);
            try {
                for (String statement : schema.replaceAll("(?m)--.*$", "").split(";")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                insertTables(db, common);
                insertTables(db, (Map<String, Object>) listing.get("database"));
            } finally {
                db.close();
            }
            events.add(event);
            loaded(event, System.currentTimeMillis());
        }
    }

    static byte[] read(String resource) throws IOException {
        try (InputStream in = EventData.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException(resource + " is not on the class path");
            }
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    @SuppressWarnings("unchecked")
    private static void insertTables(SQLiteDatabase db, Map<String, Object> tables) {
        for (Map.Entry<String, Object> table : tables.entrySet()) {
            Map<String, Object> spec = (Map<String, Object>) table.getValue();
            List<String> columns = (List<String>) spec.get("columns");
            for (List<Object> row : (List<List<Object>>) spec.get("rows")) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.size(); i++) {
                    Object value = row.get(i);
                    if (value == null) {
                        values.putNull(columns.get(i));
                    } else if (value instanceof Number) {
                        values.put(columns.get(i), ((Number) value).longValue());
                    } else {
                        values.put(columns.get(i), value.toString());
                    }
                }
                db.insertOrThrow(table.getKey(), null, values);
            }
        }
    }

    /** Takes in a database file that was just written: its bytes, its settings, its change time. */
    private void loaded(Event event, long changedAt) throws IOException {
        event.bytes = Files.readAllBytes(event.file.toPath());
        event.changedAt = changedAt;
        event.dbguid = query(event, "SELECT MyValue FROM AppSettings WHERE MyName = ?", "DBGUID").get(0)[0];
    }

    /** Runs SQL from a test on the event's database; the next update check reports a change. */
    synchronized void change(String eventId, String sql, Object... args) throws IOException {
        Event event = find(eventId);
        if (event == null) {
            throw new IllegalArgumentException("No event " + eventId);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(event.file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL(sql, args);
        } finally {
            db.close();
        }
        // The app sends its last sync time in whole seconds: the change is dated in the next
        // second, so it is later than any sync made before it.
        loaded(event, (System.currentTimeMillis() / 1000 + 1) * 1000);
    }

    private static List<String[]> query(Event event, String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(event.file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** An event by its EventID (the database name), its ExternalEventID or its DBGUID. */
    synchronized Event find(String id) {
        for (Event event : events) {
            if (id.equals(String.valueOf(event.eventId)) || id.equals(String.valueOf(event.externalId))
                    || id.equalsIgnoreCase(event.dbguid)) {
                return event;
            }
        }
        return null;
    }

    /** The event list, as getallchirpeevents answers it. */
    synchronized List<Map<String, Object>> listings() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Event event : events) {
            Map<String, Object> listing = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : event.listing.entrySet()) {
                if (!(field.getValue() instanceof Map || field.getValue() instanceof List)) {
                    listing.put(field.getKey(), field.getValue());
                }
            }
            listing.put("Favorited", false);
            list.add(listing);
        }
        return list;
    }

    /**
     * Whether the event's database changed after the given sync time, which the app writes as
     * "MMMddyyyyHHmmss" in Chicago time.
     */
    synchronized boolean changedSince(String id, String date) {
        Event event = find(id);
        if (event == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("MMMddyyyyHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        try {
            return event.changedAt / 1000 > format.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return true;
        }
    }

    synchronized byte[] database(String eventId) {
        Event event = find(eventId);
        return event == null ? null : event.bytes;
    }

    /**
     * The event's interface key ("Banner", "Welcome"...) or "Navigation" whose row names this image
     * file: "<name>.png", with the orientation and screen suffixes that the app adds
     * ("-portrait~iphone5"); null when no row names it.
     */
    synchronized String imageKind(String eventId, String file) {
        Event event = find(eventId);
        String name = file.replaceFirst("(-portrait|-landscape)?(~iphone5)?\\.png$", "");
        if (event == null || name.equals(file)) {
            return null;
        }
        List<String[]> rows = query(event, "SELECT InterfaceKey FROM Interface WHERE InterfaceValue = ? "
                + "UNION SELECT 'Navigation' FROM Navigation WHERE ImageName = ?", name, name);
        return rows.isEmpty() ? null : rows.get(0)[0];
    }

    /** Whether a video of some event has this ExternalAssetID. */
    synchronized boolean hasVideo(String assetId) {
        for (Event event : events) {
            if (!query(event, "SELECT 1 FROM MediaLibrary WHERE ExternalAssetID = ?", assetId).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A booth's exhibitor name and booth label, or null. */
    synchronized String[] booth(Event event, String boothId) {
        List<String[]> rows = query(event, "SELECT ExhibitorName, BoothLabel FROM Booth WHERE BoothID = ?", boothId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The floor plan of one map as SVG: a rectangle "booth_<BoothID>" with its label for each
     * booth placed on it, and the hidden "mapItImage" marker that the app moves.
     */
    synchronized String floorPlan(String dbguid, int mapId, String externalId) {
        Event event = find(dbguid);
        if (event == null || !String.valueOf(event.externalId).equals(externalId)) {
            return null;
        }
        List<String[]> map = query(event, "SELECT MapName FROM map WHERE mapid = ?", String.valueOf(mapId));
        if (map.isEmpty()) {
            return null;
        }
        StringBuilder svg = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"400\">\n<title>")
                .append(escape(map.get(0)[0])).append("</title>\n");
        for (String[] booth : query(event, "SELECT p.BoothID, p.X, p.Y, p.Width, p.Height, b.BoothLabel "
                + "FROM BoothPosition p JOIN Booth b ON b.BoothID = p.BoothID WHERE p.MapID = ?", String.valueOf(mapId))) {
            svg.append(String.format("<rect id=\"booth_%s\" x=\"%s\" y=\"%s\" width=\"%s\" height=\"%s\" "
                    + "fill=\"#E3F2FD\" stroke=\"#1565C0\"/>\n<text x=\"%s\" y=\"%s\">%s</text>\n",
                    booth[0], booth[1], booth[2], booth[3], booth[4], booth[1], booth[2], escape(booth[5])));
        }
        return svg.append("<circle id=\"mapItImage\" r=\"6\" fill=\"#FF6633\" visibility=\"hidden\"/>\n</svg>\n")
                .toString();
    }

    /** The page of one press release. */
    synchronized String pressReleasePage(String eventId, String prid) {
        Event event = find(eventId);
        if (event == null || prid == null) {
            return null;
        }
        List<String[]> rows = query(event, "SELECT PRTitle, ExhibitorName, PRDate, PRText FROM PressRelease WHERE PRID = ?", prid);
        if (rows.isEmpty()) {
            return null;
        }
        String[] row = rows.get(0);
        return page(row[0], "<p>" + escape(row[1]) + " \u2022 " + escape(row[2]) + "</p><p>" + escape(row[3]) + "</p>");
    }

    /** The walking map: each map's booths in walking order, front row first, left to right. */
    synchronized String walkingMapPage(String eventId) {
        Event event = find(eventId);
        if (event == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        String hall = null;
        for (String[] row : query(event, "SELECT m.MapName, b.BoothLabel, b.ExhibitorName FROM map m "
                + "JOIN BoothPosition p ON p.MapID = m.mapid JOIN Booth b ON b.BoothID = p.BoothID "
                + "ORDER BY m.SortOrder, p.Y, p.X")) {
            if (!row[0].equals(hall)) {
                body.append(hall == null ? "" : "</ol>").append("<h2>").append(escape(row[0])).append("</h2><ol>");
                hall = row[0];
            }
            body.append("<li>").append(escape(row[1])).append(" \u2022 ").append(escape(row[2])).append("</li>");
        }
        return page("Walking Map", body.append(hall == null ? "" : "</ol>").toString());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    /** ads.xml of an event, or the default feed: the refresh and rotate times and the ads. */
    @SuppressWarnings("unchecked")
    static String adsXml(Map<String, Object> ads) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<a2zRootNode>\n<EventData>\n")
                .append("<AdRefreshTime>").append(((Number) ads.get("AdRefreshTime")).intValue()).append("</AdRefreshTime>\n")
                .append("<AdRotateTime>").append(((Number) ads.get("AdRotateTime")).intValue()).append("</AdRotateTime>\n");
        for (Map<String, Object> ad : (List<Map<String, Object>>) ads.get("Ads")) {
            xml.append("<Ad><ImageURL>").append(escape((String) ad.get("ImageURL"))).append("</ImageURL><LinkURL>")
                    .append(escape((String) ad.get("LinkURL"))).append("</LinkURL></Ad>\n");
        }
        return xml.append("</EventData>\n</a2zRootNode>\n").toString();
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
