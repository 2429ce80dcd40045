/*
 * Handles pull-to-refresh on the complaint list by clearing the search box, hiding its close icon
 * and reloading through initCode.
 */
package com.velvotro.compaint;

import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ComplainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ComplainFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.complainFragPullToRefresh.setRefreshing(true);
        fragment.etSearch.getText().clear();
        fragment.imgClose.setVisibility(View.GONE);
        fragment.initCode();
        // Turns off the refresh spinner after a fixed 2500 ms, whenever the reload actually
        // finishes. Handler() binds to the calling thread's looper, so this runs on that same
        // thread.
        new Handler().postDelayed(() -> {
            fragment.complainFragPullToRefresh.setRefreshing(false);
        }, 2500L);
    }

    public ComplainFragmentRefreshListener(ComplainFragment frag) {
        this.fragment = frag;
    }
}
