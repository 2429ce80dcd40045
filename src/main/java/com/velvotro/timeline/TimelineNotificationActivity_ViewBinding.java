/*
 * Connects TimelineNotificationActivity to its layout for ButterKnife: the constructor finds each
 * bound view by ID, stores it in the matching public field, and attaches debounced click listeners
 * for the back and delete-all buttons, while unbind undoes all of it. The target and the two
 * clicked views are kept only so unbind can clear them, and each binding can be unbound once.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class TimelineNotificationActivity_ViewBinding implements Unbinder {
    private TimelineNotificationActivity target;

    private View imgBackView;

    private View imgDeleteView;

    @UiThread
    public TimelineNotificationActivity_ViewBinding(TimelineNotificationActivity target) {
        // With only the activity, the window's decor view is the root searched for every ID.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimelineNotificationActivity_ViewBinding(final TimelineNotificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted name is used in that error message.
        target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerView'", RecyclerView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.TvNoNotificationAvailable = Utils.findRequiredViewAsType(source, R.id.TvNoNotificationAvailable, "field 'TvNoNotificationAvailable'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
        imgBackView = view;
        // DebouncingOnClickListener drops clicks that come right after one it has handled, so a
        // quick double tap calls imgBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDelete, "method 'imgDelete'");
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineNotificationActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_nodata = null;
        target.recyclerView = null;
        target.lin_ps_load = null;
        target.swipe = null;
        target.TvNoNotificationAvailable = null;
        target.tv_title = null;

        // Removing the listeners drops their references to target, so the views no longer hold the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
