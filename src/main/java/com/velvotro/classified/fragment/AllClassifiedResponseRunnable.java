/*
 * Applies a loaded list of classified items to the all-classified fragment. On success it clears
 * the search text, shows the list and search bar, closes an open filter card and installs a new
 * adapter whose clicks go to AllClassifiedItemClickListener; otherwise it shows the localized
 * no-data panel. The search flag changes two things: a non-search load checks rdbRecent, and an
 * empty search result keeps the search bar visible.
 */
package com.velvotro.classified.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.classified.adapter.AllClassifiedItemAdapter;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class AllClassifiedResponseRunnable implements Runnable {
    public final AllClassifiedItemsSubscriber subscriber;
    public final OtherClassifiedItemsResponse response;
    /**
     * True when the load came from a search; run reads it once to decide whether rdbRecent is
     * checked and whether the search bar stays visible on an empty result.
     */
    public final boolean search;

    public AllClassifiedResponseRunnable(AllClassifiedItemsSubscriber subscriber, OtherClassifiedItemsResponse otherClassifiedItemsResponse, boolean isSearch) {
        this.subscriber = subscriber;
        this.response = otherClassifiedItemsResponse;
        this.search = isSearch;
    }

    public final void run() {
        AllClassifiedItemsSubscriber subscriber = this.subscriber;
        OtherClassifiedItemsResponse otherClassifiedItemsResponse = this.response;
        boolean isSearch = this.search;
        Objects.requireNonNull(subscriber);
        new Gson().toJson(otherClassifiedItemsResponse);
        // The refresh indicator stops before either branch runs, so it ends on both success and
        // failure.
        subscriber.fragment.Swipe.setRefreshing(false);
        // Success needs a non-null response, a non-empty list and a status equal to SUCCESS_CODE
        // ignoring case. Anything else shows the no-data panel.
        if (otherClassifiedItemsResponse != null && otherClassifiedItemsResponse.getListedItems() != null && otherClassifiedItemsResponse.getListedItems().size() > 0 && otherClassifiedItemsResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.fragment.etSearch.setText("");
            subscriber.fragment.recy_classified.setVisibility(View.VISIBLE);
            subscriber.fragment.relativeSearchCart.setVisibility(View.VISIBLE);
            subscriber.fragment.ps_classified.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            subscriber.fragment.relativeLayout.setVisibility(View.GONE);
            // Only a non-search load resets the radio selection to rdbRecent; a search leaves the
            // current checked state as it is.
            if (!isSearch) {
                subscriber.fragment.rdbRecent.setChecked(true);
            }
            // The filter card and view1 close together here, the same way the tap handling in
            // AllClassifiedItemClickListener closes them.
            if (subscriber.fragment.cardFilter.getVisibility() == View.VISIBLE) {
                subscriber.fragment.view1.setVisibility(View.GONE);
                subscriber.fragment.cardFilter.setVisibility(View.GONE);
            }
            // An empty list does not reach here, so a new adapter replaces the old one and items
            // from an earlier load do not remain.
            if (otherClassifiedItemsResponse.getListedItems() != null && otherClassifiedItemsResponse.getListedItems().size() > 0) {
                // Any exception from building or attaching the adapter is printed and dropped, and
                // the views already made visible above stay visible.
                try {
                    AllClassifiedFragment ownerFragment = subscriber.fragment;
                    ownerFragment.allClassifiedItemAdapter = new AllClassifiedItemAdapter(ownerFragment.getActivity(), otherClassifiedItemsResponse.getListedItems());
                    AllClassifiedFragment listFragment = subscriber.fragment;
                    listFragment.recy_classified.setAdapter(listFragment.allClassifiedItemAdapter);
                    // The click listener is attached after setAdapter, to the adapter stored on
                    // the fragment.
                    subscriber.fragment.allClassifiedItemAdapter.setOnItemClickListener(new AllClassifiedItemClickListener(subscriber));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Example: a response whose status matches SUCCESS_CODE but has zero items lands here,
            // the same as a null response.
            AllClassifiedFragment fragment = subscriber.fragment;
            fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.relativeLayout.setVisibility(View.VISIBLE);
            // Keep the search bar visible when an empty result came from a search
            if (isSearch) {
                subscriber.fragment.relativeSearchCart.setVisibility(View.VISIBLE);
            } else {
                subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
            }
            subscriber.fragment.ps_classified.setVisibility(View.GONE);
            subscriber.fragment.recy_classified.setVisibility(View.GONE);
        }
    }
}
