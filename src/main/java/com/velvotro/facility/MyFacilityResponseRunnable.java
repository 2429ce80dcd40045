/*
 * Handles a my-facilities reply by caching it with Paper under the key myFacilityResponse. On
 * status 200 it hands the reply to the fragment's initView. On any other status it hides the
 * spinner and the list and shows the no-data panel with the no_data text.
 */
package com.velvotro.facility;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.MyFacilityResponse;

import io.paperdb.Paper;

class MyFacilityResponseRunnable implements Runnable {
    private final MyFacilityFragment fragment;
    private final MyFacilityResponse response;

    MyFacilityResponseRunnable(MyFacilityFragment fragment, MyFacilityResponse response) {
        this.fragment = fragment;
        this.response = response;
    }


    @Override
    public final void run() {
        MyFacilityResponse response = this.response;
        Gson gson1 = new Gson();
        gson1.toJson(response);
        // The cache write comes before the status check, so a non-200 reply still overwrites the
        // stored copy.
        Paper.book().write("myFacilityResponse", response);

        // The status is matched as text, ignoring case, so only the string 200 leads to initView.
        if (response.getStatus().equalsIgnoreCase("200")) {

            fragment.initView(response);


        } else {
            fragment.ps_barem.setVisibility(View.GONE);
            fragment.linLayNoData.setVisibility(View.VISIBLE);
            fragment.TvNoFacilitiesAvailable.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            fragment.recy_Myfacility_list.setVisibility(View.GONE);

        }

    }


}
