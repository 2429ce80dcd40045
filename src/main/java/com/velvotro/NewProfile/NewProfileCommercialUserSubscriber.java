/*
 * Handles the answer to the fragment's commercial-login list request and switches three of the
 * fragment's views between a horizontal list, a progress bar and a message. Every answer is first
 * cached with Paper. A success status with at least one user then gets a new CommercialUserAdapter
 * with deletes wired to it, and any other answer shows the "no entry" text. An error shows a
 * generic message and then calls the fragment's loadData. This class writes straight into the
 * fragment's view fields, so its callbacks must run on the main thread while those views exist.
 */
package com.velvotro.NewProfile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommercialListResponse;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.List;

import rx.Subscriber;

/**
 * The commercial logins' answer, under the name its split-out delete listener uses
 * (NewProfileCommercialDeleteClickListener asks, then deletes the tapped login).
 */
public class NewProfileCommercialUserSubscriber extends Subscriber {
    /**
     * Held for the life of the subscription; NewProfileCommercialDeleteClickListener reaches the
     * fragment through this field.
     */
    public final NewProfileFragment fragment;

    public NewProfileCommercialUserSubscriber(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        fragment.newProfileFragRcyCommercialPortal.setVisibility(View.GONE);
        fragment.newProfileFragPbCommercialEntry.setVisibility(View.GONE);
        fragment.newProfileFragTvNoCommercialEntry.setVisibility(View.VISIBLE);
        fragment.newProfileFragTvNoCommercialEntry.setText(fragment.preferenceManager.getJSONKeyStringObject("something_went_wrong"));
        // Only the error path calls loadData; the empty or failed-status path just shows its
        // message.
        fragment.loadData();
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast that assumes the request emits CommercialListResponse; any other type
        // throws ClassCastException inside onNext.
        CommercialListResponse commercialListResponse = (CommercialListResponse) t;
        new Gson().toJson(commercialListResponse);
        // The write runs before the status check, so a failed or empty answer also replaces the
        // cached copy under the class name.
        Paper.book().write(CommercialListResponse.class.getName(), commercialListResponse);
        // The status is compared with SUCCESS_CODE ignoring case; because of &&, size() runs only
        // after the status matches, so a failed answer without a list never reaches it.
        if (commercialListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && commercialListResponse.getCommercialUsers().size() > 0) {
            fragment.newProfileFragRcyCommercialPortal.setVisibility(View.VISIBLE);
            fragment.newProfileFragPbCommercialEntry.setVisibility(View.GONE);
            fragment.newProfileFragTvNoCommercialEntry.setVisibility(View.GONE);
            List<CommercialListResponse.CommercialUser> commercialUsers = commercialListResponse.getCommercialUsers();
            // The lists on this screen scroll sideways.
            fragment.newProfileFragRcyCommercialPortal.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            NewProfileFragment newProfileFragment = fragment;
            // Each successful answer builds a new adapter and replaces the previous one, so the
            // rows always come from the latest response.
            newProfileFragment.commercialUserAdapter = new CommercialUserAdapter(newProfileFragment.getContext(), commercialUsers);
            NewProfileFragment newProfileFragment2 = fragment;
            newProfileFragment2.newProfileFragRcyCommercialPortal.setAdapter(newProfileFragment2.commercialUserAdapter);
            // Asks for confirmation before deleting a commercial entry
            fragment.commercialUserAdapter.setUpInterFace(new NewProfileCommercialDeleteClickListener(this));
        } else {
            fragment.newProfileFragRcyCommercialPortal.setVisibility(View.GONE);
            fragment.newProfileFragPbCommercialEntry.setVisibility(View.GONE);
            fragment.newProfileFragTvNoCommercialEntry.setVisibility(View.VISIBLE);
            // Reached both for a non-success status and for an empty list, and both cases show the
            // same text.
            fragment.newProfileFragTvNoCommercialEntry.setText(fragment.preferenceManager.getJSONKeyStringObject("no_entry_available"));
        }
    }
}
