/*
 * Applies an income transaction response to its fragment, with three outcomes. A non-"200" status
 * shows the localized no-data label. A first balance-sheet entry that holds receipts shows the
 * list. Anything else hides the list. The adapter in transcationAdapter is created once and then
 * updated in place.
 */
package com.velvotro.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.TranscationAdapter;
import com.velvotro.networkResponce.BalanceSheetRecodeResponse;

import java.util.Objects;

public final class IncomeTransactionResponseHandler implements Runnable {
    public final IncomeTransactionSubscriber subscriber;
    public final BalanceSheetRecodeResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        if (!response.getStatus().equalsIgnoreCase("200")) {
            IncomeBalanceSheetFragment fragment = subscriber.fragment;
            fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.ps_bar.setVisibility(View.GONE);
            subscriber.fragment.recy_mb_bsheet.setVisibility(View.GONE);
            subscriber.fragment.tv_no_data.setVisibility(View.VISIBLE);
        } else if (!response.getBalancesheet().isEmpty() && response.getBalancesheet().get(0).getReceiveMaintenanceBillMaster().size() > 0) {
            subscriber.fragment.ps_bar.setVisibility(View.GONE);
            subscriber.fragment.recy_mb_bsheet.setVisibility(View.VISIBLE);
            subscriber.fragment.tv_no_data.setVisibility(View.GONE);
            if (subscriber.fragment.transcationAdapter != null) {
                subscriber.fragment.transcationAdapter.upDateData(response);
            } else {
                IncomeBalanceSheetFragment fragment2 = subscriber.fragment;
                fragment2.transcationAdapter = new TranscationAdapter(fragment2.getActivity(), response);
                IncomeBalanceSheetFragment fragment3 = subscriber.fragment;
                // The layout manager is set only when the adapter is first created.
                fragment3.recy_mb_bsheet.setLayoutManager(new LinearLayoutManager(fragment3.getActivity()));
                IncomeBalanceSheetFragment fragment4 = subscriber.fragment;
                fragment4.recy_mb_bsheet.setAdapter(fragment4.transcationAdapter);
            }
        } else {
            // Unlike the first branch, this one does not set the no-data text, so the label keeps
            // whatever text it already had.
            subscriber.fragment.ps_bar.setVisibility(View.GONE);
            subscriber.fragment.recy_mb_bsheet.setVisibility(View.GONE);
            subscriber.fragment.tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    public IncomeTransactionResponseHandler(IncomeTransactionSubscriber subscriber, BalanceSheetRecodeResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
