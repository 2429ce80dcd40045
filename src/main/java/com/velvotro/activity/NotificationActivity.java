/*
 * Shows the notification list screen. onViewReady sets the toolbar, title, list layout and
 * pull-to-refresh, puts the screen in its loading state and calls initCode, which requests the
 * list and hands the reply to NotificationListSubscriber; each swipe calls initCode again. The
 * delete-all button opens a confirmation whose confirm button goes to
 * NotificationActivityDeleteDialogListener. The public fincasysDialog field is shared state:
 * NotificationItemListener also writes its per-row delete dialog into it, so it holds only the
 * most recently opened dialog.
 */
package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.adapter.NotificationAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;

import rx.schedulers.Schedulers;

@SuppressLint("all")
public class NotificationActivity extends BaseActivityClass {

    @BindView(R.id.lin_nodata)
    public LinearLayout lin_nodata;

    @BindView(R.id.recycler_notification)
    @SuppressLint("all")
    public RecyclerView recyclerView;

    @BindView(R.id.lin_ps_load)
    @SuppressLint("all")
    public LinearLayout lin_ps_load;

    @BindView(R.id.swipe)
    @SuppressLint("all")
    public SwipeRefreshLayout swipe;

    @BindView(R.id.toolbar)
    @SuppressLint("all")
    public Toolbar toolbar;

    @BindView(R.id.tv_title)
    @SuppressLint("all")
    public TextView tv_title;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tv_no_Data)
    @SuppressLint("all")
    public TextView tv_no_Data;

    public NotificationAdapter notificationAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_notification;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolbar);
        // The title is looked up by key from preferenceManager rather than from string resources,
        // and the dialogs below use the same lookup.
        tv_title.setText(preferenceManager.getJSONKeyStringObject("notifications"));
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            initCode();
            // The spinner is forced off after 2500 ms whether or not the reload has finished. The
            // Handler is created on the main thread, so the check runs there.
            new Handler().postDelayed(() -> {
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
            }, 2500);
        });

        // Loading state: only the progress panel is visible until the list result changes these
        // views.
        lin_ps_load.setVisibility(View.VISIBLE);
        lin_nodata.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        initCode();

        iv_back.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item hides the keyboard and finishes, but it still falls through to the
        // superclass, so the superclass return value is what gets reported.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.imgDelete)
    @SuppressLint("all")
    public void imgDelete() {
        // Replaces any dialog previously stored in fincasysDialog.
        fincasysDialog = new FincasysDialog(this, FincasysDialog.CUSTOM_IMAGE_TYPE);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_to_delete_all_notification"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelable(false);
        // Cancel only dismisses the dialog, and setCancelable(false) above stops the back press or
        // an outside touch from closing it.
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // The dialog is closed before the request starts. The outcome is handled by
        // DeleteAllSubscriber, which posts back to the UI thread.
        fincasysDialog.setConfirmClickListener(new NotificationActivityDeleteDialogListener(this));
        fincasysDialog.show();
    }

    public FincasysDialog fincasysDialog;

    @OnClick(R.id.home)
    @SuppressLint("all")
    public void home() {
        finish();
    }

    /**
     * Loads the notification list for the current user, society and unit. Results are observed on
     * a new background thread, so NotificationListSubscriber must post all view work to the
     * main thread.
     */
    final void initCode() {
        // Every call starts a new request with a new subscriber, so repeated swipes can have
        // several loads in flight.
        getCallSociety().getNotificationList("getNotification",
                preferenceManager.getRegisteredUserId(), "1",
                preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                preferenceManager.getLanguageId()).
                subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new NotificationListSubscriber(this));
    }
}
