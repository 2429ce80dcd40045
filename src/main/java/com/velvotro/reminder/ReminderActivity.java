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
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        swipeReminder = findViewById(R.id.reminderSwipe);
        progressReminder = findViewById(R.id.reminderProgress);
        linLayNoData = findViewById(R.id.reminderLinLayNoData);
        rvMyReminder = findViewById(R.id.reminderRvMyReminder);
        tvNoData = findViewById(R.id.reminderTvNoData);
        ((TextView) findViewById(R.id.reminderTvTitle)).setText(preferenceManager.getJSONKeyStringObject("reminder"));
        rvMyReminder.setLayoutManager(new LinearLayoutManager(this));
        swipeReminder.setOnRefreshListener(() -> getMyReminder(true));
        findViewById(R.id.reminderIvBack).setOnClickListener(v -> finish());
        FloatingActionButton fabAdd = findViewById(R.id.reminderFabAdd);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReminderActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyReminder(false);
    }

    public void getMyReminder(boolean isRefresh) {
        if (!isRefresh) {
            progressReminder.setVisibility(View.VISIBLE);
        }
        call.getReminder("getReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnonymousClass2(this));
    }

    public void completeReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.completeReminder("completeReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnonymousClass3(this, reminder));
    }

    public void deleteReminder(ReminderResponse.Reminder reminder) {
        tools.showLoading();
        call.deleteReminder("deleteReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnonymousClass4(this, reminder));
    }

    /**
     * Cancels the alarm AddReminderActivity scheduled for the reminder (its id is the alarm's request code).
     */
    public void cancelReminder(ReminderResponse.Reminder reminder) {
        Intent intent = new Intent(this, ReminderNotificationBroadcastReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, Integer.parseInt(reminder.getReminderId()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(broadcast);
    }

    /**
     * The reminder list request.
     */
    public static class AnonymousClass2 extends Subscriber<ReminderResponse> {
        public final ReminderActivity this$0;

        AnonymousClass2(ReminderActivity activity) {
            this$0 = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$2$nTGxJTKmReoVXHMo_lWX3cDM7vs(this, e));
        }

        @Override
        public void onNext(ReminderResponse reminderResponse) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$2$qtYvS_BRNPKoKL_gR89y7zjZiyY(this, reminderResponse));
        }

        /**
         * A row's complete and delete actions, each confirmed first.
         */
        public static class AnonymousClass1 implements ReminderAdapter.ReminderInterface {
            public final AnonymousClass2 this$1;

            public AnonymousClass1(AnonymousClass2 subscriber) {
                this$1 = subscriber;
            }

            @Override
            public void onCompleteClick(ReminderResponse.Reminder reminder) {
                confirm("complete_reminder", new _$$Lambda$ReminderActivity$2$1$vM2FFvmxbZkRYAz30bfxxf1k0lE(this, reminder));
            }

            @Override
            public void onDeleteClick(ReminderResponse.Reminder reminder) {
                confirm("delete_reminder", new _$$Lambda$ReminderActivity$2$1$rWiii9LKdM5Ya1W71KGc_A5Li5s(this, reminder));
            }

            private void confirm(String key, FincasysDialog.FincasysDialogListener listener) {
                PreferenceManager preferenceManager = this$1.this$0.preferenceManager;
                new FincasysDialog(this$1.this$0, FincasysDialog.WARNING_TYPE)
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
    public static class AnonymousClass3 extends Subscriber<CommonResponse> {
        public final ReminderActivity this$0;
        private final ReminderResponse.Reminder reminder;

        AnonymousClass3(ReminderActivity activity, ReminderResponse.Reminder reminder) {
            this$0 = activity;
            this.reminder = reminder;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$3$rn63lLRzb_WANJ1drVQM8sxC_zE(this, e));
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$3$Foz2vzTtvpuCd_q_CZwrUiNB0_c(this, commonResponse, reminder));
        }
    }

    /**
     * Deleting a reminder.
     */
    public static class AnonymousClass4 extends Subscriber<CommonResponse> {
        public final ReminderActivity this$0;
        private final ReminderResponse.Reminder reminder;

        AnonymousClass4(ReminderActivity activity, ReminderResponse.Reminder reminder) {
            this$0 = activity;
            this.reminder = reminder;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$4$ClE9TZyYaXODqhjbdje2TtnoQXg(this, e));
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            this$0.runOnUiThread(new _$$Lambda$ReminderActivity$4$xUEO4z_jJ4ifqubLK3IGlK2jbMU(this, commonResponse, reminder));
        }
    }
}
