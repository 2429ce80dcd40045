/*
 * Applies a completed-polls response to the owner's list screen. run hands the stored response to
 * onSuccess. That method first clears the swipe-refresh spinner and hides the loading layout, then
 * chooses between showing the list and showing the no-data layout.
 */
package com.velvotro.poll;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.VotingListResponse;

public final  class CompletedPollListResponseRunnable implements Runnable {
  public final CompletedPollListSubscriber outer;

  public final VotingListResponse result;

  @Override
  public final void run() {
    onSuccess(outer, result);
  }

   public CompletedPollListResponseRunnable(CompletedPollListSubscriber outer,
      VotingListResponse result) {
    super();
    this.outer = outer;
    this.result = result;
  }
  public void onSuccess(CompletedPollListSubscriber subscriber, VotingListResponse votingListResponse) {
    subscriber.owner.swipeRefreshLayout.setRefreshing(false);
    subscriber.owner.lin_ps_load.setVisibility(View.GONE);
    String json = new Gson().toJson(votingListResponse);
    // The status is compared to "200" ignoring case, and the completed list must be non-null and
    // non-empty. For example, status "200" with an empty list still takes the else branch and
    // shows the no-data text.
    if(votingListResponse.getStatus().equalsIgnoreCase("200") &&
            votingListResponse.getVotingCompleted() != null && votingListResponse.getVotingCompleted().size()>0){
      subscriber.owner.ReVoting.setVisibility(View.VISIBLE);
      subscriber.owner.linLayNoData.setVisibility(View.GONE);
      subscriber.owner.relativeSearchCart.setVisibility(View.VISIBLE);
      // A fresh PollingAdapter is built from the completed list on every response and stored in
      // votingAdapter, replacing any earlier adapter.
      subscriber.owner.votingAdapter =
              new  PollingAdapter(subscriber.owner.getActivity(),votingListResponse.getVotingCompleted(),subscriber.owner.getFragmentManager());
      subscriber.owner.ReVoting.setAdapter(subscriber.owner.votingAdapter);
    }else{
      subscriber.owner.ReVoting.setVisibility(View.GONE);
      subscriber.owner.relativeSearchCart.setVisibility(View.GONE);
      subscriber.owner.textView.setText(""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_data"));
      subscriber.owner.linLayNoData.setVisibility(View.VISIBLE);
    }
  }
}
