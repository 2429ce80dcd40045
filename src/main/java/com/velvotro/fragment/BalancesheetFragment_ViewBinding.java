/*
 * Looks up six views of a balance sheet fragment in its inflated layout and stores them in that
 * fragment's fields, then sets the fields back to null on unbind. The constructor runs on the UI
 * thread once the layout exists. unbind works only once: a second call finds the target already
 * null and throws.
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
 * Binds the views of BalancesheetFragment.
 */
public class BalancesheetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind uses it to catch a
   * repeated call.
   */
  private BalancesheetFragment target;

  @UiThread
  public BalancesheetFragment_ViewBinding(BalancesheetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted name appears only in that error. The list field takes the ListOfBill id, not an id
    // matching its own name.
    target.balanceSheetList = Utils.findRequiredViewAsType(source, R.id.ListOfBill, "field 'balanceSheetList'", RecyclerView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancesheetFragment target = this.target;
    // Fails at once on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the old views alive after its view is
    // destroyed.
    target.balanceSheetList = null;
    target.linLayNoData = null;
    target.lin_ps_load = null;
    target.tvNoData = null;
    target.imgIcon = null;
    target.swipe = null;
  }
}
