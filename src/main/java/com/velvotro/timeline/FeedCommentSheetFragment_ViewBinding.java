/*
 * Connects the comment sheet's layout to FeedCommentSheetFragment. The constructor looks up
 * thirteen views by id and stores them in the fragment's fields. It then attaches debounced click
 * listeners to three views, which call the fragment's btn_add, imgBack and iv_delete_char methods.
 * unbind reverses both steps and can succeed only once per binding. The three View fields exist
 * only so unbind can detach the listeners from the same views they were set on.
 */
package com.velvotro.timeline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;

/**
 * Binds the views of FeedCommentSheetFragment that its @BindView fields name and routes the @OnClick taps (ButterKnife's generated binding).
 */
public class FeedCommentSheetFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null here means the binding has already been released.
     */
    private FeedCommentSheetFragment target;
    /**
     * This is the same R.id.btn_add view that the fragment's btnAdd field holds. It is kept only
     * so unbind can remove its click listener.
     */
    private View btn_addView;
    private View imgBackView;
    private View iv_delete_charView;

    /**
     * Must run on the main thread, with source being the inflated root. Each lookup throws an
     * IllegalStateException naming the field or method if the id is missing or the view has a
     * different class. A layout change therefore fails at bind time rather than leaving a null
     * field.
     */
    @UiThread
    public FeedCommentSheetFragment_ViewBinding(final FeedCommentSheetFragment target, View source) {
        this.target = target;

        View view;
        target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
        target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
        target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
        target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.lin_com = Utils.findRequiredViewAsType(source, R.id.lin_com, "field 'lin_com'", LinearLayout.class);
        target.swipeComment = Utils.findRequiredViewAsType(source, R.id.swipeComment, "field 'swipeComment'", SwipeRefreshLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        // Uses the same id as the click binding below, so btn_add is both a field the fragment can
        // change and a tap target.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
        target.recy_comment = Utils.findRequiredViewAsType(source, R.id.recy_comment, "field 'recy_comment'", RecyclerView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        target.TvComment = Utils.findRequiredViewAsType(source, R.id.TvComment, "field 'TvComment'", TextView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'btn_add'");
        btn_addView = view;
        // The debouncing listener drops repeat taps until the main thread has run its pending
        // re-enable. A quick double tap on this view therefore reaches btn_add only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
        iv_delete_charView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_delete_char();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind throws
        // instead of clearing everything again.
        FeedCommentSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_emojikey = null;
        target.viewPagerSticker = null;
        target.tabLayoutSticker = null;
        target.iv_keyboard_icon = null;
        target.et_comment = null;
        target.lin_com = null;
        target.swipeComment = null;
        target.mainLayout = null;
        target.btnAdd = null;
        target.recy_comment = null;
        target.tv_nodata = null;
        target.TvComment = null;
        target.ps_bar = null;
        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment, so the views no longer keep it reachable.
        btn_addView.setOnClickListener(null);
        btn_addView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        iv_delete_charView.setOnClickListener(null);
        iv_delete_charView = null;
    }
}
