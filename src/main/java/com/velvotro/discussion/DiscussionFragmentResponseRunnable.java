/*
 * Applies a discussion list response to the fragment on the UI side. On success it sets the mute
 * toggle, shows the list with a new adapter, clears the search text and, if requested, resets the
 * date filters. It also wires the adapter's actions back through the subscriber. Any other status
 * shows the no-data layout. The whole update runs only while the fragment is visible.
 */
package com.velvotro.discussion;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.VariableBag;

public final class DiscussionFragmentResponseRunnable implements Runnable {
    public final DiscussionFragment.DiscussionSubscriber outer;
    public final DiscussionResponse response;
    /**
     * When true, clears the filter button and restores the start and end date labels.
     */
    public final boolean resetFilters;

    public DiscussionFragmentResponseRunnable(DiscussionFragment.DiscussionSubscriber subscriber, DiscussionResponse discussionResponse, boolean resetFilters) {
        this.outer = subscriber;
        this.response = discussionResponse;
        this.resetFilters = resetFilters;
    }

    @Override
    public final void run() {
        DiscussionFragment fragment = outer.fragment;
        // A response that arrives after the fragment stops being visible is dropped.
        if (fragment.isVisible()) {
            new Gson().toJson(response);
            // The spinner stops whatever the status is.
            fragment.swipe.setRefreshing(false);
            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                // "mute" holds the value to send when the mute button is tapped next
                if (response.getDiscussionMute().equalsIgnoreCase("1")) {
                    fragment.imgMuteAll.setImageResource(R.drawable.ic_mute);
                    // For example, a server value of "1" shows the mute icon and stores "0" as the
                    // next value to send.
                    fragment.mute = "0";
                } else {
                    fragment.mute = "1";
                    fragment.imgMuteAll.setImageResource(R.drawable.ic_unmute);
                }
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.recyDiscussion.setVisibility(View.VISIBLE);
                fragment.rel_nodata.setVisibility(View.GONE);
                fragment.relativeAddDiscussion.setVisibility(View.VISIBLE);
                fragment.rlSearch.setVisibility(View.VISIBLE);
                // A new adapter is built for every successful response, so the previous list and
                // its actions are replaced.
                fragment.discussionAdapter = new DiscussionAdapter(fragment.getActivity(), response.getDiscussion());
                fragment.recyDiscussion.setAdapter(fragment.discussionAdapter);
                // The search text is cleared because the new adapter holds the unfiltered list.
                fragment.etSearch.getText().clear();
                fragment.imgClose.setVisibility(View.GONE);
                if (resetFilters) {
                    fragment.tvClearFilter.setVisibility(View.GONE);
                    fragment.tvSelectedDate.setText(fragment.preferenceManager.getJSONKeyStringObject("start_date"));
                    fragment.tvSelectedDateTo.setText(fragment.preferenceManager.getJSONKeyStringObject("end_date"));
                    fragment.llFilter.setVisibility(View.GONE);
                }
                // Actions are attached after the adapter is set, so clicks route through the same
                // subscriber.
                fragment.discussionAdapter.setUInterface(new DiscussionFragment.DiscussionSubscriber.DiscussionActions(outer));
            } else {
                // Any status other than success is treated as empty, and the add button stays
                // visible.
                fragment.lin_ps_load.setVisibility(View.GONE);
                fragment.recyDiscussion.setVisibility(View.GONE);
                fragment.rel_nodata.setVisibility(View.VISIBLE);
                fragment.tvNoData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                fragment.relativeAddDiscussion.setVisibility(View.VISIBLE);
                fragment.rlSearch.setVisibility(View.GONE);
            }
        }
    }
}
