/*
 * Copies four views from a layout into fields of SelectBlockRegistrationActivity: a RecyclerView,
 * a ProgressBar, a TextView and the Toolbar. It also clears those fields again. The one-argument
 * constructor searches the window's decor view. The two-argument one searches whatever root it is
 * given. Each lookup is required and type-checked, so a missing id or a view of another type fails
 * while binding rather than leaving a null field.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class SelectBlockRegistrationActivity_ViewBinding implements Unbinder {
  private SelectBlockRegistrationActivity target;

  @UiThread
  public SelectBlockRegistrationActivity_ViewBinding(SelectBlockRegistrationActivity target) {
    // The decor view holds the content only after setContentView has run, so this constructor must
    // be called after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBlockRegistrationActivity_ViewBinding(SelectBlockRegistrationActivity target,
      View source) {
    this.target = target;

    target.selectBlockActivitySelectblockrecycler = Utils.findRequiredViewAsType(source, R.id.selectBlockActivitySelectblockrecycler, "field 'selectBlockActivitySelectblockrecycler'", RecyclerView.class);
    target.selectBlockActivityPs_bar = Utils.findRequiredViewAsType(source, R.id.selectBlockActivityPs_bar, "field 'selectBlockActivityPs_bar'", ProgressBar.class);
    target.selectBlockActivityTv_no_data = Utils.findRequiredViewAsType(source, R.id.selectBlockActivityTv_no_data, "field 'selectBlockActivityTv_no_data'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBlockRegistrationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws; each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBlockActivitySelectblockrecycler = null;
    target.selectBlockActivityPs_bar = null;
    target.selectBlockActivityTv_no_data = null;
    target.toolBar = null;
  }
}
