/*
 * On confirm, closes the dialog and then sends a back press to the hosting activity.
 */
package com.velvotro.timeline;

import com.velvotro.utils.FincasysDialog;

public final class MyTimelinePostFragmentLeaveDialogListener implements FincasysDialog.FincasysDialogListener {
    public final MyTimelinePostFeedSubscriber callback;

    public MyTimelinePostFragmentLeaveDialogListener(MyTimelinePostFeedSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        this.callback.fragment.requireActivity().onBackPressed();
    }
}
