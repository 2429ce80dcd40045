/*
 * Connects an AddEmergencyNumberFragment's view fields to the widgets found in a source view, and
 * routes clicks on the cancel button, the add button and the browse-call image to the fragment's
 * methods of the same names. The constructor looks up every view by id and fails if one is missing
 * or has the wrong type. It also keeps the three clickable views in fields so that unbind can
 * detach their listeners. unbind clears the target's view fields and those listeners, and it may
 * run only once.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysEditText;

public class AddEmergencyNumberFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null to mark the bindings as cleared.
   */
  private AddEmergencyNumberFragment target;

  /**
   * Kept only so unbind can remove the browse-call image's click listener.
   */
  private View view7f080170;

  /**
   * Kept only so unbind can remove the cancel button's click listener.
   */
  private View view7f080167;

  /**
   * Kept only so unbind can remove the add button's click listener.
   */
  private View view7f080166;

  @UiThread
  public AddEmergencyNumberFragment_ViewBinding(final AddEmergencyNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class; the quoted description names the field in that error.
    target.addEmergencyNumberFragEtEmergencyName = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtEmergencyName, "field 'addEmergencyNumberFragEtEmergencyName'", EditText.class);
    target.addEmergencyNumberFragLinMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLinMemberMobile, "field 'addEmergencyNumberFragLinMemberMobile'", RelativeLayout.class);
    target.addEmergencyNumberFragEtNumber = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtNumber, "field 'addEmergencyNumberFragEtNumber'", EditText.class);
    target.addEmergencyNumberFragLin_roort = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_roort, "field 'addEmergencyNumberFragLin_roort'", LinearLayout.class);
    target.addEmergencyNumberFragLin_relation_other = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_relation_other, "field 'addEmergencyNumberFragLin_relation_other'", LinearLayout.class);
    target.addEmergencyNumberFragEtEmergencyRelation = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragEtEmergencyRelation, "field 'addEmergencyNumberFragEtEmergencyRelation'", FincasysEditText.class);
    View view;
    // Finding and casting are separate steps so the same View is both stored in the fragment field
    // and kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBtnCancel, "field 'addEmergencyNumberFragBtnCancel' and method 'addEmergencyNumberFragBtnCancel'");
    target.addEmergencyNumberFragBtnCancel = Utils.castView(view, R.id.addEmergencyNumberFragBtnCancel, "field 'addEmergencyNumberFragBtnCancel'", Button.class);
    view7f080167 = view;
    // DebouncingOnClickListener drops taps that arrive in rapid succession, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmergencyNumberFragBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBtnAdd, "field 'addEmergencyNumberFragBtnAdd' and method 'addEmergencyNumberFragBtnAdd'");
    target.addEmergencyNumberFragBtnAdd = Utils.castView(view, R.id.addEmergencyNumberFragBtnAdd, "field 'addEmergencyNumberFragBtnAdd'", Button.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmergencyNumberFragBtnAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.addEmergencyNumberFragBrowsecall, "field 'addEmergencyNumberFragBrowsecall' and method 'addEmergencyNumberFragBrowsecall'");
    target.addEmergencyNumberFragBrowsecall = Utils.castView(view, R.id.addEmergencyNumberFragBrowsecall, "field 'addEmergencyNumberFragBrowsecall'", ImageView.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmergencyNumberFragBrowsecall();
      }
    });
    target.addEmergencyNumberFragTvNameTitle = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragTvNameTitle, "field 'addEmergencyNumberFragTvNameTitle'", TextView.class);
    target.addEmergencyNumberFragTvEmergencyNumber = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragTvEmergencyNumber, "field 'addEmergencyNumberFragTvEmergencyNumber'", TextView.class);
    target.addEmergencyNumberFragRelationWithMember = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragRelationWithMember, "field 'addEmergencyNumberFragRelationWithMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmergencyNumberFragment target = this.target;
    // A second unbind call reaches this check with a null target and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEmergencyNumberFragEtEmergencyName = null;
    target.addEmergencyNumberFragLinMemberMobile = null;
    target.addEmergencyNumberFragEtNumber = null;
    target.addEmergencyNumberFragLin_roort = null;
    target.addEmergencyNumberFragLin_relation_other = null;
    target.addEmergencyNumberFragEtEmergencyRelation = null;
    target.addEmergencyNumberFragBtnCancel = null;
    target.addEmergencyNumberFragBtnAdd = null;
    target.addEmergencyNumberFragBrowsecall = null;
    target.addEmergencyNumberFragTvNameTitle = null;
    target.addEmergencyNumberFragTvEmergencyNumber = null;
    target.addEmergencyNumberFragRelationWithMember = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // keeping it reachable after unbind.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
