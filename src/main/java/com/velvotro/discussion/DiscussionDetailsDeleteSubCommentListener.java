/*
 * Runs when the user confirms deleting a reply. It closes the dialog, shows a loader and sends the
 * same "deleteComment" action used for top-level comments, with the reply's id. The network call
 * runs on the io scheduler, and DeleteSubCommentSubscriber receives the result on the main thread
 * together with the reply and its list position.
 */
package com.velvotro.discussion;

import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DiscussionDetailsDeleteSubCommentListener implements FincasysDialog.FincasysDialogListener {
    public final DiscussionDetailsActivity.DetailsSubscriber.CommentActions outer;
    /**
     * Sub comment to delete. Its id is sent and it is passed on to the result subscriber.
     */
    public final DiscussionResponse.SubComment comment;
    /**
     * List position of the sub comment, carried unchanged to the result subscriber.
     */
    public final int position;

    public DiscussionDetailsDeleteSubCommentListener(DiscussionDetailsActivity.DetailsSubscriber.CommentActions actions, DiscussionResponse.SubComment subComment, int i) {
        this.outer = actions;
        this.comment = subComment;
        this.position = i;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        DiscussionDetailsActivity activity = outer.subscriber.activity;
        activity.tools.showLoading();
        // Only the id from the sub comment makes this request differ from a top-level delete.
        activity.getCallSociety()
                .deleteCommentDiscussion("deleteComment",
                        activity.preferenceManager.getSocietyId(),
                        activity.preferenceManager.getRegisteredUserId(), comment.getCommentId(),
                        activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscussionDetailsActivity.DetailsSubscriber.CommentActions.DeleteSubCommentSubscriber(outer, position, comment));
    }
}
