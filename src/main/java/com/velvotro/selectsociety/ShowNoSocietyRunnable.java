/*
 * Runnable that puts SelectSocietyActivity into its empty state. It hides the society list, shows
 * the no-data panel with the localized no_society_found text, and raises a no_internet_connection
 * error toast. Every view and preference is reached through the subscriber's activity field.
 */
package com.velvotro.selectsociety;

import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ShowNoSocietyRunnable implements Runnable {
    public final SelectSocietyActivity.SocietyListSubscriber subscriber;

    @Override
    public final void run() {
        // The search field is activated and its input type is reset, the same two steps
        // ShowSocietyListRunnable performs.
        this.subscriber.activity.selectSocietyActivitysv_society.setActivated(true);
        this.subscriber.activity.selectSocietyActivitysv_society.setInputType(16384);
        this.subscriber.activity.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        this.subscriber.activity.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
        this.subscriber.activity.selectSocietyActivityTv_no_data.setText(this.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_society_found"));
        // Both the panel text and the toast text are looked up by key from preferenceManager.
        Tools.toast(this.subscriber.activity, this.subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    public ShowNoSocietyRunnable(SelectSocietyActivity.SocietyListSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
