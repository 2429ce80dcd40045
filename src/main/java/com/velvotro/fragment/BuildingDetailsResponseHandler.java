/*
 * Caches a building-details response with Paper under "buildingDetailsResponse" and stores it on
 * the fragment. It then builds the view on success or toasts the server message otherwise.
 */
package com.velvotro.fragment;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BuildingDetailsResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

public final class BuildingDetailsResponseHandler implements Runnable {
    public final BuildingDetailsObserver observer;
    public final BuildingDetailsResponse response;

    @Override
    public final void run() {
        Objects.requireNonNull(observer);
        new Gson().toJson(response);
        // The response is cached and kept on the fragment before the status check, so a failing
        // response also replaces the earlier one.
        Paper.book().write("buildingDetailsResponse", response);
        BuildingDetailsFragment fragment = observer.fragment;
        fragment.oldbuildingDetailsResponse = response;
        BuildingDetailsResponse buildingDetailsResponse = response;
        // The status is compared with VariableBag.SUCCESS_CODE case-sensitively.
        if (buildingDetailsResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            observer.fragment.initView();
        } else {
            Tools.toast(observer.fragment.getActivity(), response.getMessage(), 3);
        }
    }

    public BuildingDetailsResponseHandler(BuildingDetailsObserver observer, BuildingDetailsResponse response) {
        this.observer = observer;
        this.response = response;
    }
}
