/*
 * Shows the member's reminders and lets them complete or delete one. onResume reloads the list
 * each time the screen returns, so a reminder added in AddReminderActivity appears on coming back.
 * A swipe reloads without the centre progress bar. Each request runs on an io thread, is observed
 * on the main thread by one of three nested subscribers, and each subscriber hands its result to a
 * runnable that reaches the activity through the subscriber's public field. Complete and delete
 * are reached from a row after its confirmation dialog.
 */
package com.velvotro.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's open reminders: pull to refresh, complete or delete one (its alarm is cancelled), the button adds one.
 */
public class ReminderActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeReminder;
    public ProgressBar progressReminder;
    public LinearLayout linLayNoData;
    public RecyclerView rvMyReminder;
    public TextView tvNoData;
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall call;
    public ReminderAdapter reminderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // The client is built once, from the base URL, API key, user id and a password derived
        // from society id, user id and stored mobile; all three requests reuse it for the
        // activity's life.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        swipeReminder = findViewById(R.id.reminderSwipe);
        progressReminder = findViewById(R.id.reminderProgress);
        linLayNoData = findViewById(R.id.reminderLinLayNoData);
        rvMyReminder = findViewById(R.id.reminderRvMyReminder);
        tvNoData = findViewById(R.id.reminderTvNoData);
        ((TextView) findViewById(R.id.reminderTvTitle)).setText(preferenceManager.getJSONKeyStringObject("reminder"));
        rvMyReminder.setLayoutManager(new LinearLayoutManager(this));
        // Passes true so getMyReminder leaves the centre progress bar hidden, since the swipe
        // layout shows its own indicator.
        swipeReminder.setOnRefreshListener(() -> getMyReminder(true));
        findViewById(R.id.reminderIvBack).setOnClickListener(v -> finish());
        FloatingActionButton fabAdd = findViewById(R.id.reminderFabAdd);
        // No result is read back from the add screen; the list reloads in onResume when this
        // screen returns.
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReminderActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this single call covers both the first load and every
        // return to the screen.
        getMyReminder(false);
    }

    /**
     * isRefresh is true only for the swipe; any other caller gets the centre progress bar.
     */
    public void getMyReminder(boolean isRefresh) {
        if (!isRefresh) {
            progressReminder.setVisibility(View.VISIBLE);
        }
        // The first argument names the server action. A new subscriber is made per request, and it
        // carries the activity so its runnables can update the views.
        call.getReminder("getReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReminderListSubscriber(this));
    }

    /**
     * Shows the loading dialog, which CompleteReminderErrorRunnable hides on failure. The reminder
     * travels with the subscriber so its response runnable receives the one that was completed.
     */
    public void completeReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.completeReminder("completeReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteReminderSubscriber(this, reminder));
    }

    /**
     * Same pattern as completeReminder: DeleteReminderErrorRunnable hides the loading dialog on
     * failure, and the reminder is handed on to DeleteReminderResponseRunnable.
     */
    public void deleteReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.deleteReminder("deleteReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteReminderSubscriber(this, reminder));
    }

    /**
     * Cancels the alarm AddReminderActivity scheduled for the reminder (its id is the alarm's request code).
     */
    public void cancelReminder(ReminderResponse.Reminder reminder) {
        // An intent without extras is enough here, because PendingIntent matching compares the
        // intent's target class and the request code, not extras.
        Intent intent = new Intent(this, ReminderNotificationBroadcastReceiver.class);
        // Integer.parseInt throws NumberFormatException for an id that is not a whole number; an
        // id of "12", for example, gives request code 12. Android 12 and later require a
        // mutability flag, hence FLAG_IMMUTABLE.
        PendingIntent broadcast = PendingIntent.getBroadcast(this, Integer.parseInt(reminder.getReminderId()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(broadcast);
    }

    /**
     * The reminder list request.
     */
    public static class ReminderListSubscriber extends Subscriber<ReminderResponse> {
        /**
         * Public so ReminderListErrorRunnable, ReminderListResponseRunnable and the action
         * listener can reach the activity.
         */
        public final ReminderActivity activity;

        ReminderListSubscriber(ReminderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // observeOn already delivers on the main thread, so runOnUiThread runs the runnable at
            // once instead of queueing it.
            activity.runOnUiThread(new ReminderListErrorRunnable(this, e));
        }

        @Override
        public void onNext(ReminderResponse reminderResponse) {
            activity.runOnUiThread(new ReminderListResponseRunnable(this, reminderResponse));
        }

        /**
         * A row's complete and delete actions, each confirmed first.
         */
        public static class ReminderActionListener implements ReminderAdapter.ReminderInterface {
            /**
             * Kept so the confirm listeners can reach the activity as subscriber.activity.
             */
            public final ReminderListSubscriber subscriber;

            public ReminderActionListener(ReminderListSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void onCompleteClick(ReminderResponse.Reminder reminder) {
                // The key selects the dialog's translated title; the listener acts only when the
                // confirm button is pressed.
                confirm("complete_reminder", new ConfirmCompleteReminderListener(this, reminder));
            }

            @Override
            public void onDeleteClick(ReminderResponse.Reminder reminder) {
                confirm("delete_reminder", new ConfirmDeleteReminderListener(this, reminder));
            }

            /**
             * Builds a warning dialog whose title, body and both button labels are looked up by
             * key in the translated strings; no listener is set for cancel.
             */
            private void confirm(String key, FincasysDialog.FincasysDialogListener listener) {
                PreferenceManager preferenceManager = subscriber.activity.preferenceManager;
                new FincasysDialog(subscriber.activity, FincasysDialog.WARNING_TYPE)
                        .setTitleText(preferenceManager.getJSONKeyStringObject(key))
                        .setContentText(preferenceManager.getJSONKeyStringObject("are_you_sure"))
                        .setCancelText(preferenceManager.getJSONKeyStringObject("cancel"))
                        .setConfirmText(preferenceManager.getJSONKeyStringObject("yes"))
                        .setConfirmClickListener(listener)
                        .show();
            }
        }
    }

    /**
     * Completing a reminder.
     */
    public static class CompleteReminderSubscriber extends Subscriber<CommonResponse> {
        public final ReminderActivity activity;
        /**
         * Handed to CompleteReminderResponseRunnable together with the server's answer.
         */
        private final ReminderResponse.Reminder reminder;

        CompleteReminderSubscriber(ReminderActivity activity, ReminderResponse.Reminder reminder) {
            this.activity = activity;
            this.reminder = reminder;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new CompleteReminderErrorRunnable(this, e));
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            // The response runnable receives both the subscriber and the reminder the request was
            // for.
            activity.runOnUiThread(new CompleteReminderResponseRunnable(this, commonResponse, reminder));
        }
    }

    /**
     * Deleting a reminder.
     */
    public static class DeleteReminderSubscriber extends Subscriber<CommonResponse> {
        public final ReminderActivity activity;
        /**
         * Handed to DeleteReminderResponseRunnable together with the server's answer.
         */
        private final ReminderResponse.Reminder reminder;

        DeleteReminderSubscriber(ReminderActivity activity, ReminderResponse.Reminder reminder) {
            this.activity = activity;
            this.reminder = reminder;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new DeleteReminderErrorRunnable(this, e));
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            // As in the complete subscriber, the response and its reminder go to the runnable on
            // the main thread.
            activity.runOnUiThread(new DeleteReminderResponseRunnable(this, commonResponse, reminder));
        }
    }
}
