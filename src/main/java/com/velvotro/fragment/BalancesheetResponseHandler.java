/*
 * Applies a balance-sheet category response to its fragment. A status of "200", compared ignoring
 * case, shows the list and fills it; any other status shows the localized no-data panel. In both
 * cases the refresh spinner and the loading layout are hidden.
 */
package com.velvotro.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.BalancesheetAdapter;
import com.velvotro.networkResponce.BalanceSheetCatResponse;

import java.util.Objects;

public final class BalancesheetResponseHandler implements Runnable {
    public final BalancesheetSubscriber subscriber;
    public final BalanceSheetCatResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        subscriber.fragment.swipe.setRefreshing(false);
        if (response.getStatus().equalsIgnoreCase("200")) {
            subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            subscriber.fragment.balanceSheetList.setVisibility(View.VISIBLE);
            BalancesheetFragment fragment = subscriber.fragment;
            // A new LinearLayoutManager is set on every successful response, replacing the
            // previous one.
            fragment.balanceSheetList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            subscriber.fragment.balanceSheetList.setHasFixedSize(true);
            // The adapter is created once and then reused: later responses go through UpDateData
            // rather than resetting the RecyclerView's adapter. The fragment's balancesheetAdapter
            // field is the state shared between calls.
            if (subscriber.fragment.balancesheetAdapter != null) {
                subscriber.fragment.balancesheetAdapter.UpDateData(response);
            } else {
                BalancesheetFragment fragment2 = subscriber.fragment;
                fragment2.balancesheetAdapter = new BalancesheetAdapter(fragment2.getActivity(), response);
                BalancesheetFragment fragment3 = subscriber.fragment;
                fragment3.balanceSheetList.setAdapter(fragment3.balancesheetAdapter);
            }
        } else {
            // Only visibility changes here; an existing adapter keeps its earlier data.
            BalancesheetFragment fragment4 = subscriber.fragment;
            fragment4.tvNoData.setText(fragment4.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.balanceSheetList.setVisibility(View.GONE);
        }
    }

    public BalancesheetResponseHandler(BalancesheetSubscriber subscriber, BalanceSheetCatResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
