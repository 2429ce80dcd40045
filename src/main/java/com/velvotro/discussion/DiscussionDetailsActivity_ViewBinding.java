/*
 * Assigns twenty views of DiscussionDetailsActivity from a given root view. unbind nulls those
 * fields and removes the click listener, and it can run only once.
 */
package com.velvotro.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.SeeMoreTextView;

/**
 * Binds the views of DiscussionDetailsActivity that its @BindView fields name and routes the @OnClick taps (ButterKnife's generated binding).
 */
public class DiscussionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings were already released.
     */
    private DiscussionDetailsActivity target;
    /**
     * The same view as the activity's relativeAddDiscussion field, kept here so its listener can
     * be removed after that field is nulled.
     */
    private View relativeAddDiscussionView;

    /**
     * Only this two-argument form exists, so the caller must pass a root view that contains every
     * id below.
     */
    @UiThread
    public DiscussionDetailsActivity_ViewBinding(final DiscussionDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, so the layout
        // must contain all twenty.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.layDesc = Utils.findRequiredViewAsType(source, R.id.layDesc, "field 'layDesc'", LinearLayout.class);
        target.tvAddDiscussion = Utils.findRequiredViewAsType(source, R.id.tvAddDiscussion, "field 'tvAddDiscussion'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.tv_dis_title = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tv_dis_title'", TextView.class);
        // tv_desc must be a SeeMoreTextView in the layout, or the cast check throws.
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SeeMoreTextView.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.relativeAddDiscussion = Utils.findRequiredViewAsType(source, R.id.relativeAddDiscussion, "field 'relativeAddDiscussion'", RelativeLayout.class);
        target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
        target.lin_comment_view = Utils.findRequiredViewAsType(source, R.id.lin_comment_view, "field 'lin_comment_view'", LinearLayout.class);
        target.lin_comment_no_data = Utils.findRequiredViewAsType(source, R.id.lin_comment_no_data, "field 'lin_comment_no_data'", LinearLayout.class);
        target.tv_group_type = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tv_group_type'", TextView.class);
        target.tv_res_name = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tv_res_name'", TextView.class);
        target.tv_created_date = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'tv_created_date'", TextView.class);
        target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", ImageView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.llFile, "field 'llFile'", LinearLayout.class);
        target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
        // Looks up the same id again for the click; the description names only the method, since
        // the field was bound above.
        view = Utils.findRequiredView(source, R.id.relativeAddDiscussion, "method 'relativeAddDiscussion'");
        relativeAddDiscussionView = view;
        // Debounced, so a quick double tap calls relativeAddDiscussion once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeAddDiscussion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionDetailsActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor so the binding keeps no views reachable
        // through the activity.
        target.toolBar = null;
        target.layDesc = null;
        target.tvAddDiscussion = null;
        target.tvNoData = null;
        target.tv_dis_title = null;
        target.tv_desc = null;
        target.tv_comment_count = null;
        target.relativeAddDiscussion = null;
        target.recy_comment = null;
        target.lin_comment_view = null;
        target.lin_comment_no_data = null;
        target.tv_group_type = null;
        target.tv_res_name = null;
        target.tv_created_date = null;
        target.iv_view = null;
        target.ps_bar = null;
        target.tv_no_data = null;
        target.llFile = null;
        target.tv_file = null;
        target.ivType = null;
        // Removing the listener drops the anonymous class, which captures the activity.
        relativeAddDiscussionView.setOnClickListener(null);
        relativeAddDiscussionView = null;
    }
}
