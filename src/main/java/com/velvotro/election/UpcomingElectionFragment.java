/*
 * Reuses the current-poll screen for elections. onCreateView keeps the parent's view and aliases
 * its textView as Nodata, initCode requests the list off the main thread, and a list subscriber
 * posts the answer to the UI thread. Search goes to electionAdapter rather than to the parent's
 * adapter.
 */
package com.velvotro.election;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvotro.networkResponce.ElectionResponse;
import com.velvotro.poll.CurrentPollFragment;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The elections still to come: the poll list screen fed from getElectionList; the response and error runnables
 * fill it.
 */
public class UpcomingElectionFragment extends CurrentPollFragment {
    public TextView Nodata;
    public ElectionAdapter electionAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Taken after super.onCreateView, so it holds whatever the parent set during inflation.
        Nodata = textView;
        return view;
    }

    @Override
    protected void search(CharSequence text) {
        // electionAdapter starts null, so text searched before an adapter is assigned is ignored.
        if (electionAdapter != null) {
            electionAdapter.search(text, linLayNoData, ReVoting);
        }
    }

    @Override
    public void initCode() {
        restCall().getElectionList("getElectionList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(electionSubscriber());
    }

    Subscriber<ElectionResponse> electionSubscriber() {
        return new UpcomingElectionListSubscriber(this);
    }
}
