/*
 * Runs when the user confirms deleting a comment or reply on the comment sheet. It stores the row
 * position on the owning fragment and shows a progress dialog with the localized
 * "deleting_timeline" text. It then sends deleteComment on an IO thread and gives the reply to a
 * CommentDeleteSubscriber on the main thread. That subscriber also gets the progress dialog, both
 * positions and the reply flag, so it can close the dialog and update the right row.
 */
package com.velvotro.timeline;

import android.app.ProgressDialog;

import com.velvotro.utils.FincasysDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CommentDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final CommentClickListener callback;
    public final int position;
    public final String commentId;
    public final String feedId;
    public final int replyPosition;
    public final boolean isReply;

    public CommentDeleteConfirmListener(CommentClickListener callback, int position, String commentId, String feedId, int replyPosition, boolean isReply) {
        this.callback = callback;
        this.position = position;
        this.commentId = commentId;
        this.feedId = feedId;
        this.replyPosition = replyPosition;
        this.isReply = isReply;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        FeedCommentSheetFragment fragment = this.callback.fragment;
        // This is set before the request is sent, so the fragment already holds the position when
        // the subscriber runs.
        fragment.commentPos = this.position;
        ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
        progressDialog.setMessage(fragment.preferenceManager.getJSONKeyStringObject("deleting_timeline"));
        progressDialog.show();
        fragment.call.deleteComment("deleteComment", this.commentId, this.feedId, fragment.preferenceManager.getSocietyId(),
                fragment.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentDeleteSubscriber(this.callback, progressDialog, this.position, this.replyPosition, this.isReply));
        // The confirmation dialog closes as soon as the request is subscribed. It does not wait
        // for the server's reply.
        fincasysDialog.dismiss();
    }
}
