/*
 * Connects ListOfGreetingsActivity's view fields and back-button click to the inflated layout, and
 * undoes that on unbind. The constructor finds each required view under the given root and assigns
 * it to the activity's public fields; unbind clears them, detaches the click listener, and may run
 * only once per binding.
 */
package com.velvotro.seasonalGreetingsNew;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ListOfGreetingsActivity_ViewBinding implements Unbinder {
  private ListOfGreetingsActivity target;

  private View ivBackView;

  @UiThread
  public ListOfGreetingsActivity_ViewBinding(ListOfGreetingsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOfGreetingsActivity_ViewBinding(final ListOfGreetingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.MainList = Utils.findRequiredViewAsType(source, R.id.MainList, "field 'MainList'", RecyclerView.class);
    target.relativeNoDataFound = Utils.findRequiredViewAsType(source, R.id.relativeNoDataFound, "field 'relativeNoDataFound'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_se_title = Utils.findRequiredViewAsType(source, R.id.tv_se_title, "field 'tv_se_title'", TextView.class);
    // The back view is looked up only to attach the click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackView = view;
    // Rapid repeat taps are debounced, so a quick double tap calls Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfGreetingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MainList = null;
    target.relativeNoDataFound = null;
    target.swipe = null;
    target.tv_no_data = null;
    target.tv_se_title = null;

    // The listener is removed through the kept view reference, since no activity field points at
    // it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
