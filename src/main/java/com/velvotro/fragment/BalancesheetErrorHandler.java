/*
 * Handles a failed balance-sheet request: it stops the pull-to-refresh spinner, sets the localized
 * no-data text, toasts the localized no-internet message and logs the error under the
 * "retrofitCall" tag. Both texts are looked up by key from the fragment's preferenceManager.
 */
package com.velvotro.fragment;

import android.content.Context;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

public final class BalancesheetErrorHandler implements Runnable {
    public final BalancesheetSubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        subscriber.fragment.swipe.setRefreshing(false);
        BalancesheetFragment fragment = subscriber.fragment;
        fragment.tvNoData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        Context activity = subscriber.fragment.getActivity();
        // The builder starts empty, so the toast text is exactly the looked-up message.
        StringBuilder message = GeneratedOutlineSupport.newBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Tools.toast(activity, message.toString(), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(error, new StringBuilder().append("onError: "), "retrofitCall");
    }

    public BalancesheetErrorHandler(BalancesheetSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
