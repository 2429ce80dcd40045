package com.velvotro.compaint;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;

/**
 * Validates only when trimmedLength returns a positive value for et_reply_msg. Otherwise it focuses the
 * field and sets an inline error instead of a toast.
 */
public final class EditComplainReplyClickListener implements View.OnClickListener {
    public final EditComplainActivity activity;

    @Override
    public final void onClick(View view) {
        if (GeneratedOutlineSupport.trimmedLength(activity.et_reply_msg) > 0) {
            activity.validator.validate();
        } else {
            activity.et_reply_msg.requestFocus();
            activity.et_reply_msg.setError(GeneratedOutlineSupport.newBuilder("").append(activity.preferenceManager.getJSONKeyStringObject("Enter_valid_message")).toString());
        }
    }

    public EditComplainReplyClickListener(EditComplainActivity activity) {
        this.activity = activity;
    }
}
