/*
 * Assigns seven views from NewsFeedFragment's layout to the fragment's fields by id and clears
 * them again in unbind; no click handlers are bound here.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;

/**
 * Binds the views of NewsFeedFragment that its @BindView fields name (ButterKnife's generated binding).
 */
public class NewsFeedFragment_ViewBinding implements Unbinder {
    private NewsFeedFragment target;

    /**
     * Must run on the main thread. A missing id or a view of another class throws an
     * IllegalStateException naming the field, so after a successful bind none of these fields is
     * null.
     */
    @UiThread
    public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
        this.target = target;

        target.recy_feed = Utils.findRequiredViewAsType(source, R.id.recy_feed, "field 'recy_feed'", RecyclerView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
        target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", ProgressBar.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first means a second unbind throws rather than clearing the fields twice.
        NewsFeedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any code that touches them after
        // unbind throws a NullPointerException.
        target.recy_feed = null;
        target.linLayNoData = null;
        target.tv_no_data = null;
        target.ps_bar = null;
        target.fab_add = null;
        target.uploading = null;
        target.swipe = null;
    }
}
