/*
 * Wires a MemberHomeAdapter.MyHolder's profile image and name label to the row view, requiring
 * both ids with the given types; unbind nulls them again.
 */
package com.velvotro.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class MemberHomeAdapter$MyHolder_ViewBinding implements Unbinder {
  private MemberHomeAdapter.MyHolder target;

  @UiThread
  public MemberHomeAdapter$MyHolder_ViewBinding(MemberHomeAdapter.MyHolder target, View source) {
    this.target = target;

    target.cir_profile = Utils.findRequiredViewAsType(source, R.id.cir_profile, "field 'cir_profile'", CircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHomeAdapter.MyHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_profile = null;
    target.tv_name = null;
  }
}
