/*
 * Fills six fields of the fragment with views from its inflated layout when constructed: the
 * notice list, the loading and empty-state views, and the pull-to-refresh container. unbind nulls
 * the same six fields once, so the fragment no longer holds views that have been destroyed.
 */
package com.velvotro.fragment;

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

/**
 * Binds the views of NoticeBoardFragment.
 */
public class NoticeBoardFragment_ViewBinding implements Unbinder {
  private NoticeBoardFragment target;

  @UiThread
  public NoticeBoardFragment_ViewBinding(NoticeBoardFragment target, View source) {
    this.target = target;

    // The field and the layout id differ here (recyclerNotice against recy_notice), as with
    // swipeRefreshLayout and pullToRefresh, so renaming either side needs both kept in step.
    target.recyclerNotice = Utils.findRequiredViewAsType(source, R.id.recy_notice, "field 'recyclerNotice'", RecyclerView.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // As with the others, a missing id or a view that is not a SwipeRefreshLayout makes the lookup
    // throw during construction.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardFragment target = this.target;
    // target is cleared before the fields, so a repeated call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNotice = null;
    target.lin_ps_load = null;
    target.linLayNoData = null;
    target.imgIcon = null;
    target.tv_no_data = null;
    target.swipeRefreshLayout = null;
  }
}
