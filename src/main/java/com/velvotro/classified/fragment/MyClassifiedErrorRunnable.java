/*
 * Handles a failed load on MyClassifiedFragment. It shows a toast of kind VariableBag.ERROR with
 * the localized no_internet_connection text. It passes the error to appendLocalizedMessageAndLog
 * with an onError: prefix and the tag @@@. It then switches the fragment to the no-data panel with
 * the localized no_data text.
 */
package com.velvotro.classified.fragment;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class MyClassifiedErrorRunnable implements Runnable {
    public final MyClassifiedItemsSubscriber subscriber;
    public final Throwable error;

    public MyClassifiedErrorRunnable(MyClassifiedItemsSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }

    public final void run() {
        MyClassifiedItemsSubscriber subscriber = this.subscriber;
        Throwable error = this.error;
        // The toast text comes only from the preference manager lookup; the throwable's own
        // message is not shown to the user here.
        Tools.toast(subscriber.fragment.getActivity(), new StringBuilder("").append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(error, new StringBuilder().append("onError: "), "@@@");
        // Only the no-data panel stays visible. Progress, list and search bar are all set to GONE.
        subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.fragment.ps_classified.setVisibility(View.GONE);
        subscriber.fragment.recy_classified.setVisibility(View.GONE);
        subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
        MyClassifiedFragment myClassifiedFragment = subscriber.fragment;
        myClassifiedFragment.tv_no_data.setText(myClassifiedFragment.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
