/*
 * Runs when the user confirms deleting a top-level comment. It closes the confirm dialog, shows a
 * loader and sends a "deleteComment" request with the society, user, comment and language ids. The
 * call runs on the io scheduler, and its result is delivered on the main thread to
 * DeleteCommentSubscriber along with the same actions and comment.
 */
package com.velvotro.discussion;

import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DiscussionDetailsDeleteCommentListener implements FincasysDialog.FincasysDialogListener {
    public final DiscussionDetailsActivity.DetailsSubscriber.CommentActions outer;
    public final DiscussionResponse.Comment comment;

    public DiscussionDetailsDeleteCommentListener(DiscussionDetailsActivity.DetailsSubscriber.CommentActions actions, DiscussionResponse.Comment comment) {
        this.outer = actions;
        this.comment = comment;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // The dialog is closed before the loader appears, so the two are never shown together.
        fincasysDialog.dismiss();
        DiscussionDetailsActivity activity = outer.subscriber.activity;
        activity.tools.showLoading();
        activity.getCallSociety()
                .deleteCommentDiscussion("deleteComment",
                        activity.preferenceManager.getSocietyId(),
                        activity.preferenceManager.getRegisteredUserId(), comment.getCommentId(),
                        activity.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscussionDetailsActivity.DetailsSubscriber.CommentActions.DeleteCommentSubscriber(outer, comment));
    }
}
