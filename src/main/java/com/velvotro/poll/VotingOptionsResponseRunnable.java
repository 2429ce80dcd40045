/*
 * Renders a voting-options response. run hides the loading view first. On a success status it
 * shows lyt_open and branches on getVotingSubmitted(). FAIL_CODE installs a selectable
 * TextViewAdapter. Any other value shows a result adapter, the vote total and the thank-you
 * layout. A non-success status only logs the message.
 */
package com.velvotro.poll;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.adapter.TextViewAdapter;
import com.velvotro.networkResponce.VotingOptionResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class VotingOptionsResponseRunnable implements Runnable {
   public final VotingOptionsSubscriber outer;
   public final VotingOptionResponse response;
   /**
    * Only affects the results branch, where it decides whether the already-submitted toast
    * appears.
    */
   public final boolean showSubmittedToast;

   @Override
   public final void run() {
      String json = (new Gson()).toJson(response);
      outer.owner.loading.setVisibility(View.GONE);
      if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
         outer.owner.lyt_open.setVisibility(View.VISIBLE);
         if (response.getVotingSubmitted().equalsIgnoreCase(VariableBag.FAIL_CODE)) {
            outer.owner.recy_option.setVisibility(View.VISIBLE);
            outer.owner.BtnVote.setVisibility(View.VISIBLE);
            outer.owner.textViewAdapter = new TextViewAdapter(outer.owner.getActivity(), response.getOption());
            outer.owner.recy_option.setAdapter(outer.owner.textViewAdapter);
            // Tapping an option stores its voting-option id in the owner's pollId and tells the
            // adapter to update that position.
            outer.owner.textViewAdapter.setUpInterface(new TextViewAdapter.PollInterface(){

               @Override
               public void click(VotingOptionResponse.Option object, int position) {
                  outer.owner.pollId = object.getVotingOptionId();
                  outer.owner.textViewAdapter.update(position);
               }
            });
            // A voting status of "1" or "2" (case ignored) hides the vote button with INVISIBLE,
            // so it keeps its layout space, and toasts the status view text. Any other value, such
            // as "0", leaves the button visible as set above.
            if (!response.getVoting_status().equalsIgnoreCase("1") && !response.getVoting_status().equalsIgnoreCase("2")) {
               outer.owner.BtnVote.setVisibility(View.VISIBLE);
            } else {
               outer.owner.BtnVote.setVisibility(View.INVISIBLE);
               Tools.toast(outer.owner.getActivity(), "" + response.getVoting_status_view(), 1);
            }
         } else {
            outer.owner.BtnVote.setVisibility(View.INVISIBLE);
            outer.owner.recy_option.setVisibility(View.VISIBLE);
            PollingOptionResultAdapter adapter = new PollingOptionResultAdapter(outer.owner.getContext(), response.getOption());
            outer.owner.recy_option.setAdapter(adapter);
            outer.owner.total_option_votes.setText("" + response.getTotalVoting());
            // The total label appears only for a non-null, non-empty total. A null total still
            // writes "null" into total_option_votes, because of the "" prefix, but hides the
            // label.
            if (response.getTotalVoting() != null && response.getTotalVoting().length() > 0) {
               outer.owner.text_vote_count.setVisibility(View.VISIBLE);
            } else {
               outer.owner.text_vote_count.setVisibility(View.GONE);
            }

            outer.owner.lyt_thanku.setVisibility(View.VISIBLE);
            if (showSubmittedToast) {
               Tools.toast(outer.owner.getActivity(), outer.owner.preferenceManager.getJSONKeyStringObject("your_vote_is_already_submitted"), 2);
            }
         }
      } else {
         Tools.log("##", response.getMessage());
      }

   }

   public VotingOptionsResponseRunnable(VotingOptionsSubscriber outer, VotingOptionResponse response, boolean showSubmittedToast) {
      super();
      this.outer = outer;
      this.response = response;
      this.showSubmittedToast = showSubmittedToast;
   }
}
