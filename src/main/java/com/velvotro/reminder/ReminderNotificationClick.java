/*
 * Fills the title and date from the intent right away, then shows the loading dialog and asks the
 * server for the matching reminder by that title and date. The Complete button ignores taps while
 * the reminder field is null, and sends the complete request once it holds a reminder. Each
 * request's subscriber re-posts its answer to a runnable that reaches the activity through the
 * subscriber's public field.
 */
package com.velvotro.reminder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened from a reminder's notification (extras reminderTitle, reminderDate, reminderTime): loads the reminder and
 * lets the member complete it.
 */
public class ReminderNotificationClick extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall call;
    /**
     * Starts null; the Complete button checks it before building a request.
     */
    public ReminderResponse.Reminder reminder;
    public TextView tvTitle;
    public TextView tvDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_notification_click);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // Built once from the base URL, API key, user id and a password derived from society id,
        // user id and stored mobile, and shared by both requests.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tvTitle = findViewById(R.id.reminderNotificationTvTitle);
        tvDate = findViewById(R.id.reminderNotificationTvDate);
        // The screen is filled before the server answers; a missing extra gives null, which the
        // TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("reminderTitle"));
        tvDate.setText(getIntent().getStringExtra("reminderDate"));
        Button btnComplete = findViewById(R.id.reminderNotificationBtnComplete);
        Button btnClose = findViewById(R.id.reminderNotificationBtnClose);
        btnComplete.setText(preferenceManager.getJSONKeyStringObject("complete"));
        btnClose.setText(preferenceManager.getJSONKeyStringObject("close"));
        btnClose.setOnClickListener(v -> finish());
        btnComplete.setOnClickListener(v -> {
            // Taps are ignored while no reminder is held, such as before the details answer
            // arrives or when that request has failed.
            if (reminder != null) {
                tools.showLoading();
                call.completeReminder("completeReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NotificationCompleteSubscriber(this));
            }
        });
        // ReminderDetailsErrorRunnable hides this loading dialog on failure.
        tools.showLoading();
        // The reminder is looked up by the same title and date strings shown above, since no id is
        // read from the intent.
        call.getReminderDetails("getReminderDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                getIntent().getStringExtra("reminderTitle"), getIntent().getStringExtra("reminderDate"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReminderDetailsSubscriber(this));
    }

    /**
     * Loading the reminder.
     */
    public static class ReminderDetailsSubscriber extends Subscriber<ReminderResponse> {
        /**
         * Public so ReminderDetailsErrorRunnable and ReminderDetailsResponseRunnable can reach the
         * activity's views and tools.
         */
        public final ReminderNotificationClick activity;

        ReminderDetailsSubscriber(ReminderNotificationClick activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new ReminderDetailsErrorRunnable(this, e));
        }

        @Override
        public void onNext(ReminderResponse reminderResponse) {
            // Delivery is already on the main thread, so runOnUiThread runs the response runnable
            // at once.
            activity.runOnUiThread(new ReminderDetailsResponseRunnable(this, reminderResponse));
        }
    }

    /**
     * Completing the reminder.
     */
    public static class NotificationCompleteSubscriber extends Subscriber<CommonResponse> {
        /**
         * Public so the complete runnables can reach the activity's tools and preferences.
         */
        public final ReminderNotificationClick activity;

        NotificationCompleteSubscriber(ReminderNotificationClick activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new NotificationCompleteErrorRunnable(this, e));
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            // The server's answer goes to NotificationCompleteResponseRunnable along with this
            // subscriber.
            activity.runOnUiThread(new NotificationCompleteResponseRunnable(this, commonResponse));
        }
    }
}
