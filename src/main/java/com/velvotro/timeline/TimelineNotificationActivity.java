/*
 * Shows the timeline notification list and lets the user delete one notification or all of them.
 * onCreate binds the views, reads ids and server settings from PreferenceManager, builds the REST
 * service and loads the list. NotificationClickListener and the subscribers reach back into its
 * public views and fields to update the screen. Every request subscribes on the io scheduler and
 * observes on a new thread, so the subscribers switch to the UI thread themselves.
 */
package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TimelineNotificationActivity extends AppCompatActivity {

    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;

    @BindView(R.id.recycler_notification)
    public RecyclerView recyclerView;

    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.TvNoNotificationAvailable)
    public TextView TvNoNotificationAvailable;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public RestCall call;
    public NotificationAdapter notificationAdapter;
    public ActivityResultLauncher<Intent> waitResultForEditTimeLine;
    public FincasysDialog fincasysDialog;
    public PreferenceManager preferenceManager;
    public Tools tools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_notification);
        // Must come after setContentView, since the bindings look up views in the inflated layout;
        // every @BindView field is null before this.
        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        tv_title.setText(preferenceManager.getJSONKeyStringObject("timeline_notifications"));

        // Pull-to-refresh hides the spinner after a fixed 2500 ms, not when the reply arrives: a
        // refresh at 0 ms clears the spinner at 2500 ms even if the request is still running.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            new Handler().postDelayed(this::DoRefresh, 2500);
        });

        // call is set here, before the first initCode below; the refresh listener above reads it
        // only when the user pulls, after onCreate has returned.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initCode();
        // dashBoardActivity is a static reference that may be null; when set, its timeline badge
        // is hidden once this screen opens.
        if (Delegate.dashBoardActivity != null) {
            Delegate.dashBoardActivity.tv_noti_count_timeline.setVisibility(View.GONE);
        }
        // Registered during onCreate, as the activity result API needs registration before the
        // activity starts. When the opened feed screen returns RESULT_OK, this activity sets its
        // own result to RESULT_OK with an empty intent, so whatever started this screen sees OK
        // once it finishes.
        waitResultForEditTimeLine = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                        }
                    }
                });
    }

    private void DoRefresh() {
        swipe.setRefreshing(false);
    }

    final void initCode() {
        // Both the first load and each pull-to-refresh go through here; the reply is handled by
        // NotificationListSubscriber.
        call.getNotificationTimeline("getNotificationTimeline", preferenceManager.getRegisteredUserId(), "1", preferenceManager.getSocietyId(),
                preferenceManager.getUnitId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new NotificationListSubscriber(this));
    }

    @OnClick(R.id.imgBack)
    public void imgBack() {
        finish();
    }

    @OnClick(R.id.imgDelete)
    public void imgDelete() {
        fincasysDialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_all_notification"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // Only the confirm button sends the delete-all request; cancel just dismisses.
        fincasysDialog.setConfirmClickListener(this::deleteAllNotificationDialog);
        fincasysDialog.show();
    }

    private void deleteAllNotificationDialog(FincasysDialog fcdl) {
        // Dismisses the dialog held in the field, which imgDelete set to the dialog whose confirm
        // button triggers this.
        fincasysDialog.dismiss();
        lin_ps_load.setVisibility(View.VISIBLE);
        call.getrequestToDeleteAllNotificationTimeline("requestToDeleteAllNotificationTimeline", preferenceManager.getRegisteredUserId(),
                preferenceManager.getSocietyId(), preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new CommentSubscriber(this));
    }
}
