/*
 * Shows the khata report screen. On start it fetches the unit's customer list with RxJava, making
 * the request on an io thread and delivering results on the main thread. It then fills the total
 * advance and total due labels and a list of customers, or shows the server's message on a failed
 * status. A loading indicator is shown before the request and stopped when a response arrives.
 */
package com.velvotro.finBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.KhataCustomerListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The khata book report: the unit's total advance and total due, and each customer's balance.
 */
public class KhataReportActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_khata_report;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(findViewById(R.id.toolBar));
        // requireNonNull fails fast if the toolbar was not installed as the action bar; the next
        // line relies on the same bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("view_report"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tvTotalAdvance = findViewById(R.id.tv_report_total_advance);
        TextView tvTotalDue = findViewById(R.id.tv_report_total_due);
        RecyclerView recyReport = findViewById(R.id.recy_report);
        // A vertical linear layout is set before any adapter, so the list can draw as soon as data
        // arrives.
        recyReport.setLayoutManager(new LinearLayoutManager(this));
        tools.showLoading();
        // The first argument selects the server action; the society, user, unit and language ids
        // come from stored preferences.
        getCallSociety().getKhataCustomerList("getCustomer", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KhataCustomerListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures go to the shared processing-error handler.
                        tools.processingError(e);
                    }

                    @Override
                    public void onNext(KhataCustomerListResponse response) {
                        // Loading stops before the status check, so it ends for both success and
                        // failure replies.
                        tools.stopLoading();
                        // The status is compared case-insensitively with the success code; any
                        // other status shows the server's message instead of data.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // Each label shows its localized caption, a line break, then the
                            // amount text as the server sent it.
                            tvTotalAdvance.setText(preferenceManager.getJSONKeyStringObject("total_advance") + '\n' + response.getTotalAdvance());
                            tvTotalDue.setText(preferenceManager.getJSONKeyStringObject("total_due") + '\n' + response.getTotalDue());
                            // The customer list adapter is reused to render one row per customer
                            // in the response.
                            recyReport.setAdapter(new KhataBookAdapter(KhataReportActivity.this, response.getCustomer()));
                        } else {
                            Tools.toast(KhataReportActivity.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
