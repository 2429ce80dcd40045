package com.velvotro.addMoreSociety;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.networkResponce.SocietyResponse;

/**
 * Applies a society search result on the UI thread. On "200" it fills the list and adapter;
 * otherwise it shows the no-data panel.
 */
public final class SocietyResponseRunnable implements Runnable {
    public final AddMoreSelectSocietyActivity.SocietySubscriber subscriber;
    public final SocietyResponse response;

    @Override
    public final void run() {
        AddMoreSelectSocietyActivity.SocietySubscriber subscriber = this.subscriber;
        SocietyResponse response = this.response;
        // Search input is re-enabled for both outcomes, before the status is checked.
        subscriber.this$0.selectSocietyActivitysv_society.setActivated(true);
        subscriber.this$0.selectSocietyActivitysv_society.setInputType(16384);
        // The response and its status must be non-null. Status is compared as text, ignoring case.
        if (response.getStatus().equalsIgnoreCase("200")) {
            // Clearing first makes repeated searches replace earlier results instead of appending
            // to them.
            subscriber.this$0.societyResponce1.clear();
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity = subscriber.this$0;
            addMoreSelectSocietyActivity.societyResponce1.addAll(response.getSociety());
            subscriber.this$0.selectSocietyActivityPs_bar.setVisibility(8);
            subscriber.this$0.selectSocietyActivityRecy_society_list.setVisibility(8);
            subscriber.this$0.selectSocietyActivityRel_nodata.setVisibility(0);
            subscriber.this$0.selectSocietyActivityTv_no_data.setText("" + subscriber.this$0.preferenceManagerOrig.getJSONKeyStringObject("search_society"));
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity2 = subscriber.this$0;
            // A new adapter is built for each result, so the click handler must be attached again
            // below.
            addMoreSelectSocietyActivity2.adepter = new SocietyAdapter(addMoreSelectSocietyActivity2, addMoreSelectSocietyActivity2.societyResponce1);
            subscriber.this$0.selectSocietyActivityRecy_society_list.setHasFixedSize(true);
            subscriber.this$0.selectSocietyActivityRecy_society_list.setLayoutManager(new LinearLayoutManager(subscriber.this$0));
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity3 = subscriber.this$0;
            addMoreSelectSocietyActivity3.selectSocietyActivityRecy_society_list.setAdapter(addMoreSelectSocietyActivity3.adepter);
            subscriber.this$0.adepter.setUpInterface(new SocietyItemClickListener(subscriber));
            return;
        }
        // A non-"200" status leaves societyResponce1 and the old adapter untouched.
        AddMoreSelectSocietyActivity addMoreSelectSocietyActivity4 = subscriber.this$0;
        addMoreSelectSocietyActivity4.selectSocietyActivityRecy_society_list.setVisibility(8);
        addMoreSelectSocietyActivity4.selectSocietyActivityRel_nodata.setVisibility(0);
        addMoreSelectSocietyActivity4.selectSocietyActivityPs_bar.setVisibility(8);
        addMoreSelectSocietyActivity4.selectSocietyActivityTv_no_data.setText("" + addMoreSelectSocietyActivity4.preferenceManagerOrig.getJSONKeyStringObject("search_society"));
    }

    public SocietyResponseRunnable(AddMoreSelectSocietyActivity.SocietySubscriber subscriber, SocietyResponse societyResponse) {
        this.subscriber = subscriber;
        this.response = societyResponse;
    }
}
