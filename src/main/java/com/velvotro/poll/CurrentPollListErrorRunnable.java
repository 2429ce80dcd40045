/*
 * Reports a failed current-poll request. run passes the throwable to catchFun. It toasts the
 * no-connection text, logs the error under the "retrofitCall" tag, stops the refresh spinner,
 * hides the loading layout and sets the no-data text.
 */
package com.velvotro.poll;

import android.view.View;

import com.velvotro.utils.Tools;

public final  class CurrentPollListErrorRunnable implements Runnable  {
  public final CurrentPollListSubscriber outer;

  public final Throwable throwable;

  @Override
  public final void run() {
    catchFun(outer, throwable);
  }

   public CurrentPollListErrorRunnable(CurrentPollListSubscriber outer, Throwable throwable) {
    super();
    this.outer = outer;
    this.throwable = throwable;
  }
  public void catchFun(CurrentPollListSubscriber subscriber, Throwable e) {
    Tools.toast(subscriber.owner.getActivity(),""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
    // String concatenation turns a null message into the text "null", so the log reads "onError:
    // null".
    Tools.log("retrofitCall","onError: "+e.getMessage());
    subscriber.owner.swipeRefreshLayout.setRefreshing(false);
    subscriber.owner.lin_ps_load.setVisibility(View.GONE);
    // Besides the loading indicators, only the text changes here; the visibility of the other views is left as it is.
    subscriber.owner.textView.setText(""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_data"));

  }
}
