/*
 * Empties the discussion search box and hides its clear button.
 */
package com.velvotro.discussion;

import android.view.View;

public final class DiscussionFragmentClearSearchListener implements View.OnClickListener {
    public final DiscussionFragment fragment;

    public DiscussionFragmentClearSearchListener(DiscussionFragment discussionFragment) {
        this.fragment = discussionFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.etSearch.getText().clear();
        fragment.imgClose.setVisibility(View.GONE);
    }
}
