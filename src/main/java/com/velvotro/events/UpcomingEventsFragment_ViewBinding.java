/*
 * Binds the six view fields of UpcomingEventsFragment to views of its inflated layout and clears
 * them on unbind. UpcomingEventsFragment.onCreateView calls ButterKnife.bind(this, view), which
 * finds this class by name and runs the constructor before any field is read.
 * findRequiredViewAsType throws if an id is missing or a view has another type.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class UpcomingEventsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private UpcomingEventsFragment target;

    @UiThread
    public UpcomingEventsFragment_ViewBinding(UpcomingEventsFragment target, View source) {
        this.target = target;

        // Each id here matches the @BindView id on the same fragment field.
        target.recy_up_event = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_Re_Event, "field 'recy_up_event'", RecyclerView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.Swipe = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_imgIcon, "field 'imgIcon'", ImageView.class);
        target.UpcomingEventsFragment_tv_no_Event = Utils.findRequiredViewAsType(source, R.id.UpcomingEventsFragment_tv_no_Event, "field 'UpcomingEventsFragment_tv_no_Event'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingEventsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        target.recy_up_event = null;
        target.linLayNoData = null;
        target.lin_ps_load = null;
        target.Swipe = null;
        target.imgIcon = null;
        target.UpcomingEventsFragment_tv_no_Event = null;
    }
}
