/*
 * Runs the appointment screen: it loads the booth for an appointment passed in the arguments,
 * uploads edited or cancelled appointments through AppointmentRepository, and writes the outcome
 * to the local database before updating the view. Each upload subscribes with one of the Action1
 * classes in this package, and these call back into onSaveSuccess, onSaveError, onRemoved or
 * onRemoveError. All subscriptions go into one CompositeSubscription: detachView clears it and
 * drops the view, and destroy unsubscribes it. Callbacks check view for null before using it,
 * because detachView sets it to null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.FavoriteBoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
class AppointmentPresenter implements AppointmentContract.Presenter {
    /**
     * SQLBrite database used to load the booth and to write and re-read appointments locally.
     */
    private final BriteDatabase bus;
    private final AppointmentRepository store;

    private final SharedPreferences userPrefs;
    private final SharedPreferences eventPrefs;

    private CompositeSubscription subscriptions;
    private AppointmentContract.View view;

    AppointmentPresenter(BriteDatabase bus,
                         AppointmentRepository store,
                         SharedPreferences userPrefs,
                         SharedPreferences eventPrefs) {
        this.bus = bus;
        this.store = store;
        this.userPrefs = userPrefs;
        this.eventPrefs = eventPrefs;

        // The field is still null here, so the helper receives null and its result becomes the
        // container for all later subscriptions.
        this.subscriptions = SubscriptionUtils.ensureSubscription(subscriptions);
    }

    @Override
    public void attachView(AppointmentContract.View view, Bundle arguments) {
        this.view = view;

        // The booth is loaded only when the arguments hold an appointment and have no appt_edited
        // key. The appointment's recipient id is used as the booth id.
        if (arguments.containsKey("appointment")
                && !arguments.containsKey("appt_edited")) {
            Appointment appt = arguments.getParcelable("appointment");

            // The load runs on the io scheduler and is delivered on the main thread, so showBooth
            // can touch views. Errors are only printed.
            subscriptions.add(FavoriteBoothRepository.getInstance()
                    .loadBooth(bus, appt.getRecipientId().intValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BoothSelectedAction.create(this, appt), ErrorLogger.get()));
        }

    }

    @Override
    public void detachView() {
        // clear cancels current work but leaves the container usable for a later attachView. After
        // the unsubscribe in destroy, any subscription added to it is cancelled at once.
        subscriptions.clear();
        this.view = null;
    }

    @Override
    public void destroy() {
        subscriptions.unsubscribe();
    }

    @Override
    public void saveAppointment(Appointment appointment, String subject, String message,
                                String date, String startTime, String endTime) {
        // The edited copy keeps the original's id, parties, status and table type. It takes the
        // new date, times and message, is marked unsynced, and has its location and notes emptied.
        Appointment.Builder newAppointment =
                Appointment.builder()
                        .setLocal(appointment.getLocal())
                        .setSynced(false)
                        .setId(appointment.getId())
                        .setSenderType(appointment.getSenderType())
                        .setSenderId(appointment.getSenderId())
                        .setSender(appointment.getSender())
                        .setRecipientType(appointment.getRecipientType())
                        .setRecipientId(appointment.getRecipientId())
                        .setRecipient(appointment.getRecipient())
                        .setStatus(appointment.getStatus())
                        .setHbpAppointment(appointment.getHbpAppointment())
                        .setTableType(appointment.getTableType())
                        .setLocation("")
                        .setDate(date)
                        .setStartTime(startTime)
                        .setEndTime(endTime)
                        .setMessage(message)
                        .setNotes("");

        // Only MyAppointment keeps the typed subject as its title. Appointment and
        // MobileAppointment get an empty title, and any other table type never has setTitle
        // called.
        if (appointment.getTableType().equals("MyAppointment")) {
            newAppointment = newAppointment.setTitle(subject);
        } else if (appointment.getTableType().equals("Appointment")
                || appointment.getTableType().equals("MobileAppointment")) {
            newAppointment = newAppointment.setTitle("");
        }

        final Appointment toPost = newAppointment.build();

        // Both subscribeOn and observeOn use io, so the callbacks, with their database writes and
        // blocking re-query, run off the main thread. On success the original is passed on; on
        // failure both the sent copy and the original are.
        subscriptions.add(store.uploadAppointment(userPrefs, toPost, eventPrefs)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(AppointmentLoadedAction.create(this, appointment),
                        SaveFailedAction.create(this, toPost, appointment)));
    }

    void onSaveSuccess(Appointment appointment, Appointment result) {
        // A returned status of 3 means the appointment is marked for deletion. Its rows for this
        // id and table type are deleted, and the view is shown null.
        if (result.getStatus().equals(3)) {
            AppointmentRepository.getInstance().deleteAppointments(bus, result.getId(), result.getTableType());

            if (view != null) view.showAppointment(null);
        } else {
            // The result is stored with the last flag true, whereas onSaveError passes false.
            // local is true only when the original's flag is Boolean.TRUE, so null counts as
            // false. The returned row key is used to read the row back.
            long key = AppointmentRepository.getInstance()
                    .saveAppointment(bus, result, Boolean.TRUE.equals(appointment.getLocal()), true);

            if (view != null) {
                // A SQLBrite query keeps emitting whenever the table changes. take(1) ends it
                // after the first row, and toBlocking waits for that row on the current io thread.
                Appointment current = (Appointment) bus
                        .createQuery("Appointment", "SELECT * FROM Appointment WHERE _id = ?",
                                new String[]{Long.toString(key)})
                        .mapToOne(Appointment.MAPPER)
                        .take(1)
                        .toBlocking()
                        .first();
                view.showAppointment(current);
            }
        }
    }

    void onSaveError(Appointment toPost, Appointment original, Throwable throwable) {
        throwable.printStackTrace();

        // The unsent edited copy is stored with the last flag false and is read back by its key,
        // just as in onSaveSuccess.
        long key = AppointmentRepository.getInstance()
                .saveAppointment(bus, toPost, Boolean.TRUE.equals(original.getLocal()), false);

        if (view != null) {
            Appointment saved = (Appointment) bus
                    .createQuery("Appointment", "SELECT * FROM Appointment WHERE _id = ?",
                            new String[]{Long.toString(key)})
                    .mapToOne(Appointment.MAPPER)
                    .take(1)
                    .toBlocking()
                    .first();

            view.showAppointment(saved);
        }
    }

    @Override
    public void cancelAppointment(Appointment appointment) {
        // A null or empty title or message becomes an empty string. All other fields are copied
        // unchanged into the status-3 copy.
        String subject = appointment.getTitle();
        subject = TextUtils.isEmpty(subject) ? "" : subject;

        String message = appointment.getMessage();
        message = TextUtils.isEmpty(message) ? "" : message;

        // Status 3 marks the appointment for deletion
        Appointment newAppointment =
                Appointment.builder()
                        .setLocal(appointment.getLocal())
                        .setSynced(false)
                        .setId(appointment.getId())
                        .setSenderType(appointment.getSenderType())
                        .setSenderId(appointment.getSenderId())
                        .setSender(appointment.getSender())
                        .setRecipientType(appointment.getRecipientType())
                        .setRecipientId(appointment.getRecipientId())
                        .setRecipient(appointment.getRecipient())
                        .setStatus(3)
                        .setHbpAppointment(appointment.getHbpAppointment())
                        .setTableType(appointment.getTableType())
                        .setMessage(message)
                        .setNotes(appointment.getNotes())
                        .setTitle(subject)
                        .setLocation(appointment.getLocation())
                        .setDate(appointment.getDate())
                        .setStartTime(appointment.getStartTime())
                        .setEndTime(appointment.getEndTime())
                        .build();

        // On success the returned appointment goes to onRemoved. On failure the status-3 copy goes
        // to onRemoveError.
        subscriptions.add(store.uploadAppointment(userPrefs, newAppointment, eventPrefs)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(CancelAction.create(this),
                        RemoveFailedAction.create(this, newAppointment)));
    }

    void onRemoved(Appointment appointment) {
        // For any returned status other than 3, nothing changes locally and the view is left
        // alone.
        if (appointment.getStatus().equals(3)) {
            AppointmentRepository.getInstance().deleteAppointments(bus, appointment.getId(), appointment.getTableType());

            if (view != null) view.showAppointment(null);
        }
    }

    void onRemoveError(Appointment appointment, Throwable throwable) {
        throwable.printStackTrace();

        // An id of 0 is deleted by its local row id. Any other id has its status-3 copy stored
        // with the last flag false, and the view is then cleared.
        if (appointment.getId().equals(0)) {
            AppointmentRepository.getInstance()
                    .deleteAppointment(bus, appointment.getRowId());
        } else {
            AppointmentRepository.getInstance()
                    .saveAppointment(bus, appointment, Boolean.TRUE.equals(appointment.getLocal()), false);
            if (view != null) view.showAppointment(null);
        }
    }

    void showBooth(Appointment appointment, Booth booth) {
        // This runs on the main thread, because attachView observes the booth load there.
        view.showBooth(appointment, booth);
    }
}
