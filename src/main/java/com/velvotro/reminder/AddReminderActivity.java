/*
 * Lets the user enter a reminder title with suggestions, pick a date and a time, and post the
 * reminder to the server. onCreate binds the views, builds the REST client and fills the labels
 * with strings looked up by key. It also pre-fills the date as dd-MM-yyyy and the time as HH:mm
 * from the current clock. The time picker writes the shared hour and minute fields, and the date
 * dialog writes only the date text. Save checks the three texts and calls addReminder, which
 * parses the date back into a Calendar and posts the request. The reply and that Calendar are
 * handed to SaveReminderResponseRunnable on the UI thread.
 */
package com.velvotro.reminder;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.autoCompleteEditText.Autocomplete;
import com.velvotro.autoCompleteEditText.AutocompleteCallback;
import com.velvotro.autoCompleteEditText.ReminderPresenter;
import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"Registered"})
public class AddReminderActivity extends AppCompatActivity {
    //region Declaration
    @BindView(R.id.toolBar)
    public Toolbar toolbar;
    @BindView(R.id.edtReminderTitle)
    public FincasysEditText edtReminderTitle;
    @BindView(R.id.tvDate)
    public FincasysTextView tvDate;
    @BindView(R.id.tvReminderDateTitle)
    public FincasysTextView tvReminderDateTitle;
    @BindView(R.id.tvReminderTimeTitle)
    public FincasysTextView tvReminderTimeTitle;
    @BindView(R.id.tvTime)
    public FincasysTextView tvTime;
    @BindView(R.id.tvAMPM)
    public FincasysTextView tvAMPM;
    @BindView(R.id.btnSaveReminder)
    public FincasysButton btnSaveReminder;
    @BindView(R.id.llDate)
    public LinearLayout llDate;
    @BindView(R.id.llTime)
    public LinearLayout llTime;
    // Hour of day, 0 to 23. It and minute are set from the clock in onCreate, replaced by the time
    // picker, and read by addReminder to build the Calendar.
    public int hour;
    public Calendar mcurrentTime;
    // In onCreate, month is the 1-based display month. addReminder reuses these fields with month
    // 0-based for Calendar, so their meaning depends on which ran last.
    public int day, month, year;
    public int minute;
    public Tools tools;
    public PreferenceManager preferenceManager;
    public RestCall call;
    //endregion

    //region OnCreate
    @SuppressLint({"ResourceType", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        ButterKnife.bind(this);
        Paper.init(this);
        setSupportActionBar(toolbar);
        // The toolbar has just been set as the action bar, so this is expected to be non-null; if
        // it were null, this call would throw.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mcurrentTime = Calendar.getInstance();
        preferenceManager = new PreferenceManager(this);
        // The client is built once from stored preference values, and every addReminder call
        // reuses it.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);

        //region Set Text
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("reminder"));
        // Labels and hints come from strings stored in the preferences and looked up by key, not
        // from resources.
        edtReminderTitle.setHint(preferenceManager.getJSONKeyStringObject("reminder_title"));
        tvReminderDateTitle.setText(preferenceManager.getJSONKeyStringObject("reminder_date"));
        tvReminderTimeTitle.setText(preferenceManager.getJSONKeyStringObject("reminder_time"));
        btnSaveReminder.setText(preferenceManager.getJSONKeyStringObject("save_reminder"));
        //endregion

        //region Current Date And Time

        year = mcurrentTime.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the display month. For example, day 5 with
        // MONTH 2 shows as "05-03-" followed by the year.
        month = mcurrentTime.get(Calendar.MONTH) + 1;
        day = mcurrentTime.get(Calendar.DAY_OF_MONTH);
        hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        minute = mcurrentTime.get(Calendar.MINUTE);


        // The initial text is in the same zero-padded 24-hour form the picker writes, and
        // addReminder sends it unchanged.
        tvTime.setText(pad(hour) + ":" + pad(minute));
        tvAMPM.setText("");
        tvDate.setText(pad(day) + "-" + pad(month) + "-" + year);
        //endregion

        //region Auto Complete List
        ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);
        ReminderPresenter presenter = new ReminderPresenter(this);
        // A chosen suggestion replaces the whole title text instead of being inserted at the
        // cursor.
        AutocompleteCallback<String> callback = new AutocompleteCallback<String>() {
            @Override
            public boolean onPopupItemClicked(@NonNull Editable editable, @NonNull String item) {
                editable.clear();
                editable.append(item);
                return true;
            }

            @Override
            public void onPopupVisibilityChanged(boolean shown) {

            }
        };
        Autocomplete.<String>on(edtReminderTitle)
                .with(6.0f)
                .with(backgroundDrawable)
                .with(presenter)
                .with(callback)
                .build();
        //endregion

        //region Button Click Event
        llTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The last argument opens the picker in 24-hour mode. It starts at the current
                // hour and minute fields, so reopening it shows the last time picked.
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddReminderActivity.this, (view, hourOfDay, minute1) -> {
                    hour = hourOfDay;
                    minute = minute1;
                    String timeSet = "";
                    // Shown, kept and sent in 24-hour form, padded as the pre-filled time. For
                    // example, 15:07 shows as "15:07" and 9:05 as "09:05". The AM/PM label stays
                    // empty.
                    String hours = pad(hour);
                    String minutes = pad(minute);

                    tvTime.setText(hours + ":" + minutes);
                    tvAMPM.setText(timeSet);

                }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });
        llDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The returned string goes straight into tvDate. addReminder splits it on '-' and
                // reads day, month and year in that order, so the dialog must return that form or
                // parsing fails.
                DateSelectDialogFragment dateDialog = new DateSelectDialogFragment("", false, true, (date, isUpdtaed) -> {
                    tvDate.setText(date);
                });
                dateDialog.show(getSupportFragmentManager(), "Select Date");
            }
        });
        btnSaveReminder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The checks run in the order title, date, time, and only the first empty one is
                // reported.
                if (edtReminderTitle.getText().toString().trim().isEmpty())
                    Tools.toast(AddReminderActivity.this, "Please add title", Toast.LENGTH_LONG);
                else if (tvDate.getText().toString().trim().isEmpty())
                    Tools.toast(AddReminderActivity.this, "Please select date", Toast.LENGTH_LONG);
                else if (tvTime.getText().toString().trim().isEmpty())
                    Tools.toast(AddReminderActivity.this, "Please select time", Toast.LENGTH_LONG);
                else
                    addReminder();
            }
        });
        //endregion
    }
    //endregion

    //region Add Reminder
    private void addReminder() {
        // For example, "05-03-" with a four-digit year gives day 5 and month index 3-1=2. Text
        // with fewer than two dashes throws an index error, and non-digit parts throw
        // NumberFormatException.
        String[] strDate = tvDate.getText().toString().split("-");

        year = Integer.parseInt(strDate[2]);
        month = Integer.parseInt(strDate[1]) - 1;
        day = Integer.parseInt(strDate[0]);

        // Create a Calendar object with the selected date and time
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed, but milliseconds keep the value from the moment getInstance ran.
        mCalendar.set(Calendar.SECOND, 0);

        // onError closes this loader; onNext does not close it itself.
        tools.showLoading();
        // The server gets the date and time as their display strings, not the Calendar.
        // subscribeOn(io) runs the call off the main thread, and observeOn delivers the callbacks
        // on the main thread.
        call.addReminder("addReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), edtReminderTitle.getText().toString().trim(), tvDate.getText().toString().trim(), tvTime.getText().toString().trim(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Callbacks already arrive on the main thread, so runOnUiThread runs this body at
                // once.
                runOnUiThread(() -> {
                    tools.closeLoading();
                    // Errors whose message contains "500" or "404" show a snackbar with it. Any
                    // other error, a network failure or one without a message, shows the no
                    // internet toast.
                    String message = String.valueOf(e.getMessage());
                    if (message.contains("500")) {
                        Tools.showSnakBar(AddReminderActivity.this.findViewById(android.R.id.content), message);
                    } else if (message.contains("404")) {
                        Tools.showSnakBar(AddReminderActivity.this.findViewById(android.R.id.content), message);
                    } else {
                        Tools.toast(AddReminderActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }
                });
            }

            @SuppressLint({"ResourceType", "WrongConstant"})
            @Override
            public void onNext(Object object) {
                // The unchecked cast assumes the call emits a CommonResponse. The Calendar built
                // above goes along with it.
                CommonResponse response = (CommonResponse) object;
                runOnUiThread(new SaveReminderResponseRunnable(new SaveReminderRequest(AddReminderActivity.this), response, mCalendar));

            }
        });
    }
    //endregion

    //region Menu Click Event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow hides the keyboard and finishes the activity. The super call still runs,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Other Method
    public String pad(int c) {
        // Left-pads to two digits: 7 gives "07" and 12 stays "12".
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
    //endregion

    /**
     * The time row's click, as the split-out time listener reaches the activity.
     */
    public static class TimeRowClick {
        /**
         * Final and set only in the package-private constructor, so each holder keeps one activity
         * for its whole life.
         */
        public final AddReminderActivity activity;

        TimeRowClick(AddReminderActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The date row's click, as the split-out date listener reaches the activity.
     */
    public static class DateRowClick {
        public final AddReminderActivity activity;

        DateRowClick(AddReminderActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The save request, as the split-out answer handlers reach the activity.
     */
    public static class SaveReminderRequest {
        /**
         * A new holder is created for each reply in onNext and passed to the response runnable.
         */
        public final AddReminderActivity activity;

        SaveReminderRequest(AddReminderActivity activity) {
            this.activity = activity;
        }
    }
}
