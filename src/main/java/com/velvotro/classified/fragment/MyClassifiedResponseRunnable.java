/*
 * Applies a loaded list of classified items to MyClassifiedFragment. A failed or empty result
 * switches to the localized no-data panel. A successful result shows the list, gives the
 * RecyclerView a vertical linear layout and installs a new MyClassFiedAdapter whose clicks go to
 * MyClassifiedItemClickListener. Unlike the all-classified path, it neither stops a refresh
 * indicator nor touches a filter card.
 */
package com.velvotro.classified.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvotro.classified.adapter.MyClassFiedAdapter;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class MyClassifiedResponseRunnable implements Runnable {
    public final MyClassifiedItemsSubscriber subscriber;
    /**
     * The items response received for the list, captured at construction and read once by run.
     */
    public final MyClassifiedItemsResponse allMessages;

    public MyClassifiedResponseRunnable(MyClassifiedItemsSubscriber subscriber, MyClassifiedItemsResponse myClassifiedItemsResponse) {
        this.subscriber = subscriber;
        this.allMessages = myClassifiedItemsResponse;
    }

    public final void run() {
        MyClassifiedItemsSubscriber subscriber = this.subscriber;
        MyClassifiedItemsResponse myClassifiedItemsResponse = this.allMessages;
        // A null subscriber throws NullPointerException here, before any view is touched.
        Objects.requireNonNull(subscriber);
        new Gson().toJson(myClassifiedItemsResponse);
        // Any one of these is failure: a null response, a null or empty list, or a status other than
        // SUCCESS_CODE ignoring case. Failure shows the no-data panel and returns early.
        if (myClassifiedItemsResponse == null || myClassifiedItemsResponse.getListedItems() == null || myClassifiedItemsResponse.getListedItems().size() == 0 || !myClassifiedItemsResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            MyClassifiedFragment myClassifiedFragment = subscriber.fragment;
            myClassifiedFragment.tv_no_data.setText(myClassifiedFragment.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.ps_classified.setVisibility(View.GONE);
            subscriber.fragment.recy_classified.setVisibility(View.GONE);
            subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
            return;
        }
        // Success clears the search text and shows the list and search bar.
        subscriber.fragment.etSearch.setText("");
        subscriber.fragment.recy_classified.setVisibility(View.VISIBLE);
        subscriber.fragment.relativeSearchCart.setVisibility(View.VISIBLE);
        subscriber.fragment.ps_classified.setVisibility(View.GONE);
        subscriber.fragment.linLayNoData.setVisibility(View.GONE);
        // An empty list does not reach here; it shows the no-data panel above.
        if (myClassifiedItemsResponse.getListedItems() != null && myClassifiedItemsResponse.getListedItems().size() > 0) {
            MyClassifiedFragment listFragment = subscriber.fragment;
            RecyclerView recyclerView = listFragment.recy_classified;
            // If the fragment has no RecyclerView, the adapter step is skipped and the visibility
            // changes above stay in place.
            if (recyclerView != null) {
                try {
                    // Each successful load sets a new layout manager, replacing any earlier one.
                    recyclerView.setLayoutManager(new LinearLayoutManager(listFragment.getActivity()));
                    MyClassifiedFragment ownerFragment = subscriber.fragment;
                    // Each successful load builds a fresh adapter, so items from an earlier load
                    // are not kept.
                    ownerFragment.myClassFiedAdapter = new MyClassFiedAdapter(ownerFragment.getActivity(), myClassifiedItemsResponse.getListedItems());
                    MyClassifiedFragment adapterFragment = subscriber.fragment;
                    adapterFragment.recy_classified.setAdapter(adapterFragment.myClassFiedAdapter);
                    subscriber.fragment.myClassFiedAdapter.setOnItemClickListener(new MyClassifiedItemClickListener(subscriber));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
