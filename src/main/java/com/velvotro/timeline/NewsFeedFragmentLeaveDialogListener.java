/*
 * On confirm, closes the dialog, closes any stored upload-feed dialog fragment, then sends a back
 * press so the screen is left.
 */
package com.velvotro.timeline;

import androidx.fragment.app.DialogFragment;

import com.velvotro.utils.FincasysDialog;

public final class NewsFeedFragmentLeaveDialogListener implements FincasysDialog.FincasysDialogListener {
    public final NewsFeedSubscriber callback;

    public NewsFeedFragmentLeaveDialogListener(NewsFeedSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        DialogFragment uploadFeedDialogFragment = this.callback.fragment.uploadFeedDialogFragment;
        // The stored upload dialog can be null, in which case only the back press follows.
        if (uploadFeedDialogFragment != null) {
            uploadFeedDialogFragment.dismiss();
        }
        this.callback.fragment.requireActivity().onBackPressed();
    }
}
