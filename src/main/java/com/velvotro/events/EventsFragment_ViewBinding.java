/*
 * Connects EventsFragment's annotated fields to the views in its layout, and routes clicks on the
 * three tab labels to completed(), mybooking() and upcoming(). The constructor looks up each view
 * by id and fails if it is missing or of the wrong type. It keeps the clickable views so that
 * unbind can later detach their listeners and null every field it set.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class EventsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private EventsFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View completedView;
  private View mybookingView;
  private View upcomingView;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field in its message, when the id is missing from the
    // layout or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.EventsFragment_tabs_event, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.EventsFragment_viewPager_event, "field 'viewPager'", ViewPager2.class);
    target.ps_bare = Utils.findRequiredViewAsType(source, R.id.EventsFragment_ps_bare, "field 'ps_bare'", ProgressBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.EventsFragment_lin_root, "field 'linearLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.EventsFragment_completed, "field 'completed' and method 'completed'");
    target.completed = Utils.castView(view, R.id.EventsFragment_completed, "field 'completed'", FincasysTextView.class);
    completedView = view;
    // The debouncing listener collapses rapid repeat clicks into one, so a fast double tap does
    // not start two overlapping tab animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completed();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventsFragment_mybooking, "field 'mybooking' and method 'mybooking'");
    target.mybooking = Utils.castView(view, R.id.EventsFragment_mybooking, "field 'mybooking'", FincasysTextView.class);
    mybookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mybooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.EventsFragment_upcoming, "field 'upcoming' and method 'upcoming'");
    target.upcoming = Utils.castView(view, R.id.EventsFragment_upcoming, "field 'upcoming'", FincasysTextView.class);
    upcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upcoming();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind throws here. EventsFragment avoids this by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ps_bare = null;
    target.linearLayout = null;
    target.completed = null;
    target.mybooking = null;
    target.upcoming = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment after
    // unbinding.
    completedView.setOnClickListener(null);
    completedView = null;
    mybookingView.setOnClickListener(null);
    mybookingView = null;
    upcomingView.setOnClickListener(null);
    upcomingView = null;
  }
}
