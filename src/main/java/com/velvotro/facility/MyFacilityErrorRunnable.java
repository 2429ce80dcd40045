/*
 * Shows the my-facilities failure state. It toasts the no_internet_connection text, logs the
 * throwable under the retrofitCall tag, hides the spinner and the list, and shows the no-data
 * panel filled with the no_data text.
 */
package com.velvotro.facility;

import android.util.Log;
import android.view.View;

import com.velvotro.utils.Tools;

final class MyFacilityErrorRunnable implements Runnable {
    private final MyFacilityFragment fragment;
    private final Throwable error;

    MyFacilityErrorRunnable(MyFacilityFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }


    @Override
    public final void run() {
        Throwable error = this.error;
        Tools.toast(fragment.getActivity(), "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        // Every step from here touches views, so this runnable has to run on the main thread.
        fragment.ps_barem.setVisibility(View.GONE);
        fragment.linLayNoData.setVisibility(View.VISIBLE);
        Log.e("retrofitCall", "onError: " + error);
        fragment.TvNoFacilitiesAvailable.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        fragment.recy_Myfacility_list.setVisibility(View.GONE);


    }

}
