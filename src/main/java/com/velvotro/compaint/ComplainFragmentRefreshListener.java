package com.velvotro.compaint;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh. It clears the search and reloads, then hides the spinner after a fixed 2500 ms
 * whether or not loading has finished.
 */
public final class ComplainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ComplainFragment owner;

    @Override
    public final void onRefresh() {
        ComplainFragment frag = this.owner;

        frag.complainFragPullToRefresh.setRefreshing(true);
        frag.etSearch.getText().clear();
        frag.imgClose.setVisibility(8);
        frag.initCode();
        new Handler().postDelayed(() -> {
            frag.complainFragPullToRefresh.setRefreshing(false);
        }, 2500L);
    }

    public ComplainFragmentRefreshListener(ComplainFragment frag) {
        this.owner = frag;
    }
}
