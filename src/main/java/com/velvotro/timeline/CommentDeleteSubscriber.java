/*
 * Handles a comment delete request once it returns on the main thread, for the comment sheet that
 * started it. The sheet, its progress dialog and the row positions are captured at construction.
 * When the result arrives, they decide which entry is removed and which dialog is closed.
 */
package com.velvotro.timeline;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

// Handles the result of deleting a comment or a sub comment.
public class CommentDeleteSubscriber extends Subscriber {
    public final FeedCommentSheetFragment fragment;
    public final ProgressDialog progressDialog;
    /**
     * The three position values are passed unchanged to the adapter's deleteComment on success, so
     * they must match the row that was tapped.
     */
    public final int pos;
    public final int subCommentPos;
    public final boolean isSubComments;

    public CommentDeleteSubscriber(FeedCommentSheetFragment fragment, ProgressDialog progressDialog,
            int pos, int subCommentPos, boolean isSubComments) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.pos = pos;
        this.subCommentPos = subCommentPos;
        this.isSubComments = isSubComments;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // While the sheet is not visible nothing happens, and that includes dismissing the
        // progress dialog.
        if (fragment.isVisible()) {
            progressDialog.dismiss();
            Tools.toast(fragment.requireActivity(), "" + fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            Log.e("error", "onError: " + e.getMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        CommonResponse commonResponce = (CommonResponse) o;
        if (fragment.isVisible()) {
            progressDialog.dismiss();
            Gson gson = new Gson();
            String json = gson.toJson(commonResponce);
            String status = commonResponce.getStatus();
            // Only a "200" status removes the row. Any other status keeps the list and toasts the
            // server message with type 1 instead of type 2.
            if (status.equalsIgnoreCase("200")) {
                Tools.toast(fragment.requireActivity(), commonResponce.getMessage(), 2);
                fragment.adapter.deleteComment(pos, subCommentPos, isSubComments);
            } else {
                Tools.toast(fragment.requireActivity(), commonResponce.getMessage(), 1);
            }
        }
    }
}
