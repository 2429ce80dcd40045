/*
 * Applies an emergency-number response. It caches the response with Paper, then shows either the
 * list through initView or the localized no-data panel.
 */
package com.velvotro.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EmergencyResponse;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

public final class EmergencyNumberResponseHandler implements Runnable {
    public final EmergencyNumberSubscriber subscriber;
    public final EmergencyResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(response);
        // The response is cached before any check, so an error or empty response also replaces the
        // stored copy.
        Paper.book().write("emergencyResponse", response);
        EmergencyResponse emergencyResponse = response;
        // The no-data panel is chosen for a non-success status, a null list or an empty list. For
        // example, status SUCCESS_CODE with zero numbers still lands here. The search bar is
        // hidden in that case.
        if (!emergencyResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || emergencyResponse.getEmergencyNumber() == null || emergencyResponse.getEmergencyNumber().size() <= 0) {
            EmergencyNumberFragment fragment = subscriber.fragment;
            fragment.NoData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.progressBar.setVisibility(View.GONE);
            subscriber.fragment.recyclerView.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
            return;
        }
        subscriber.fragment.initView(response);
        // After a successful load the search box is emptied and its close icon hidden.
        subscriber.fragment.imgClose.setVisibility(View.GONE);
        subscriber.fragment.etSearch.getText().clear();
    }

    public EmergencyNumberResponseHandler(EmergencyNumberSubscriber subscriber, EmergencyResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
