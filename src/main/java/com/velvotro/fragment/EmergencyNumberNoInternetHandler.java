/*
 * Handles a failed emergency-number load: it sets the no-data label to its localized text and
 * toasts the localized no-internet message. The list and progress views are left as they were.
 */
package com.velvotro.fragment;

import android.content.Context;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

public final class EmergencyNumberNoInternetHandler implements Runnable {
    public final EmergencyNumberSubscriber subscriber;

    @Override
    public final void run() {
        EmergencyNumberFragment fragment = subscriber.fragment;
        fragment.NoData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        Context activity = subscriber.fragment.getActivity();
        // The builder starts empty, so the toast shows only the looked-up message.
        StringBuilder message = GeneratedOutlineSupport.newBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Tools.toast(activity, message.toString(), 1);
    }

    public EmergencyNumberNoInternetHandler(EmergencyNumberSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
