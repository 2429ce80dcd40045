/*
 * Shows the discussion screen's no-data state after a failed list request. It hides the loader,
 * list and search bar, keeps the add button visible, toasts a connection error, logs the message
 * and stops the refresh spinner.
 */
package com.velvotro.discussion;

import android.view.View;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class DiscussionFragmentErrorRunnable implements Runnable {
    public final DiscussionFragment.DiscussionSubscriber outer;
    public final Throwable throwable;

    public DiscussionFragmentErrorRunnable(DiscussionFragment.DiscussionSubscriber subscriber, Throwable th) {
        this.outer = subscriber;
        this.throwable = th;
    }

    @Override
    public final void run() {
        DiscussionFragment fragment = outer.fragment;
        // Skips all UI work once the fragment is no longer visible, so views are not touched after
        // it leaves the screen.
        if (fragment.isVisible()) {
            fragment.lin_ps_load.setVisibility(View.GONE);
            fragment.recyDiscussion.setVisibility(View.GONE);
            fragment.rel_nodata.setVisibility(View.VISIBLE);
            fragment.relativeAddDiscussion.setVisibility(View.VISIBLE);
            fragment.rlSearch.setVisibility(View.GONE);
            fragment.tvNoData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            Tools.toast(fragment.getActivity(), "No Internet Connection", VariableBag.ERROR);
            Tools.log("**** Error - ", throwable.getLocalizedMessage());
            // Stops the refresh indicator so a later pull can start a new one.
            fragment.swipe.setRefreshing(false);
        }
    }
}
