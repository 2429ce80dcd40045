/*
 * Handles the server's reply to deleting a reply under a comment. commentPos picks the parent
 * comment in the adapter's list, and subComment is removed from that comment's sub-comment list
 * when the status is success. The list is then redrawn and initCode reloads the whole discussion.
 * Failures only stop loading and show the message.
 */
package com.velvotro.discussion;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

public class DeleteSubCommentSubscriber extends Subscriber {
  final DiscussionDetailsActivity activity;
  /**
   * Index of the parent comment in discussionCommentAdapter.comment at the moment the dialog was
   * confirmed.
   */
  final int commentPos;
  final DiscussionResponse.SubComment subComment;

  DeleteSubCommentSubscriber(DiscussionDetailsActivity activity,
                             int commentPos,
                             DiscussionResponse.SubComment subComment) {
    this.activity = activity;
    this.commentPos = commentPos;
    this.subComment = subComment;
  }

  @Override
  public void onError(Throwable e) {
    Tools.log("*** Error - ", e.getMessage());
    activity.tools.stopLoading();
    Tools.toast(activity, e.getMessage(), 1);
  }

  @Override
  public void onNext(Object obj) {
    CommonResponse responce = (CommonResponse) obj;
    activity.tools.stopLoading();
    if ((responce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE))) {
      // commentPos must still be a valid index when the response arrives, or get throws
      // IndexOutOfBoundsException before anything is removed.
      activity.discussionCommentAdapter.comment.get(commentPos).getSubComments().remove(subComment);
      activity.discussionCommentAdapter.notifyDataSetChanged();
      activity.initCode();
      Tools.toast(activity, responce.getMessage(), 2);
    } else {
      Tools.toast(activity, responce.getMessage(), 1);
    }

  }

  @Override
  public void onCompleted() {

  }
}
