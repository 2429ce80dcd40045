/*
 * Applies a completed-elections list response to the owning fragment. run() first ends both
 * loading indicators. It then either binds the completed elections to the list with a new
 * ElectionAdapter and resets the search bar, or, for a null response or an empty list, shows the
 * no-data layout and hides the list and the search bar.
 */
package com.velvotro.election;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ElectionResponse;
import com.velvotro.utils.Tools;

public final class CompletedElectionResponseRunnable implements Runnable {
    public final CompletedElectionListSubscriber callback;
    public final ElectionResponse response;

    @Override
    public final void run() {
        CompletedElectionListSubscriber listener = callback;
        ElectionResponse response = this.response;
        // Both indicators are cleared before the check, so they also stop on the empty path.
        listener.owner.lin_ps_load.setVisibility(View.GONE);
        listener.owner.swipeRefreshLayout.setRefreshing(false);
        new Gson().toJson(response);
        // The null check comes before getElectionCompleted(), so a null response takes the no-data
        // branch, while a null list inside a non-null response throws NullPointerException.
        if (response != null && response.getElectionCompleted().size() > 0) {
            listener.owner.ReVoting.setLayoutManager(new LinearLayoutManager(listener.owner.getActivity()));
            // The adapter is stored on the owner so the owner's other code works on the list now
            // shown.
            listener.owner.electionAdapter = new ElectionAdapter(listener.owner.getActivity(), response.getElectionCompleted(), listener.owner.getFragmentManager());
            listener.owner.ReVoting.setAdapter(listener.owner.electionAdapter);
            listener.owner.linLayNoData.setVisibility(View.GONE);
            listener.owner.ReVoting.setVisibility(View.VISIBLE);
            listener.owner.relativeSearchCart.setVisibility(View.VISIBLE);
            // Clearing the search text and hiding its close icon resets the search bar together
            // with the newly bound list.
            listener.owner.etSearch.getText().clear();
            listener.owner.imgClose.setVisibility(View.GONE);
            // requireActivity() throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            Tools.hideSoftKeyboard(listener.owner.requireActivity());
        } else {
            // On the empty path the no-data text is refreshed from the preference manager, and the
            // search bar is hidden along with the list.
            listener.owner.Nodata.setText(listener.owner.preferenceManager.getJSONKeyStringObject("no_data"));
            listener.owner.linLayNoData.setVisibility(View.VISIBLE);
            listener.owner.ReVoting.setVisibility(View.GONE);
            listener.owner.relativeSearchCart.setVisibility(View.GONE);
        }
    }

    public CompletedElectionResponseRunnable(CompletedElectionListSubscriber callback, ElectionResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
