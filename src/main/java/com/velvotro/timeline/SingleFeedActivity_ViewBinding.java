/*
 * Binds six views of SingleFeedActivity's layout to its fields by id and nulls them in unbind,
 * which can succeed only once; no click handlers are attached.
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
 * Binds the views of SingleFeedActivity that its @BindView fields name (ButterKnife's generated binding).
 */
public class SingleFeedActivity_ViewBinding implements Unbinder {
    private SingleFeedActivity target;

    /**
     * Must run on the main thread once the layout is in place. A missing id or wrong view class
     * throws an IllegalStateException naming the field.
     */
    @UiThread
    public SingleFeedActivity_ViewBinding(final SingleFeedActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rvFeed, "field 'rvFeed'", RecyclerView.class);
        target.uploading = Utils.findRequiredViewAsType(source, R.id.uploading, "field 'uploading'", ProgressBar.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing the fields makes a second unbind throw.
        SingleFeedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity's view fields are null, so any later access to them throws a
        // NullPointerException.
        target.progressBar = null;
        target.rvFeed = null;
        target.uploading = null;
        target.toolBar = null;
        target.tv_nodata = null;
        target.swipe = null;
    }
}
