/*
 * Copies three views from the fragment's inflated layout into its fields when constructed, and
 * unbind sets those fields back to null so the fragment stops holding views once they are gone.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * Binds the views of MySocietyListFragment.
 */
public class MySocietyListFragment_ViewBinding implements Unbinder {
  private MySocietyListFragment target;

  @UiThread
  public MySocietyListFragment_ViewBinding(MySocietyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is of another
    // type, so the layout must hold all three views.
    target.listViewMember = Utils.findRequiredViewAsType(source, R.id.listViewMember, "field 'listViewMember'", ListView.class);
    target.tvNoMember = Utils.findRequiredViewAsType(source, R.id.tvNoMember, "field 'tvNoMember'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySocietyListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding clears the fields at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewMember = null;
    target.tvNoMember = null;
    target.tv_title = null;
  }
}
