/*
 * Handles confirmation of a discussion delete. It closes the dialog and then passes the discussion
 * to the fragment's deleteDiscussion method.
 */
package com.velvotro.discussion;

import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.FincasysDialog;

public final class DiscussionFragmentDeleteListener implements FincasysDialog.FincasysDialogListener {
    public final DiscussionFragment.DiscussionSubscriber.DiscussionActions outer;
    public final DiscussionResponse.Discussion discussion;

    public DiscussionFragmentDeleteListener(DiscussionFragment.DiscussionSubscriber.DiscussionActions actions, DiscussionResponse.Discussion discussion) {
        this.outer = actions;
        this.discussion = discussion;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.dismiss();
        // Reaches the fragment through the actions object's subscriber.
        outer.subscriber.fragment.deleteDiscussion(discussion);
    }
}
