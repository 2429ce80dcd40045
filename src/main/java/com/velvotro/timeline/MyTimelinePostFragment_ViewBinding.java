/*
 * Connects MyTimelinePostFragment's layout to its fields. Seven views are looked up by id and
 * assigned. The add button and the back image then get debounced listeners that call the
 * fragment's methods of the same names. unbind nulls those fields and detaches both listeners, and
 * can run only once per binding.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;

/**
 * Binds the views of MyTimelinePostFragment that its @BindView fields name and routes the @OnClick taps (ButterKnife's generated binding).
 */
public class MyTimelinePostFragment_ViewBinding implements Unbinder {
    private MyTimelinePostFragment target;
    /**
     * The add button is bound twice: once as the FloatingActionButton field and once here as a
     * click target. Both refer to the view with id myTmelinePostFragmentFab_add.
     */
    private View myTmelinePostFragmentFab_addView;
    private View myTmelinePostFragmentImgBackView;

    /**
     * Runs on the main thread against the inflated root. A missing id or a mismatched view class
     * throws an IllegalStateException here, naming the field or method, rather than leaving a null
     * field for later.
     */
    @UiThread
    public MyTimelinePostFragment_ViewBinding(final MyTimelinePostFragment target, View source) {
        this.target = target;

        View view;
        target.myTmelinePostFragmentTvTitle = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentTvTitle, "field 'myTmelinePostFragmentTvTitle'", TextView.class);
        target.myTmelinePostFragmentSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentSwipeRefresh, "field 'myTmelinePostFragmentSwipeRefresh'", SwipeRefreshLayout.class);
        target.myTmelinePostFragmentRecy_post = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentRecy_post, "field 'myTmelinePostFragmentRecy_post'", RecyclerView.class);
        target.myTmelinePostFragmentTv_nodata = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentTv_nodata, "field 'myTmelinePostFragmentTv_nodata'", TextView.class);
        target.myTmelinePostFragmentPs_bar = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentPs_bar, "field 'myTmelinePostFragmentPs_bar'", ProgressBar.class);
        target.myTmelinePostFragmentUploading = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentUploading, "field 'myTmelinePostFragmentUploading'", ProgressBar.class);
        target.myTmelinePostFragmentFab_add = Utils.findRequiredViewAsType(source, R.id.myTmelinePostFragmentFab_add, "field 'myTmelinePostFragmentFab_add'", FloatingActionButton.class);
        view = Utils.findRequiredView(source, R.id.myTmelinePostFragmentFab_add, "method 'myTmelinePostFragmentFab_add'");
        myTmelinePostFragmentFab_addView = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so
        // a double tap calls myTmelinePostFragmentFab_add only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myTmelinePostFragmentFab_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.myTmelinePostFragmentImgBack, "method 'myTmelinePostFragmentImgBack'");
        myTmelinePostFragmentImgBackView = view;
        // The binding assigns no field for the back image; it is looked up only for its click, and
        // this retained view is its only reference here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myTmelinePostFragmentImgBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing makes a repeated unbind throw the exception below rather
        // than act on a released fragment.
        MyTimelinePostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTmelinePostFragmentTvTitle = null;
        target.myTmelinePostFragmentSwipeRefresh = null;
        target.myTmelinePostFragmentRecy_post = null;
        target.myTmelinePostFragmentTv_nodata = null;
        target.myTmelinePostFragmentPs_bar = null;
        target.myTmelinePostFragmentUploading = null;
        target.myTmelinePostFragmentFab_add = null;
        // Detaching the listeners removes the anonymous classes' captured reference to the
        // fragment from views that may still be alive.
        myTmelinePostFragmentFab_addView.setOnClickListener(null);
        myTmelinePostFragmentFab_addView = null;
        myTmelinePostFragmentImgBackView.setOnClickListener(null);
        myTmelinePostFragmentImgBackView = null;
    }
}
