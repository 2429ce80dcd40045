/*
 * Binds TransactionActivity's six layout views into its public fields and clears them again on
 * unbind; no click listeners are attached here.
 */
package com.velvotro.transaction;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  /**
   * The one-argument form searches the window's decor view, so it must run after the activity's
   * content view is set.
   */
  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the field name
    // in the message.
    target.transactionActivityLinSwipe = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinSwipe, "field 'transactionActivityLinSwipe'", SwipeRefreshLayout.class);
    target.transactionActivityRecy = Utils.findRequiredViewAsType(source, R.id.transactionActivityRecy, "field 'transactionActivityRecy'", RecyclerView.class);
    target.transactionActivityLinLoading = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinLoading, "field 'transactionActivityLinLoading'", LinearLayout.class);
    target.transactionActivityLinNoData = Utils.findRequiredViewAsType(source, R.id.transactionActivityLinNoData, "field 'transactionActivityLinNoData'", LinearLayout.class);
    target.transactionActivityTvNoData = Utils.findRequiredViewAsType(source, R.id.transactionActivityTvNoData, "field 'transactionActivityTvNoData'", FincasysTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind fails the null check and throws
    // rather than running twice.
    TransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them later would
    // fail.
    target.transactionActivityLinSwipe = null;
    target.transactionActivityRecy = null;
    target.transactionActivityLinLoading = null;
    target.transactionActivityLinNoData = null;
    target.transactionActivityTvNoData = null;
    target.toolBar = null;
  }
}
