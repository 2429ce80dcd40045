/*
 * Applies a current-polls response to the same list views that the completed-poll handler uses,
 * but reads the list from getVoting(). run delegates to onSuccess. That method stops the loading
 * indicators, then shows either the list or the no-data layout.
 */
package com.velvotro.poll;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.VotingListResponse;

public final  class CurrentPollListResponseRunnable implements Runnable {
  public final CurrentPollListSubscriber outer;

  public final VotingListResponse result;

  @Override
  public final void run() {
    onSuccess(outer, result);
  }

   public CurrentPollListResponseRunnable(CurrentPollListSubscriber outer, VotingListResponse result) {
    super();
    this.outer = outer;
    this.result = result;
  }
  public void onSuccess(CurrentPollListSubscriber subscriber, VotingListResponse votingListResponse) {
    subscriber.owner.swipeRefreshLayout.setRefreshing(false);
    subscriber.owner.lin_ps_load.setVisibility(View.GONE);
    String json = new Gson().toJson(votingListResponse);
    // The list is shown only when the status equals "200" ignoring case and getVoting() is
    // non-null and non-empty. A null or empty list falls through to the no-data branch.
    if(votingListResponse.getStatus().equalsIgnoreCase("200") &&
            votingListResponse.getVoting() != null && votingListResponse.getVoting().size()>0){
      subscriber.owner.ReVoting.setVisibility(View.VISIBLE);
      subscriber.owner.linLayNoData.setVisibility(View.GONE);
      subscriber.owner.relativeSearchCart.setVisibility(View.VISIBLE);
      // Each response builds a new PollingAdapter and stores it in votingAdapter before it is set
      // on ReVoting.
      subscriber.owner.votingAdapter =
              new PollingAdapter(subscriber.owner.getActivity(),votingListResponse.getVoting(),subscriber.owner.getFragmentManager());
      subscriber.owner.ReVoting.setAdapter(subscriber.owner.votingAdapter);
    }else{
      subscriber.owner.ReVoting.setVisibility(View.GONE);
      subscriber.owner.relativeSearchCart.setVisibility(View.GONE);
      subscriber.owner.textView.setText(""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_data"));
      subscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
    }
  }
}
