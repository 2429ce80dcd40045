package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

public final class MyTimelinePostFragment1DialogListener implements FincasysDialog.FincasysDialogListener {
    public final MyTimelinePostFragment$1 callback;

    public MyTimelinePostFragment1DialogListener(MyTimelinePostFragment$1 callback) {
        this.callback = callback;
    }

    @Override // com.velvotro.utils.FincasysDialog.FincasysDialogListener
    public final void onClick(FincasysDialog fincasysDialog) {
        // The dialog closes first, then the screen is left through the activity's back handling.
        fincasysDialog.dismiss();
        this.callback.this$0.requireActivity().onBackPressed();
    }
}
