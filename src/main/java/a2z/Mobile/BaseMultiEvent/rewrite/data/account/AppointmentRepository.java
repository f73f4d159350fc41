package a2z.Mobile.BaseMultiEvent.rewrite.data.account;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.ThemeManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.RootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Repository for accessing Appointment data
 */
public final class AppointmentRepository {

    private final A2ZExpoService expoService;
    private final ThemeManager themeManager;

    /**
     * Stays null until init runs.
     */
    private static AppointmentRepository instance = null;

    /**
     * Only the first call creates the instance. Later calls keep the service and theme manager
     * from that first call.
     */
    public static void init(A2ZExpoService service, ThemeManager themeManager)
    {
        if (instance == null)
        {
            instance = new AppointmentRepository(service, themeManager);
        }
    }

    /**
     * Returns null if init has not run yet.
     */
    public static AppointmentRepository getInstance()
    {
        return instance;
    }

    private AppointmentRepository(A2ZExpoService service, ThemeManager themeManager)
    {
        this.expoService = service;
        this.themeManager = themeManager;
    }

    /**
     * Fetch a Observable that will retrieve the user's uploaded Appointment data
     * and save it to the SQLite store
     */
    private Observable<List<Appointment>> fetchAppointments(final BriteDatabase database,
                                                       final SharedPreferences sessionPrefs,
                                                       final SharedPreferences contactPrefs){
        // A missing session id is sent as an empty string and a missing contact id as 0. A stored
        // contact id that is not a number makes Long.valueOf throw NumberFormatException while the
        // request is built.
        final String sessionID = sessionPrefs.getString("session_id", "");
        final String contactID = contactPrefs.getString("contact_id", "0");
        // The device's ANDROID_ID is sent with every request, together with the session id.
        final String androidID = Settings.Secure.getString(A2zApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The event is identified by the "ExternalEventId" value from the theme manager.
        return expoService.getAttendeeAppointmentsRx(sessionID, androidID, themeManager.getLong("ExternalEventId"), Long.valueOf(contactID))
                .map(response -> (List<Appointment>) extractAppointments(response))
                .doOnNext(new Action1<List<Appointment>>() {
                    @Override
                    public void call(List<Appointment> announcements) {
                        // Each list the server returns is written to the local store through
                        // saveAppointments.
                        saveAppointments(database, announcements);
                    }
                });
    }

    /**
     * Unwraps the list of Appointments from an API response
     */
    static List extractAppointments(RootWrapper response)
    {
        // Raw cast: throws ClassCastException here if root.data.records is not a List.
        return (List) response.root.data.records;
    }


    /**
     * Saves a list of Appointments to the SQLite store
     * This create a transaction lock until the list of Appointments are saved
     */
    void saveAppointments(BriteDatabase database, List Appointments)
    {
        // A null list saves nothing. An empty list still opens and closes a transaction.
        if(Appointments != null) {
            saveAll(database, Appointments);
        }
    }

    /**
     * Executes a query to gather all of the unsynced Appointments in the sql store
     * Uploads each one and pairs it with the Appointment the server sent back
     */
    private Observable<List<Pair<Appointment,Appointment>>> getUnsyncedAppointments(final BriteDatabase database,
                                                                                                final SharedPreferences sessionPrefs,
                                                                                                final SharedPreferences contactPrefs)
    {

        // Only rows with Synced = 0 are picked up. These are rows saved with isSyncedOnSave false
        // that markSynced has not yet updated.
        return database.createQuery("Appointment",
                "SELECT * FROM Appointment WHERE Synced = 0"
                , new String[]{}
        )
                .mapToList(Appointment.MAPPER)
                .take(1)
                .filter(new Func1<List<Appointment>, Boolean>() {
                    @Override
                    public Boolean call(List<Appointment> appointments) {
                        return hasAppointments(appointments);
                    }
                })
                .flatMap(new Func1<List<Appointment>, Observable<Appointment>>() {
                    @Override
                    public Observable<Appointment> call(List<Appointment> appointments) {
                        return Observable.from(appointments);
                    }
                })
                .flatMap(new Func1<Appointment, Observable<Pair<Appointment, Appointment>>>() {
                    @Override
                    public Observable<Pair<Appointment, Appointment>> call(Appointment appt) {
                        return syncAppointment(sessionPrefs, contactPrefs, appt);
                    }
                })
                .doOnNext(new Action1<Pair<Appointment, Appointment>>() {
                    @Override
                    public void call(Pair<Appointment, Appointment> pair) {
                        syncPair(database, pair);
                    }
                })
                .toList();
    }

    /**
     * An empty list gives false. A null list throws NullPointerException.
     */
    static Boolean hasAppointments(List list)
    {
        return list.size() > 0;
    }

    /**
     * Used to upload an Appointment to the server
     * This is used as the flatmap to the getUnsyncedAppointments
     */
    Observable<Pair<Appointment, Appointment>> syncAppointment(final SharedPreferences sessionPrefs, final SharedPreferences contactPrefs, final Appointment Appointment)
    {
        //Now we upload the Appointment
        return uploadAppointment(sessionPrefs, Appointment, contactPrefs)
                .map(new Func1<Appointment, Pair<Appointment, Appointment>>() {
                    @Override
                    public Pair<Appointment, Appointment> call(Appointment newAppointment) {
                        //Pair the local Appointment with the one the server sent back
                        return pairAppointments(Appointment, newAppointment);
                    }
                });
    }

    /**
     * first is the local row and second is the server's copy. syncPair depends on this order.
     */
    static Pair<Appointment, Appointment> pairAppointments(Appointment original, Appointment uploaded)
    {
        return new Pair<>(original, uploaded);
    }

    /**
     * We send each synced pair thru this mehtod to mark the item as synced on the local sql store
     */
    void syncPair(BriteDatabase database, Pair pair)
    {
        //pair.first the original Appointment object
        //pair.second the Appointment the server sent back
        markSynced(database, (Appointment)pair.first, (Appointment)pair.second);
    }

    /**
     * Saves a list of Appointments into the SQLite store
     * @param Appointments
     * @return an Observable of the number of rows affected
     */
    private Observable<Integer> saveAll(BriteDatabase database, List<Appointment> Appointments)
    {
        // Deletions add the number of rows they removed. Saves add one each, unless
        // saveAppointment returned -1.
        int rowsSaved = 0;
        //Save the whole list in one transaction
        BriteDatabase.Transaction trnsaction = database.newTransaction();
        try
        {
            for(int i = 0; i < Appointments.size();i++)
            {
                //Appointments in state 3 are removed from the local store
                if(Appointments.get(i).getStatus().equals(Integer.valueOf(3)))
                {
                    // getStatus must not return null here, or the equals call throws.
                    rowsSaved += deleteAppointments(database, Appointments.get(i).getId(), Appointments.get(i).getTableType());
                }
                else {
                    //Appointments from the server are stored as synced and not uploaded
                    if (saveAppointment(database, Appointments.get(i), false, true) != -1)
                        rowsSaved++;
                }
            }
            // Reached only when every appointment was handled without an exception. The finally
            // call runs in every case.
            trnsaction.markSuccessful();
        }
        finally {
            trnsaction.end();
        }
        // The count is returned wrapped, and saveAppointments does not use it.
        return Observable.just(rowsSaved);
    }

    public int deleteAppointments(BriteDatabase database, Integer linkId, String type)
    {
        // The null where clause, the same call as deleteAll, is used only when linkId is
        // Integer.MIN_VALUE and type is "DELETE". Any other pair deletes only rows matching both
        // ID and TableType. A null linkId throws on unboxing; a null type throws only when linkId
        // is MIN_VALUE.
        if(linkId != Integer.MIN_VALUE || !type.equals("DELETE"))
            return database.delete("Appointment", String.format("%s = ? AND %s = ?", "ID", "TableType"), Integer.toString(linkId), type);
        else
            return database.delete("Appointment", null);
    }

    /**
     * Remove the Appointment based on the SQLLite STore
     */
    public int deleteAppointment(BriteDatabase database, Integer AppointmentId)
    {
        // Matches the local _id column, not the server ID column used by deleteAppointments.
        return database.delete("Appointment", String.format("%s = ?", "_id"), Integer.toString(AppointmentId));
    }

    /**
     * saves an Appointment resource to the SQLite Store
     * @param appInfo
     * @param isUploadedOnSave
     * @param isSyncedOnSave
     * @return the row id of the affected item
     */
    public long saveAppointment(BriteDatabase database, Appointment appInfo, boolean isUploadedOnSave, boolean isSyncedOnSave)
    {
        //add the Appointment resource object to the SQLite Store
        long rowId = database.insert("Appointment", Appointment.Marshal.from(appInfo).toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);

        //set isSynced and isUploaded attributes
        database.update("Appointment",
                Appointment.Marshal.create()
                        //marks whether the row is synced with the server
                        .synced(isSyncedOnSave)
                        //marks whether the row has been uploaded
                        .uploaded(isUploadedOnSave)
                        .toContentValues(),
                String.format("%s = ?","_id"), new String[]{Long.toString(rowId)});

        // saveAll counts a save only when this row id is not -1.
        return rowId;
    }

    /**
     * Used to mark an Appointment as synced
     * If we successfully upload an Appointment resource this will mark that object as synced and store the server's ID
     */
    private long markSynced(BriteDatabase database, Appointment origAppointment, Appointment syncedAppointment)
    {
        // Finds the row by the original's local row id and stores the server's id in it.
        return database.update("Appointment",
                Appointment.Marshal.create()
                        //this is a client side uploaded object, mark it as synced
                        .synced(true)
                        .id(syncedAppointment.getId())
                        .toContentValues(),
                String.format("%s = ?", "_id"), new String[]{Long.toString(origAppointment.getRowId())});
    }

    /**
     * Posts a new or updated Appointment to the server
     */
    public Observable<Appointment> uploadAppointment(SharedPreferences sessionPrefs, Appointment appInfo, SharedPreferences contactPrefs)
    {
        // Same defaults and the same NumberFormatException case as in fetchAppointments.
        final String sessionID = sessionPrefs.getString("session_id", "");
        final String contactID = contactPrefs.getString("contact_id", "0");
        final String androidID = Settings.Secure.getString(A2zApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The body comes from appInfo.getRequestBody(), and the reply goes through
        // extractAppointment.
        return expoService.saveAttendeeAppointmentRx(sessionID, androidID, themeManager.getLong("ExternalEventId"), Long.valueOf(contactID), appInfo.getRequestBody())
                .map(AppointmentRepository::extractAppointment);
    }

    /**
     * Unwraps a single Appointment from an API response
     */
    static Appointment extractAppointment(RootWrapper response)
    {
        // Raw cast: throws ClassCastException here if root.data.records is not an Appointment.
        return (Appointment) response.root.data.records;
    }

    private Observable<List<Pair<Appointment,Appointment>>> fetchAndSync(final BriteDatabase database,
                                                                              final SharedPreferences sessionPrefs,
                                                                              final SharedPreferences contactPrefs)
    {
        return fetchAppointments(database, sessionPrefs, contactPrefs)
                .flatMap(new Func1<List<Appointment>, Observable<List<Pair<Appointment,Appointment>>>>() {
                    @Override
                    public Observable<List<Pair<Appointment, Appointment>>> call(List<Appointment> ignored) {
                        // The fetched list is not used. The upload step reads the unsynced rows
                        // from the database instead.
                        return uploadUnsynced(database, sessionPrefs, contactPrefs, ignored);
                    }
                });
    }

    Observable<List<Pair<Appointment,Appointment>>> uploadUnsynced(final BriteDatabase database,
                                                                               final SharedPreferences sessionPrefs,
                                                                               final SharedPreferences contactPrefs,
                                                                               List<Appointment> ignored){
        // The list parameter is never read.
        return getUnsyncedAppointments(database, sessionPrefs, contactPrefs);
    }

    /**
     * Fetches the Appointments from the server and saves them to the SQL Store,
     * then uploads every Appointment that is not synced yet
     */
    public void sync(final BriteDatabase database,
                     final SharedPreferences sessionPrefs,
                     final SharedPreferences contactPrefs)
    {
        // Every call to sync creates a new single-thread executor, shut down when the sync ends.
        final ExecutorService syncExecutor = Executors.newSingleThreadExecutor();
        Scheduler singleThreadScheduler = Schedulers.from(syncExecutor);

        fetchAndSync(database, sessionPrefs,contactPrefs)
                .subscribeOn(singleThreadScheduler)
                .observeOn(singleThreadScheduler)
                .subscribe(new Action1<List<Pair<Appointment, Appointment>>>() {
                    @Override
                    public void call(List<Pair<Appointment, Appointment>> pairs) {
                        onSyncComplete(pairs);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSyncError(throwable);
                        syncExecutor.shutdown();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        syncExecutor.shutdown();
                    }
                });
    }

    /**
     * Left empty: a successful sync needs no follow-up.
     */
    static void onSyncComplete(List list)
    {
        // Nothing to do once the sync finishes
    }

    /**
     * Prints sync errors, except for a missing network connection
     */
    static void onSyncError(Throwable throwable)
    {
        // UnknownHostException is not printed, so being offline leaves no stack trace.
        if (!(throwable instanceof UnknownHostException)) {
            throwable.printStackTrace();
        }
    }

    /**
     * Removes all Appointments in the local store
     */
    public int deleteAll(BriteDatabase database)
    {
        // The null where clause applies to every row in the table.
        return database.delete("Appointment", null);
    }
}
