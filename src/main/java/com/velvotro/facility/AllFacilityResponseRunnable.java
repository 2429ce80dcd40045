/*
 * Handles an all-facilities reply by first caching it with Paper under the key facilityResponce.
 * On status 200 it passes the reply to the fragment's initView to build the list. On any other
 * status it hides the spinner and the list and shows the no-data panel with the no_data text.
 */
package com.velvotro.facility;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.FacilityResponse;

import io.paperdb.Paper;

class AllFacilityResponseRunnable implements Runnable {
    private final AllFacilityFragment fragment;
    private final FacilityResponse response;

    AllFacilityResponseRunnable(AllFacilityFragment fragment, FacilityResponse response) {
        this.fragment = fragment;
        this.response = response;
    }


    @Override
    public final void run() {
        FacilityResponse response1 = this.response;
        Gson gson1 = new Gson();
        gson1.toJson(response1);
        // The cache is written before the status check, so a non-200 reply still replaces the
        // stored copy.
        Paper.book().write("facilityResponce", response1);
        // The status is compared as text, ignoring case, so only the string 200 counts as success.
        if (response1.getStatus().equalsIgnoreCase("200")) {


            fragment.initView(response1);


        } else {
            fragment.ps_bare.setVisibility(View.GONE);
            fragment.recy_facility_list.setVisibility(View.GONE);
            fragment.linLayNoData.setVisibility(View.VISIBLE);
            fragment.TvAll_no_facilities_avaliable.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        }


    }
}
