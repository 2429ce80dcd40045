/*
 * Binds MemberListActivity's view fields by looking each one up by id in a source view, then
 * connects the back button to the activity's Back method through a debouncing click listener. The
 * one-argument constructor searches the window's decor view. unbind clears every bound field,
 * detaches the click listener and drops its own references. It works only once: a second call
 * throws IllegalStateException.
 */
package com.velvotro.memberProfile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class MemberListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MemberListActivity target;

  /**
   * Holds the back-button view so that unbind can remove the click listener attached to it.
   */
  private View view7f0a05e2;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field or method in that exception message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    target.menu_search = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'menu_search'", ImageView.class);
    target.menu_location = Utils.findRequiredViewAsType(source, R.id.menu_location, "field 'menu_location'", ImageView.class);
    target.menu_filter = Utils.findRequiredViewAsType(source, R.id.menu_filter, "field 'menu_filter'", ImageView.class);
    target.lin_list_view = Utils.findRequiredViewAsType(source, R.id.lin_list_view, "field 'lin_list_view'", LinearLayout.class);
    target.view_geo_tag = Utils.findRequiredViewAsType(source, R.id.view_geo_tag, "field 'view_geo_tag'", FrameLayout.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.TvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.TvNoDataAvailable, "field 'TvNoDataAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'Back'");
    view7f0a05e2 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a burst of
    // taps calls Back once.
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
    MemberListActivity target = this.target;
    // Fails loudly on a second unbind instead of clearing fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.ps_bar = null;
    target.tv_title = null;
    target.menu_search = null;
    target.menu_location = null;
    target.menu_filter = null;
    target.lin_list_view = null;
    target.view_geo_tag = null;
    target.linLayNoData = null;
    target.imgIcon = null;
    target.TvNoDataAvailable = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
  }
}
