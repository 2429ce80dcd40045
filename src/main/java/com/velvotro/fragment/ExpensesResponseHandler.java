/*
 * Applies an expenses response to its fragment. A status of "200" hides the progress bar and fills
 * the list; any other status shows the localized no-data text.
 */
package com.velvotro.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.ExpensesAdapter;
import com.velvotro.networkResponce.ExpensesResponse;

import java.util.Objects;

public final class ExpensesResponseHandler implements Runnable {
    public final ExpensesSubscriber subscriber;
    public final ExpensesResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase("200")) {
            subscriber.fragment.ps_bar.setVisibility(View.GONE);
            subscriber.fragment.recy_expenses.setVisibility(View.VISIBLE);
            subscriber.fragment.tv_no_data.setVisibility(View.GONE);
            // A new ExpensesAdapter and layout manager are built on every successful response, so
            // the list's adapter is replaced each time rather than updated.
            ExpensesAdapter adapter = new ExpensesAdapter(subscriber.fragment.getActivity(), response);
            ExpensesBalancesheetFragment fragment = subscriber.fragment;
            fragment.recy_expenses.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            subscriber.fragment.recy_expenses.setAdapter(adapter);
            return;
        }
        // The failure branch sets the label text before showing it. The refresh spinner is not
        // touched in either branch.
        ExpensesBalancesheetFragment fragment2 = subscriber.fragment;
        fragment2.tv_no_data.setText(fragment2.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.fragment.ps_bar.setVisibility(View.GONE);
        subscriber.fragment.recy_expenses.setVisibility(View.GONE);
        subscriber.fragment.tv_no_data.setVisibility(View.VISIBLE);
    }

    public ExpensesResponseHandler(ExpensesSubscriber subscriber, ExpensesResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
