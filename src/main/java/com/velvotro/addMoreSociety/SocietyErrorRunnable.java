/*
 * Error path of the society search. It re-enables the society search view, hides the list, and
 * shows the no-data panel with the "no_society_found" text, then toasts the throwable's message.
 * Every view it touches comes from the activity field of the SocietySubscriber it was built with.
 */
package com.velvotro.addMoreSociety;

import android.view.View;
import android.widget.Toast;

public final class SocietyErrorRunnable implements Runnable {
    public final AddMoreSelectSocietyActivity.SocietySubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        // This is the same search-view reset that SocietyResponseRunnable does before it shows a
        // result.
        subscriber.activity.selectSocietyActivitysv_society.setActivated(true);
        subscriber.activity.selectSocietyActivitysv_society.setInputType(16384);
        AddMoreSelectSocietyActivity addMoreSelectSocietyActivity = subscriber.activity;
        addMoreSelectSocietyActivity.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        addMoreSelectSocietyActivity.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
        addMoreSelectSocietyActivity.selectSocietyActivityTv_no_data.setText("" + addMoreSelectSocietyActivity.preferenceManagerOrig.getJSONKeyStringObject("no_society_found"));
        // Prefixing "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(addMoreSelectSocietyActivity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public SocietyErrorRunnable(AddMoreSelectSocietyActivity.SocietySubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
