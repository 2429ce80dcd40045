/*
 * Binds five views of SavedFeedActivity's layout to its fields and clears them in unbind. Two
 * fields take ids named for the timeline post screen: recy_feed comes from
 * myTmelinePostFragmentRecy_post, and swipe comes from myTmelinePostFragmentSwipeRefresh. The
 * layout must therefore contain those ids.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * Binds the views of SavedFeedActivity that its @BindView fields name (ButterKnife's generated binding).
 */
public class SavedFeedActivity_ViewBinding implements Unbinder {
    private SavedFeedActivity target;

    /**
     * Must run on the main thread. A missing id or a mismatched view class throws an
     * IllegalStateException here, naming the field.
     */
    @UiThread
    public SavedFeedActivity_ViewBinding(final SavedFeedActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.myTmelinePostFragmentPs_bar = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentPs_bar, "field 'myTmelinePostFragmentPs_bar'", ProgressBar.class);
        target.myTmelinePostFragmentTv_nodata = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentTv_nodata, "field 'myTmelinePostFragmentTv_nodata'", TextView.class);
        target.recy_feed = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentRecy_post, "field 'recy_feed'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentSwipeRefresh, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a repeated unbind throw rather than act on a released
        // activity.
        SavedFeedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.myTmelinePostFragmentPs_bar = null;
        target.myTmelinePostFragmentTv_nodata = null;
        target.recy_feed = null;
        target.swipe = null;
    }
}
