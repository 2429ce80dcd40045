package com.velvotro.facility;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;

/**
 * Runs when the all-facilities request fails: shows a connection toast, logs the error and swaps
 * the spinner and list for the no-data panel with its text.
 */
class AllFacilityErrorRunnable implements Runnable {
    private final AllFacilityFragment fragment;
    private final Throwable error;

    AllFacilityErrorRunnable(AllFacilityFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }


    @Override
    public final void run() {
        Throwable error = this.error;
        // Concatenating with "" always hands the toast a String, whatever type or null the lookup
        // returns.
        Tools.toast(fragment.getActivity(), "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        Log.e("error", "onError: " + error);
        fragment.ps_bare.setVisibility(View.GONE);
        fragment.recy_facility_list.setVisibility(View.GONE);
        fragment.linLayNoData.setVisibility(View.VISIBLE);
        fragment.TvAll_no_facilities_avaliable.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
