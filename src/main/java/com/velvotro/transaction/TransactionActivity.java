/*
 * Shows the user's online transactions in a list with pull-to-refresh. onViewReady sets up the
 * toolbar and list, shows the loading panel and requests the transactions through getCallSociety.
 * The request passes society, user, country code, mobile and unit values read from
 * preferenceManager, and the result goes to an OnlineTransactionObserver built with this activity.
 * A swipe repeats the same request.
 */
package com.velvotro.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.OnlineTransactionResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Observer;
import rx.schedulers.Schedulers;

public class TransactionActivity extends BaseActivityClass {
    @BindView(R.id.transactionActivityRecy)
    public RecyclerView transactionActivityRecy;
    @BindView(R.id.transactionActivityTvNoData)
    public FincasysTextView transactionActivityTvNoData;
    @BindView(R.id.transactionActivityLinNoData)
    public LinearLayout transactionActivityLinNoData;
    @BindView(R.id.transactionActivityLinLoading)
    public LinearLayout transactionActivityLinLoading;
    @BindView(R.id.transactionActivityLinSwipe)
    public SwipeRefreshLayout transactionActivityLinSwipe;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @Override
    public int getContentView() {
        return R.layout.activity_transaction;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        transactionActivityRecy.setHasFixedSize(true);
        transactionActivityRecy.setLayoutManager(new LinearLayoutManager(this));

        setData();

        // Before the first response only the loading panel is visible; the list and empty panels
        // start hidden.
        transactionActivityRecy.setVisibility(View.GONE);
        transactionActivityLinNoData.setVisibility(View.GONE);
        transactionActivityLinLoading.setVisibility(View.VISIBLE);
        initCode();

        // The refresh spinner stops on a fixed 2.5 second timer after the request is sent, not
        // when the response arrives. It can therefore vanish before the data shows up, or linger
        // after it.
        transactionActivityLinSwipe.setOnRefreshListener(() -> {
            initCode();
            new Handler(Looper.getMainLooper()).postDelayed(() -> transactionActivityLinSwipe.setRefreshing(false), 2500);
        });

        // The title text comes from a JSON key in preferences. requireNonNull throws if no action
        // bar is set, which setSupportActionBar above provides.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("my_transaction"));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    private void setData() {
        transactionActivityTvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation hides the soft keyboard before finishing, and the event is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initCode() {
        // The request runs on an io thread, and its results are delivered on a new background
        // thread rather than the main thread.
        getCallSociety().getOnlineTransaction("getOnlineTransaction", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.Country_Code), preferenceManager.getKeyValueString("mobile"), preferenceManager.getUnitId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new OnlineTransactionObserver(this));
    }
}
