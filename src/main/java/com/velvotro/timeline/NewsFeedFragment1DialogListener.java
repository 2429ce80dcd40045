package com.velvotro.timeline;

import androidx.fragment.app.DialogFragment;

import com.velvotro.utils.FincasysDialog;

public final class NewsFeedFragment1DialogListener implements FincasysDialog.FincasysDialogListener {
    public final NewsFeedFragment$1 callback;

    public NewsFeedFragment1DialogListener(NewsFeedFragment$1 callback) {
        this.callback = callback;
    }

    @Override // com.velvotro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        // The upload dialog may be null. When it exists, it is closed before the screen is left.
        DialogFragment uploadFeedDialogFragment = this.callback.this$0.uploadFeedDialogFragment;
        if (uploadFeedDialogFragment != null) {
            uploadFeedDialogFragment.dismiss();
        }
        this.callback.this$0.requireActivity().onBackPressed();
    }
}
