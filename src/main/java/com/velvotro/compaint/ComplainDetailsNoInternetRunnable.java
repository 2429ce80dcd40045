package com.velvotro.compaint;

import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Offline path for the details screen. It hides the progress bar and the middle line and shows
 * the message as info, not as an error.
 */
public final class ComplainDetailsNoInternetRunnable implements Runnable {
    public final ComplainDetailsSubscriber owner;

    @Override
    public final void run() {
        owner.activity.complainDetailsActivityPbar.setVisibility(View.GONE);
        owner.activity.complainDetailsActivityMiddleLine.setVisibility(View.GONE);
        Tools.toast(owner.activity, owner.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.INFO);
    }

    public ComplainDetailsNoInternetRunnable(ComplainDetailsSubscriber parent) {
        this.owner = parent;
    }
}
