package com.velvotro.poll;

import com.velvotro.utils.Tools;

/**
 * Reports a failed completed-poll request with the no-data text, a connectivity toast and a logged
 * message. The list views keep their visibility.
 */
public final  class CompletedPollFragment3ErrorRunnable implements Runnable  {
  public final CompletedPollFragment$3 outer;

  public final Throwable throwable;

  @Override
  public final void run() {
    catchFun(outer, throwable);
  }

   public CompletedPollFragment3ErrorRunnable(CompletedPollFragment$3 outer, Throwable throwable) {
    super();
    this.outer = outer;
    this.throwable = throwable;
  }
    public void catchFun(CompletedPollFragment$3 subscriber, Throwable e) {
      subscriber.owner.textView.setText(""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_data"));
      Tools.toast(subscriber.owner.getActivity(),""+subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"),1);
      Tools.log("retrofitCall","onError: "+e.getMessage());


  }
}
