/*
 * Opens and caches one SQLite database per event id, each wrapped as a SqlBrite BriteDatabase,
 * behind a lazily created singleton. getDatabase copies the event's bundled asset into the app's
 * database directory on first use, probes any cached wrapper with an empty transaction, and opens
 * a new wrapper when none is usable. replaceEventDatabase reads per-device state (appointments,
 * beacon logs, visited, registered, notes, favorites) from the current database and writes it into
 * "<eventID>_new.sqlite" inside one transaction. It then closes the cached connection, renames the
 * new file over the old one and reopens it through getDatabase. All reads, writes and the swap
 * share the databases map, which must hold the event's entry before the swap closes it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.ads;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.Pair;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.squareup.sqlbrite.BriteDatabase;

import net.sqlcipher.database.SQLiteOpenHelper;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps track of all open SQLiteDatabase connections.
 */
public class EventDatabaseManager {

    /**
     * Tag for the Log warnings, taken from the fully qualified class name.
     */
    private static final String logTag = EventDatabaseManager.class.getName();

    /**
     * Event id to open helper; replaceEventDatabase only checks it for a key and logs when none is
     * present.
     */
    private LinkedHashMap<String, SQLiteOpenHelper> openHelpers;
    /**
     * Event id to the wrapper last returned by getDatabase; entries are dropped when the probe
     * fails or just before a swapped file is reopened.
     */
    private LinkedHashMap<String, BriteDatabase> databases;
    /**
     * The application context rather than the caller's, so the long-lived singleton does not hold
     * on to an Activity.
     */
    private final Context appContext;


    /**
     * Created on the first getInstance call; that call's context is the one whose application
     * context is kept.
     */
    private static EventDatabaseManager instance;


    /**
     * Later calls ignore the context argument and return the object built by the first call.
     */
    public static EventDatabaseManager getInstance(Context context){
        if (instance == null){
            instance = new EventDatabaseManager(context);
        }

        return instance;
    }

    /**
     * Keeps the application context of the given context.
     *
     * @param context Context of the current running application
     */
    private EventDatabaseManager(Context context){
        openHelpers = new LinkedHashMap<>();
        databases = new LinkedHashMap<>();
        appContext = context.getApplicationContext();
        // The field is declared at the bottom of the class but must be assigned here, because
        // replaceEventDatabase clears it.
        subscriptions = new CompositeSubscription();
    }

    /**
     * Get the database object for the given eventID
     *
     * @param eventID String representing the id of the SQLiteDatabase to be opened
     * @return database object
     * @throws IOException if the bundled database cannot be copied from assets
     */
    public BriteDatabase getDatabase(String eventID) throws IOException {

        // For example, eventID "42" gives "42.sqlite", the same name used both for the asset and
        // for the file on disk.
        String databaseFileName = String.format("%s.sqlite", eventID);
        // getDatabasePath resolves the name inside the app's private databases directory, whether
        // or not the file exists yet.
        File databasePath = new File(appContext.getDatabasePath(databaseFileName).getAbsolutePath());

        //Create the Database Directory if it doesn't exist.
        boolean directoryExists = !databasePath.getParentFile().exists() ? databasePath.getParentFile().mkdirs() : true;

        //If the database file doesn't exist yet, copy "eventID.sqlite" from assets
        if (directoryExists && !databasePath.exists()) {
            // The copy runs only when the directory exists or was just created and the file is
            // absent; an IOException from opening the asset or writing propagates to the caller,
            // and try-with-resources closes both streams either way.
            try(Source source = Okio.source(appContext.getAssets().open(databaseFileName))){
                try(BufferedSink sink = Okio.buffer(Okio.sink(databasePath))){
                    // writeAll drains the asset stream completely; the buffered bytes reach the
                    // file when the sink is closed.
                    sink.writeAll(source);
                }
            }
        }

        //Reuse an already open database if it still accepts a transaction
        if (databases.containsKey(eventID)) {
            // Any exception while beginning, marking or closing the probe transaction counts as an
            // unusable connection.
            try {
                final BriteDatabase.Transaction transaction = databases.get(eventID).newTransaction();
                try{
                    // Marking success before close commits the empty transaction instead of
                    // rolling it back; no statements run, so no data changes.
                    transaction.markSuccessful();
                }finally {
                    // Closing in finally ends the transaction even when marking throws, so a
                    // reused connection is never left inside an open transaction.
                    transaction.close();
                }
            } catch (Exception e) {
                //The database is no longer usable; drop it so it gets reopened
                databases.remove(eventID);
            }

            // Checked again because the catch above may just have removed the entry; only a
            // wrapper that survived the probe is returned.
            if (databases.containsKey(eventID)) {
                return databases.get(eventID);
            }
        }



        // Reached when no wrapper is cached for the event or the probe failed; a new helper is
        // built each time with version 1.
        final DatabaseHelper openHelper = new DatabaseHelper(appContext, databaseFileName, null, 1);
        // The wrapper comes from the application's shared SqlBrite instance; Schedulers.io() is
        // the scheduler its query notifications are emitted on.
        BriteDatabase database = A2zApplication.getInstance().getDatabaseWrapper().wrapDatabaseHelper(openHelper, Schedulers.io());
        database.setLoggingEnabled(false);

        //The database object is replaced but the old one is never closed
        if (databases.put(eventID, database) != null) {
            Log.w(logTag, "openEncryptedEvent: SQLite already opened for this event " + eventID +
                    ". Old SQLiteOpenHelper lost.");
        }
        // The returned wrapper is the same object now stored under eventID.
        return database;
    }


    /**
     * Replaces the event database (eventID.sqlite) with eventID_new.sqlite.
     * The old event state is carried over into the new database:
     * 1. appointments
     * 2. beacon message logs
     * 3. visited booths
     * 4. registered sessions
     * 5. saved notes
     * 6. favorites
     *
     * @param eventID String representing the id of the SQLiteDatabase to replaced
     * @return whether the new database took the old one's place
     */
    public boolean replaceEventDatabase(String eventID){
        // Only logs; the replacement continues whether or not a helper is registered.
        if (!openHelpers.containsKey(eventID)){
            Log.w(logTag, "updateEncryptedEvent: SQLiteOpenHelper not open for eventID " + eventID);
        }

        // For eventID "42", "42_new.sqlite" is filled with the saved state and later renamed onto
        // "42.sqlite".
        String newDBFileName = String.format("%s_new.sqlite", eventID);
        String oldDBFileName = String.format("%s.sqlite", eventID);


        // Every exception from here to the rename, including the RuntimeException thrown below,
        // ends in the catch and a false result.
        try {
            //Save old state (favorites, appointment etc) before putting the newDBFile in place
            List<Appointment> appointmentList = getAppointments(eventID);
            // Each getter goes through getDatabase(eventID), so the current file is opened (or
            // copied from assets) and cached; a getter swallows its own IOException and yields an
            // empty list, so the swap still goes ahead without that part of the state.
            List<BeaconMessageLog> beaconMessageLogList = getBeaconMessageLogs(eventID);
            List<Integer> visitedBoothIds = getVisitedBoothIds(eventID);
            List<Integer> registerdSessionIds = getRegisteredSessionIds(eventID);
            // "Booth" selects the Booth table; any other string, here "Session", selects the
            // Session table.
            List<Pair<Integer, String>> boothSavedNotes = getSavedNotes(eventID, "Booth");
            List<Pair<Integer, String>> sessionSavedNotes = getSavedNotes(eventID, "Session");
            List<Integer> boothFavoriteId = getFavoriteIds(eventID, "Booth");
            List<Integer> sessionFavoriteId = getFavoriteIds(eventID, "Session");

            // Opens the new file by name in the same database directory the old file lives in.
            DatabaseHelper openHelper = new DatabaseHelper(appContext, newDBFileName, null, 1);
            // try-with-resources closes this temporary wrapper before the rename, so the swap does
            // not happen while this wrapper is still open on the new file.
            try (BriteDatabase newBriteDatabase = A2zApplication.getInstance().getDatabaseWrapper().wrapDatabaseHelper(openHelper, Schedulers.io())) {

                newBriteDatabase.setLoggingEnabled(false);
                // If any restore step throws, markSuccessful is skipped and closing the
                // transaction rolls back all writes; the exception then reaches the outer catch
                // and the old file stays in place.
                try (BriteDatabase.Transaction databaseTransaction = newBriteDatabase.newTransaction()) {
                    // Appointments and beacon logs are inserted as new rows, while booths and
                    // sessions are updated in place, so an id missing from the new data changes
                    // zero rows.
                    insertAppointments(newBriteDatabase, appointmentList);
                    insertBeaconMessageLogs(newBriteDatabase, beaconMessageLogList);
                    restoreVisitedBooths(newBriteDatabase, visitedBoothIds);
                    restoreRegisteredSessions(newBriteDatabase, registerdSessionIds);
                    restoreSavedNotes(newBriteDatabase, "Booth", boothSavedNotes);
                    restoreSavedNotes(newBriteDatabase, "Session", sessionSavedNotes);
                    restoreFavorites(newBriteDatabase, "Booth", boothFavoriteId);
                    restoreFavorites(newBriteDatabase, "Session", sessionFavoriteId);

                    // Last in the block so the commit happens only after all eight restore calls
                    // returned.
                    databaseTransaction.markSuccessful();
                }
            }

            //now change the database file
            File oldDBFile = new File(appContext.getDatabasePath(oldDBFileName).getAbsolutePath());
            // Both paths resolve in the same directory, which the rename below relies on.
            File newDBFile = new File(appContext.getDatabasePath(newDBFileName).getAbsolutePath());
            // Unsubscribes and drops everything held before the event's connection is closed.
            subscriptions.clear();
            // When the getters above succeeded, getDatabase has cached an entry for eventID, so
            // this closes the same connection they read from.
            databases.get(eventID).close();
            // The rename replaces the old file in one step, so a failed rename leaves it in place.
            // The RuntimeException is caught below and reported as false.
            if (newDBFile.renameTo(oldDBFile)){
                // Removing the closed wrapper makes getDatabase skip the probe and open the
                // renamed file; its return value is not needed because it caches the new wrapper
                // itself.
                databases.remove(eventID);
                getDatabase(eventID);
            }else
                throw new RuntimeException("Unable to delete/rename sqlite file");
        }catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
        // True only after the rename succeeded and getDatabase reopened the event without
        // throwing.
        return true;
    }

    /**
     * Builds both lists but fills only the one chosen by typeString, collecting ids of rows whose
     * IsFavoriteonDevice is 1; an IOException from getDatabase is printed and an empty list
     * returned.
     */
    private List<Integer> getFavoriteIds(String eventID, String typeString){
        List<Integer> boothFavoriteIds = new ArrayList<>();
        List<Integer> sessionFavoriteIds = new ArrayList<>();
        try{
            if (typeString.equals("Booth")){
                // Booths come back ordered by exhibitor name ignoring case; each full row is
                // mapped but only its id is kept.
                Cursor boothFavoritesCursor = getDatabase(eventID).query("SELECT * FROM Booth WHERE IsFavoriteonDevice=1\nORDER BY ExhibitorName COLLATE NOCASE");
                try{
                    while (boothFavoritesCursor.moveToNext()){
                        Booth booth = Booth.MAPPER.map(boothFavoritesCursor);
                        boothFavoriteIds.add(booth.getBoothId());
                    }
                }finally{
                    if (boothFavoritesCursor != null){
                        boothFavoritesCursor.close();
                    }
                }
            }else{
                // Session favorites are ordered by DateSortID, then TimeSortID.
                Cursor sessionFavoritesCursor = getDatabase(eventID).query("SELECT * FROM Session WHERE IsFavoriteonDevice=1 ORDER BY DateSortID, TimeSortID");
                try{
                    while (sessionFavoritesCursor.moveToNext()){
                        Session session = Session.MAPPER.map(sessionFavoritesCursor);
                        sessionFavoriteIds.add(session.getSessionId());
                    }
                }finally{
                    if (sessionFavoritesCursor != null){
                        sessionFavoritesCursor.close();
                    }
                }
            }
        }catch(IOException ex){
            ex.printStackTrace();
        }
        // Repeats the typeString test so the list that was filled is returned; any value other
        // than "Booth" yields the session list.
        return typeString.equals("Booth")? boothFavoriteIds: sessionFavoriteIds;
    }

    /**
     * Collects (id, note) pairs for rows whose SavedNote is neither NULL nor the empty string,
     * from Booth or Session by typeString; an IOException yields an empty list.
     */
    private List<Pair<Integer, String>> getSavedNotes(String eventID, String typeString){
        List<Pair<Integer, String>> boothNotesList = new ArrayList<>();
        List<Pair<Integer, String>> sessionNotesList = new ArrayList<>();
        try{
            if (typeString.equals("Booth")){
                // "NOT NULL" here is SQLite's postfix form of IS NOT NULL; the second test drops
                // empty notes.
                Cursor boothSavedNotesCursor = getDatabase(eventID).query("SELECT * FROM Booth WHERE SavedNote NOT NULL AND SavedNote <> '' ORDER BY ExhibitorName COLLATE NOCASE");
                try{
                    while (boothSavedNotesCursor.moveToNext()){
                        Booth booth = Booth.MAPPER.map(boothSavedNotesCursor);
                        boothNotesList.add(new Pair<>(booth.getBoothId(), booth.getSavedNote()));
                    }
                }finally{
                    if (boothSavedNotesCursor != null){
                        boothSavedNotesCursor.close();
                    }
                }
            }else{
                // Session notes are returned in whatever order the query yields, with no ORDER BY.
                Cursor sessionSavedNotesCursor = getDatabase(eventID).query("SELECT * FROM Session WHERE SavedNote NOT NULL AND SavedNote <> ''");
                try{
                    while (sessionSavedNotesCursor.moveToNext()){
                        Session session = Session.MAPPER.map(sessionSavedNotesCursor);
                        sessionNotesList.add(new Pair<Integer, String>(session.getSessionId(), session.getSavedNote()));
                    }
                }finally{
                    if (sessionSavedNotesCursor != null){
                        sessionSavedNotesCursor.close();
                    }
                }
            }
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return typeString.equals("Booth")? boothNotesList: sessionNotesList;
    }

    /**
     * Ids of sessions with IsRegistered set to 1; an IOException yields an empty list.
     */
    private List<Integer> getRegisteredSessionIds(String eventID){

        List<Integer> registeredSessionIds = new ArrayList<>();
        try{
            Cursor registeredSessionCursor = getDatabase(eventID).query("SELECT * FROM Session WHERE IsRegistered=1");
            try{
                while (registeredSessionCursor.moveToNext()){
                    Session session = Session.MAPPER.map(registeredSessionCursor);
                    registeredSessionIds.add(session.getSessionId());
                }
            }finally{
                if (registeredSessionCursor != null){
                    registeredSessionCursor.close();
                }
            }
        }catch(IOException ex){
            ex.printStackTrace();
        }
        return registeredSessionIds;
    }

    /**
     * Ids of booths with IsVisitedOnDevice set to 1, in case-insensitive exhibitor-name order; an
     * IOException yields an empty list.
     */
    private List<Integer> getVisitedBoothIds(String eventID){

        List<Integer> visitedBoothIds = new ArrayList<>();
        try{
            Cursor visitedBoothCursor = getDatabase(eventID).query("SELECT * FROM Booth WHERE IsVisitedOnDevice = 1\nORDER BY ExhibitorName COLLATE NOCASE");
            try{
                while(visitedBoothCursor.moveToNext()){
                    Booth booth = Booth.MAPPER.map(visitedBoothCursor);
                    visitedBoothIds.add(booth.getBoothId());
                }
            }finally{
                if (visitedBoothCursor != null){
                    visitedBoothCursor.close();
                }
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }

        return visitedBoothIds;
    }

    /**
     * Copies whole Appointment rows so they can be inserted again; rows with Status 3 are left
     * out.
     */
    private List<Appointment> getAppointments(String eventID){
        List<Appointment> appointmentList = new ArrayList<>();
        try{
            Cursor appointmentCursor = getDatabase(eventID).query("SELECT * FROM Appointment WHERE Status != 3");
            try{
                while (appointmentCursor.moveToNext()){
                    appointmentList.add(Appointment.MAPPER.map(appointmentCursor));
                }
            }finally{
                if (appointmentCursor != null){
                    appointmentCursor.close();
                }
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }

        return appointmentList;
    }

    /**
     * Copies every beacon log row, newest DateTimeEntered first.
     */
    private List<BeaconMessageLog> getBeaconMessageLogs(String eventID){
        List<BeaconMessageLog> beaconMessageLogList = new ArrayList<>();
        try{
            Cursor beaconMessageLogCursor = getDatabase(eventID).query("SELECT * FROM BeaconMessageLog ORDER BY DateTimeEntered DESC");
            try{
                while (beaconMessageLogCursor.moveToNext()){
                    beaconMessageLogList.add(BeaconMessageLog.MAPPER.map(beaconMessageLogCursor));
                }
            }finally{
                if (beaconMessageLogCursor != null){
                    beaconMessageLogCursor.close();
                }
            }
        }catch (IOException ex) {
            ex.printStackTrace();
        }
        return beaconMessageLogList;
    }

    /**
     * Runs one UPDATE per id setting the favorite flag to true and returns the total rows changed;
     * for example ids [5, 9] where only 5 exists in the new data return 1, and an empty list
     * returns 0.
     */
    private int restoreFavorites(BriteDatabase newBriteDatabase, String typeString, List<Integer> itemIDs){
        int rows = 0;
        if (typeString.equals("Booth")){
            for (int i = 0; i < itemIDs.size(); i++){
                // Only the column set on the freshly created marshal goes into the ContentValues,
                // so other columns of the booth row keep the new file's values.
                rows += newBriteDatabase.update("Booth", Booth.Marshal.create().isFavoriteOnDevice(Boolean.TRUE).toContentValues(), "BoothID = ?", new String[]{String.valueOf(itemIDs.get(i))});
            }
        }else{
            //Session
            for (int i = 0; i < itemIDs.size(); i++){
                rows += newBriteDatabase.update("Session", Session.Marshal.create().isFavoriteOnDevice(true).toContentValues(), "SessionID = ?", new String[]{String.valueOf(itemIDs.get(i))});
            }
        }
        return rows;
    }

    /**
     * Writes each saved note back onto the row with the pair's id in the table chosen by
     * typeString, returning the number of rows changed.
     */
    private int restoreSavedNotes(BriteDatabase newBriteDatabase, String typeString, List<Pair<Integer, String>> itemIDPairList){
        int rows = 0;
        if (typeString.equals("Booth")){
            for (int i = 0; i < itemIDPairList.size(); i++){
                rows += newBriteDatabase.update("Booth", Session.Marshal.create().savedNote(itemIDPairList.get(i).second).toContentValues(), "BoothID = ?", new String[]{String.valueOf(itemIDPairList.get(i).first)});
            }
        }else{
            //Session
            for (int i = 0; i < itemIDPairList.size(); i++){
                rows += newBriteDatabase.update("Session", Session.Marshal.create().savedNote(itemIDPairList.get(i).second).toContentValues(), "SessionID = ?", new String[]{String.valueOf(itemIDPairList.get(i).first)});
            }
        }
        return rows;
    }

    /**
     * Sets the registered flag on each listed session, returning the number of rows changed; ids
     * absent from the new data add nothing.
     */
    private int restoreRegisteredSessions(BriteDatabase newBriteDatabase, List<Integer> sessionIDs){
        int rows = 0;
        for (int i = 0; i < sessionIDs.size(); i++){
            rows += newBriteDatabase.update("Session", Session.Marshal.create().isRegistered(true).toContentValues(), "SessionID = ?", new String[]{String.valueOf(sessionIDs.get(i))});
        }
        return rows;
    }

    /**
     * Sets the visited flag on each listed booth, returning the number of rows changed.
     */
    private int restoreVisitedBooths(BriteDatabase newBriteDatabase, List<Integer> visitedBoothIDs){
        int rows = 0;
        for (int i = 0; i < visitedBoothIDs.size(); i++){
            rows += newBriteDatabase.update("Booth", Booth.Marshal.create().isVisitedOnDevice(Boolean.TRUE).toContentValues(), "BoothID = ?", new String[]{String.valueOf(visitedBoothIDs.get(i))});
        }
        return rows;
    }

    /**
     * Inserts each log as a new row and counts the inserts that did not return -1, Android's value
     * for a failed insert; a failed row does not stop the loop.
     */
    private int insertBeaconMessageLogs(BriteDatabase newBriteDatabase, List<BeaconMessageLog> beaconMessageLogList){
        int rows = 0;
        for (int i = 0; i < beaconMessageLogList.size(); i++){
            BeaconMessageLog beaconMessageLog = beaconMessageLogList.get(i);
            if (newBriteDatabase.insert("BeaconMessageLog", BeaconMessageLog.Marshal.from(beaconMessageLog).toContentValues()) != -1L){
                //insertion was successful
                rows++;
            }
        }
        return rows;
    }

    /**
     * Inserts each saved appointment as a new row, counting the inserts that did not return -1.
     */
    private int insertAppointments(BriteDatabase newBriteDatabase, List<Appointment> appointmentList){
        int rows = 0;
        for (int i = 0; i < appointmentList.size(); i++){
            Appointment appointment = appointmentList.get(i);
            if (newBriteDatabase.insert("Appointment", Appointment.Marshal.from(appointment).toContentValues()) != -1L){
                //insertion was successful
                rows++;
            }
        }
        return rows;
    }

    /**
     * Looks up a file in the "databases" folder inside the app's files directory.
     *
     * @param fileName name of the file to look up
     * @return the file, or null if the folder or the file doesn't exist
     */
    public File getDatabaseFile(String fileName){
        // Builds "<files dir>/databases", a folder under getFilesDir().
        String databasesDirPath = appContext.getFilesDir().getAbsolutePath() + File.separator + "databases";
        File databasesDir = new File(databasesDirPath);
        // Both the folder and the file must exist; the returned File is built anew rather than
        // reusing the one just tested.
        return databasesDir.exists() && new File(databasesDir, fileName).exists() ? new File(databasesDir, fileName) : null;
    }

    /**
     * Subscriptions released before the event database file is swapped
     */
    private CompositeSubscription subscriptions;


}
