/*
 * Connects the row holder's fields to the views inside one inflated item layout, following
 * ButterKnife's Unbinder contract. It is reached through ButterKnife.bind in the holder's
 * constructor, so every holder has its views set before onBindViewHolder uses them.
 */
package com.velvotro.familyProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchPrimaryAccountAdapter$SwitchPrimaryHolder_ViewBinding implements Unbinder {
  private SwitchPrimaryAccountAdapter.SwitchPrimaryHolder target;

  @UiThread
  public SwitchPrimaryAccountAdapter$SwitchPrimaryHolder_ViewBinding(
      SwitchPrimaryAccountAdapter.SwitchPrimaryHolder target, View source) {
    this.target = target;

    // Each lookup is scoped to the row's own view, so holders never share views. A missing id or a
    // wrong view type fails at once with the field name.
    target.cir_image_view_profile = Utils.findRequiredViewAsType(source, R.id.cir_image_view_profile, "field 'cir_image_view_profile'", CircleImageView.class);
    target.tv_user_name_family = Utils.findRequiredViewAsType(source, R.id.tv_user_name_family, "field 'tv_user_name_family'", FincasysTextView.class);
    target.switchPrimarySpinRelation = Utils.findRequiredViewAsType(source, R.id.switchPrimarySpinRelation, "field 'switchPrimarySpinRelation'", AppCompatSpinner.class);
    target.edt_custome_text = Utils.findRequiredViewAsType(source, R.id.edt_custome_text, "field 'edt_custome_text'", FincasysEditText.class);
    target.lin_cus = Utils.findRequiredViewAsType(source, R.id.lin_cus, "field 'lin_cus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPrimaryAccountAdapter.SwitchPrimaryHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_image_view_profile = null;
    target.tv_user_name_family = null;
    target.switchPrimarySpinRelation = null;
    target.edt_custome_text = null;
    target.lin_cus = null;
  }
}
