/*
 * Result handler of the society search on the main thread. For a "200" status it replaces the
 * activity's societyResponce1 contents with the returned societies, builds a new SocietyAdapter
 * over that list, and attaches it with a SocietyItemClickListener. For any other status it shows
 * the no-data panel. Both branches first re-enable the search view and also hide the progress bar.
 */
package com.velvotro.addMoreSociety;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.networkResponce.SocietyResponse;

public final class SocietyResponseRunnable implements Runnable {
    public final AddMoreSelectSocietyActivity.SocietySubscriber subscriber;
    public final SocietyResponse response;

    @Override
    public final void run() {
        subscriber.activity.selectSocietyActivitysv_society.setActivated(true);
        subscriber.activity.selectSocietyActivitysv_society.setInputType(16384);
        // Only the status text "200" counts as success; the comparison ignores case.
        if (response.getStatus().equalsIgnoreCase("200")) {
            // clear followed by addAll keeps the same list object that the new adapter is built
            // over. For example, 3 old entries and 5 returned ones leave 5.
            subscriber.activity.societyResponce1.clear();
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity = subscriber.activity;
            addMoreSelectSocietyActivity.societyResponce1.addAll(response.getSociety());
            subscriber.activity.selectSocietyActivityPs_bar.setVisibility(View.GONE);
            // Even on success, the list stays hidden and the no-data panel shows the
            // "search_society" prompt. The adapter is filled, but this method does not make the
            // list visible.
            subscriber.activity.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
            subscriber.activity.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
            subscriber.activity.selectSocietyActivityTv_no_data.setText("" + subscriber.activity.preferenceManagerOrig.getJSONKeyStringObject("search_society"));
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity2 = subscriber.activity;
            // A fresh adapter is made on every success, so setUpInterface below must run again for
            // each new adapter.
            addMoreSelectSocietyActivity2.adepter = new SocietyAdapter(addMoreSelectSocietyActivity2, addMoreSelectSocietyActivity2.societyResponce1);
            subscriber.activity.selectSocietyActivityRecy_society_list.setHasFixedSize(true);
            subscriber.activity.selectSocietyActivityRecy_society_list.setLayoutManager(new LinearLayoutManager(subscriber.activity));
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity3 = subscriber.activity;
            addMoreSelectSocietyActivity3.selectSocietyActivityRecy_society_list.setAdapter(addMoreSelectSocietyActivity3.adepter);
            // The listener gets the subscriber, not the activity, and reaches the activity through
            // subscriber.activity.
            subscriber.activity.adepter.setUpInterface(new SocietyItemClickListener(subscriber));
            return;
        }
        // Non-200 path: the previous list contents and adapter are kept; only visibility and text
        // change.
        AddMoreSelectSocietyActivity addMoreSelectSocietyActivity4 = subscriber.activity;
        addMoreSelectSocietyActivity4.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        addMoreSelectSocietyActivity4.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
        addMoreSelectSocietyActivity4.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        addMoreSelectSocietyActivity4.selectSocietyActivityTv_no_data.setText("" + addMoreSelectSocietyActivity4.preferenceManagerOrig.getJSONKeyStringObject("search_society"));
    }

    public SocietyResponseRunnable(AddMoreSelectSocietyActivity.SocietySubscriber subscriber, SocietyResponse societyResponse) {
        this.subscriber = subscriber;
        this.response = societyResponse;
    }
}
