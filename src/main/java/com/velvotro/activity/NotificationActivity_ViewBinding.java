/*
 * Connects NotificationActivity's view fields and click methods to views found under a source
 * view, and undoes this in unbind. The constructor looks up each required id, assigns it to the
 * matching field, and wires the imgDelete and home views to the activity's methods. It keeps those
 * two views so unbind can detach their listeners. unbind clears everything and can succeed only
 * once; a second call throws.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    private NotificationActivity target;

    private View imgDeleteView;
    private View homeView;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException naming the quoted field when the id is
        // missing or the view has the wrong type.
        target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerView'", RecyclerView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.imgDelete, "method 'imgDelete'");
        imgDeleteView = view;
        // The debouncing listener drops extra clicks that arrive before the previous one has been
        // handled, so a rapid double tap does not open two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgDelete();
            }
        });

        view = Utils.findRequiredView(source, R.id.home, "method 'home'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.lin_nodata = null;
        target.recyclerView = null;
        target.lin_ps_load = null;
        target.swipe = null;
        target.toolbar = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tv_no_Data = null;

        // The listeners are removed so these views no longer hold references to the target.
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
