/*
 * Handles the server's reply to deleting a top-level comment. On a success status it removes the
 * comment from the adapter's list, redraws the list, shows the server message and calls initCode
 * to reload the discussion. On any other status, or on an error, it only stops the loading
 * indicator and shows the message.
 */
package com.velvotro.discussion;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

public class DeleteCommentSubscriber extends Subscriber {
  final DiscussionDetailsActivity activity;
  final DiscussionResponse.Comment comment;

  DeleteCommentSubscriber(DiscussionDetailsActivity activity, DiscussionResponse.Comment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  @Override
  public void onNext(Object obj) {
    CommonResponse responce = (CommonResponse) obj;
    activity.tools.stopLoading();
    if (responce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
      // List.remove matches by equals, so if no element equals the comment the list is left
      // unchanged and the reload still runs.
      activity.discussionCommentAdapter.comment.remove(comment);
      activity.discussionCommentAdapter.notifyDataSetChanged();
      Tools.toast(activity, "" + responce.getMessage(), 2);
      activity.initCode();
    } else {
      Tools.toast(activity, "" + responce.getMessage(), 1);
    }
  }


  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    activity.tools.stopLoading();
    Tools.toast(activity, "" + e.getMessage(), 1);
  }
}
