/*
 * Receives a city lookup response and loads it into the activity's city list. A "200" status
 * replaces activity.city with new rows built from the response, and any other status shows the
 * server message as a toast. Every outcome, including errors, first stops the activity's loading
 * indicator.
 */
package com.velvotro.addMoreSociety;

import android.widget.Toast;

import com.google.gson.Gson;
import com.velvotro.networkResponce.LocationResponse;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.utils.Tools;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * A raw Subscriber, so onNext receives an Object and casts it to LocationResponse; any other type
 * throws ClassCastException.
 */
public class CitiesSubscriber extends Subscriber {
    public final AddMoreFilterActivity activity;

    public CitiesSubscriber(AddMoreFilterActivity addMoreFilterActivity) {
        this.activity = addMoreFilterActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors only stop the loading indicator; no message is shown.
        activity.tools.stopLoading();
    }

    @Override
    public void onNext(final Object o) {
        final LocationResponse locationResponse = (LocationResponse) o;
        activity.tools.stopLoading();
        Gson gson = new Gson();
        gson.toJson(locationResponse);
        if (locationResponse.getStatus().equalsIgnoreCase("200")) {
            activity.city = new ArrayList<>();
            activity.city.clear();
            for (int j = 0; j < locationResponse.getCities().size(); j++) {
                activity.city.add(new LocationHelper(locationResponse.getCities().get(j).getName(), locationResponse.getCities().get(j).getNameSearch(), locationResponse.getCities().get(j).getCity_id()));
            }
        } else {
            Tools.toast(activity, "" + locationResponse.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
