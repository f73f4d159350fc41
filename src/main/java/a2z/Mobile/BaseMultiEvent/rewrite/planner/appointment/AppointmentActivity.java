/*
 * Fills the form from the launching intent's appointment, sends the field texts to the presenter
 * on save, and turns the presenter's showAppointment callback into an activity result before
 * finishing. The presenter is built from the event's database and preferences and handed back
 * through onPresenterCreated. Both buttons call through the presenter field, so that hand-off must
 * happen before either is tapped. showBooth fills the booth line from whatever booth the presenter
 * supplies.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.account.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ads.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.Event2591.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;

/**
 * Edits the appointment of extra "appointment": subject, message, date and times. Save posts it
 * through the presenter; cancel (for an appointment opened from the itinerary, "open_for_update")
 * posts it with status 3. The stored result goes back as "updated", "position" and "appointment"
 * (null once cancelled).
 */
public class AppointmentActivity extends PresenterActivity<AppointmentPresenter, AppointmentContract.View>
        implements AppointmentContract.View {

    private Appointment appointment;
    /**
     * Set by onPresenterCreated and used by both click listeners.
     */
    AppointmentContract.Presenter presenter;

    private TextView booth;
    private EditText subject;
    private EditText message;
    private EditText date;
    private EditText startTime;
    private EditText endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        setSupportActionBar((Toolbar) findViewById(R.id.appointment_toolbar));
        setTitle(R.string.appointment_title);

        booth = (TextView) findViewById(R.id.appointment_booth);
        subject = (EditText) findViewById(R.id.appointment_subject);
        message = (EditText) findViewById(R.id.appointment_message);
        date = (EditText) findViewById(R.id.appointment_date);
        startTime = (EditText) findViewById(R.id.appointment_start);
        endTime = (EditText) findViewById(R.id.appointment_end);

        // The launch must carry "appointment", because every line below reads from it.
        appointment = getIntent().getParcelableExtra("appointment");
        subject.setText(appointment.getTitle());
        message.setText(appointment.getMessage());
        date.setText(appointment.getDate());
        startTime.setText(appointment.getStartTime());
        endTime.setText(appointment.getEndTime());

        // The edited texts are read at tap time and passed alongside the original appointment
        // object.
        findViewById(R.id.appointment_save).setOnClickListener(v -> presenter.saveAppointment(appointment,
                subject.getText().toString(), message.getText().toString(), date.getText().toString(),
                startTime.getText().toString(), endTime.getText().toString()));
        View cancel = findViewById(R.id.appointment_cancel);
        // Cancel is shown only for appointments opened for update, so a new appointment can only
        // be saved.
        cancel.setVisibility(getIntent().getBooleanExtra("open_for_update", false) ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> presenter.cancelAppointment(appointment));
    }

    @Override
    protected PresenterFactory<AppointmentPresenter> createPresenterFactory() {
        try {
            // Both lookups can throw IOException, and in that case this method returns a null
            // factory.
            BriteDatabase database = EventDatabaseManager.getInstance(this).getDatabase(getEventId());
            SharedPreferences preferences = PreferenceStore.getInstance(this).getPreferences(getEventId());
            // The same preferences object is passed for two of the constructor's parameters.
            return () -> new AppointmentPresenter(database, AppointmentRepository.getInstance(), preferences, preferences);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPresenterCreated(AppointmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle createPresenterArgs() {
        // Hands all intent extras, including "appointment" and "position", to the presenter, or an
        // empty bundle when the intent has none.
        return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    /**
     * The presenter calls this from its io thread once the save or the cancellation is stored.
     */
    @Override
    public void showAppointment(Appointment stored) {
        // setResult and finish run on the main thread, because this callback arrives from the
        // presenter's io thread.
        runOnUiThread(() -> {
            Intent result = new Intent();
            result.putExtra("updated", true);
            // The position is echoed back only when the caller sent one, so the caller can find
            // the changed row; for example, position 4 in gives position 4 out.
            if (getIntent().hasExtra("position")) {
                result.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            result.putExtra("appointment", stored);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @Override
    public void showBooth(Appointment appointment, Booth booth) {
        // Shows the exhibitor name and the label separated by a space, so name "North Hall Co" and
        // label "B12" give "North Hall Co B12". A null booth clears the line.
        this.booth.setText(booth != null ? String.format("%s %s", booth.getExhibitorName(), booth.getBoothLabel()) : "");
    }
}
