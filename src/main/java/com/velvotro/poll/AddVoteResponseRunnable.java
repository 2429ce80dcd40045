/*
 * Handles the result of an add-vote request. It first stops the owner's loading indicator. If the
 * status equals VariableBag.SUCCESS_CODE, it shows the server message as a kind-2 toast and
 * reloads the options through getOptions(false); any other status gets a kind-1 toast instead.
 */
package com.velvotro.poll;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final  class AddVoteResponseRunnable implements Runnable {
   public final AddVoteSubscriber outer;
   public final CommonResponse response;

   @Override
   public final void run() {
      outer.owner.tools.stopLoading();
       String json = (new Gson()).toJson(response);
      if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
         Tools.toast(outer.owner.getActivity(), response.getMessage(), 2);
         outer.owner.getOptions(false);
      } else {
         Tools.toast(outer.owner.getActivity(), response.getMessage(), 1);
      }

   }

   public AddVoteResponseRunnable(AddVoteSubscriber outer, CommonResponse response) {
      super();
      this.outer = outer;
      this.response = response;
   }
}
