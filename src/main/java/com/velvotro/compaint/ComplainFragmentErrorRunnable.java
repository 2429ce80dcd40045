/*
 * Puts the complaint list fragment into its empty state after the list request fails. It hides the
 * list, search bar and loading view, and shows the no-data view with localized text. It shows the
 * no-internet message whatever the throwable was, then passes the throwable to the logging helper
 * with an "onError: " prefix.
 */
package com.velvotro.compaint;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ComplainFragmentErrorRunnable implements Runnable {
    public final ComplainListSubscriber owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        owner.fragment.complainFragRe_Complains.setVisibility(View.GONE);
        owner.fragment.complainFragRelativeSearchCart.setVisibility(View.GONE);
        owner.fragment.complainFragLin_ps_load.setVisibility(View.GONE);
        owner.fragment.complainFragLinLayNoData.setVisibility(View.VISIBLE);
        owner.fragment.complainFragTv_no_data.setText(owner.fragment.preferenceManager.getJSONKeyStringObject("no_data"));

        // The same message appears for every failure type; only the log below carries the actual
        // cause.
        Tools.toast(owner.fragment.getActivity(), GeneratedOutlineSupport.newBuilder("").append(owner.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection")).toString(), VariableBag.ERROR);

        GeneratedOutlineSupport.appendLocalizedMessageAndLog(throwable, new StringBuilder().append("onError: "), "error");
    }

    public ComplainFragmentErrorRunnable(ComplainListSubscriber parent, Throwable t) {
        this.owner = parent;
        this.throwable = t;
    }
}
