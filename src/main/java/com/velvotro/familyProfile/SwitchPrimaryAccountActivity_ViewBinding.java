/*
 * Connects SwitchPrimaryAccountActivity's @BindView fields to their views under ButterKnife's
 * Unbinder contract. The constructors look up each id under a root view and assign it to the
 * matching field. unbind later nulls each of those fields again.
 */
package com.velvotro.familyProfile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysTextView;

public class SwitchPrimaryAccountActivity_ViewBinding implements Unbinder {
  private SwitchPrimaryAccountActivity target;

  @UiThread
  public SwitchPrimaryAccountActivity_ViewBinding(SwitchPrimaryAccountActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPrimaryAccountActivity_ViewBinding(SwitchPrimaryAccountActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts it to the field's type. It fails with the
    // quoted field name if the view is absent or of another type.
    target.switchPrimaryAccountActivityTvTitle = Utils.findRequiredViewAsType(source, R.id.switchPrimaryAccountActivityTvTitle, "field 'switchPrimaryAccountActivityTvTitle'", FincasysTextView.class);
    target.switchPrimaryAccountActivitySp = Utils.findRequiredViewAsType(source, R.id.switchPrimaryAccountActivitySp, "field 'switchPrimaryAccountActivitySp'", AppCompatSpinner.class);
    target.switchPrimaryAccountActivityRecyview = Utils.findRequiredViewAsType(source, R.id.switchPrimaryAccountActivityRecyview, "field 'switchPrimaryAccountActivityRecyview'", RecyclerView.class);
    target.switchPrimaryAccountActivityPsbar = Utils.findRequiredViewAsType(source, R.id.switchPrimaryAccountActivityPsbar, "field 'switchPrimaryAccountActivityPsbar'", ProgressBar.class);
    target.switchPrimaryAccountActivityTvMsg = Utils.findRequiredViewAsType(source, R.id.switchPrimaryAccountActivityTvMsg, "field 'switchPrimaryAccountActivityTvMsg'", FincasysTextView.class);
    target.recy_my_family = Utils.findRequiredViewAsType(source, R.id.recy_my_family, "field 'recy_my_family'", RecyclerView.class);
    target.fb_ok = Utils.findRequiredViewAsType(source, R.id.fb_ok, "field 'fb_ok'", FincasysButton.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPrimaryAccountActivity target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity keeps no reference to views once unbinding is
    // done.
    target.switchPrimaryAccountActivityTvTitle = null;
    target.switchPrimaryAccountActivitySp = null;
    target.switchPrimaryAccountActivityRecyview = null;
    target.switchPrimaryAccountActivityPsbar = null;
    target.switchPrimaryAccountActivityTvMsg = null;
    target.recy_my_family = null;
    target.fb_ok = null;
    target.toolBar = null;
  }
}
