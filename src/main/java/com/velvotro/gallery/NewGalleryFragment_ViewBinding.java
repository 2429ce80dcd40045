/*
 * The constructor fills eight fields from the inflated layout and attaches a tap handler to the
 * clear-date view, which calls back into the fragment. unbind runs once and undoes both: it nulls
 * the eight fields and detaches that handler. Every lookup throws if the layout lacks the id or
 * the view has the wrong type, so the layout and the fields must stay in step.
 */
package com.velvotro.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the views of NewGalleryFragment that its @BindView fields name and routes the @OnClick taps (ButterKnife's generated binding).
 */
public class NewGalleryFragment_ViewBinding implements Unbinder {
    private NewGalleryFragment target;
    /**
     * The view is kept here, not read from the fragment, because unbind nulls target's field
     * before it removes the listener.
     */
    private View clearDateFilterView;

    @UiThread
    public NewGalleryFragment_ViewBinding(final NewGalleryFragment target, View source) {
        this.target = target;

        View view;
        // The floating button is bound as a field only; any tap handling for it is set outside
        // this binding.
        target.fabSelectDate = Utils.findRequiredViewAsType(source, R.id.fabSelectDate, "field 'fabSelectDate'", FloatingActionButton.class);
        target.clearDateFilter = Utils.findRequiredViewAsType(source, R.id.clearDateFilter, "field 'clearDateFilter'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        // This is the same id as the clearDateFilter field, looked up again as a plain View to
        // attach the click method.
        view = Utils.findRequiredView(source, R.id.clearDateFilter, "method 'clearDateFilter'");
        clearDateFilterView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // first, so a quick double tap calls clearDateFilter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearDateFilter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGalleryFragment target = this.target;
        // target is nulled first, so a second call throws instead of nulling fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabSelectDate = null;
        target.clearDateFilter = null;
        target.recyclerView = null;
        target.linLayNoData = null;
        target.swipe = null;
        target.tv_no_data = null;
        target.imgIcon = null;
        target.lin_ps_load = null;
        // The listener is removed so the view no longer refers to the fragment through it.
        clearDateFilterView.setOnClickListener(null);
        clearDateFilterView = null;
    }
}
