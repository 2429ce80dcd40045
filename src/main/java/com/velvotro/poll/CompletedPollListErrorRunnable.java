package com.velvotro.poll;

import android.view.View;

import com.velvotro.utils.Tools;

/**
 * Reports a failed completed-poll request with the no-data text, a connectivity toast and a logged
 * message, and stops the loading indicators. The list views keep their visibility.
 */
public final  class CompletedPollListErrorRunnable implements Runnable  {
  public final CompletedPollListSubscriber outer;

  public final Throwable throwable;

  @Override
  public final void run() {
    catchFun(outer, throwable);
  }

   public CompletedPollListErrorRunnable(CompletedPollListSubscriber outer, Throwable throwable) {
    super();
    this.outer = outer;
    this.throwable = throwable;
  }
    public void catchFun(CompletedPollListSubscriber subscriber, Throwable e) {
      subscriber.owner.swipeRefreshLayout.setRefreshing(false);
      subscriber.owner.lin_ps_load.setVisibility(View.GONE);
      subscriber.owner.textView.setText(""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_data"));
      Tools.toast(subscriber.owner.getActivity(),""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
      Tools.log("retrofitCall","onError: "+e.getMessage());


  }
}
