/*
 * Assigns each view field of BasicInfoFragment from the inflated source view by id, and wires the
 * cancel button's click to the fragment's basicInfoFragLlBtnCancel method through ButterKnife's
 * debouncing listener. unbind reverses this by nulling every field and removing the click
 * listener, and a second call throws. The constructor must run on the UI thread after inflation,
 * and unbind when the views are destroyed, so the fragment keeps no stale views.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvotro.R;

/**
 * Fills the BasicInfoFragment fields from its layout and wires its click handlers (ButterKnife's binding for the
 * annotations in BasicInfoFragment.java).
 */
public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the mark that the bindings were already cleared.
   */
  private BasicInfoFragment target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  private View view_basicInfoFragLlBtnCancel;

  @UiThread
  public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, so a layout change is caught at bind time rather than later as a
    // null field.
    target.basicInfoFragEtFirstName = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtFirstName, "field 'basicInfoFragEtFirstName'", EditText.class);
    target.basicInfoFragEtLastName = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtLastName, "field 'basicInfoFragEtLastName'", EditText.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.basicInfoFragSpinBloodType = Utils.findRequiredViewAsType(source, R.id.basicInfoFragSpinBloodType, "field 'basicInfoFragSpinBloodType'", AppCompatSpinner.class);
    target.basicInfoFragTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvDateOfBirth, "field 'basicInfoFragTvDateOfBirth'", TextView.class);
    target.basicInfoFragTvCancel = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvCancel, "field 'basicInfoFragTvCancel'", TextView.class);
    target.basicInfoFragTvUpdate = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvUpdate, "field 'basicInfoFragTvUpdate'", TextView.class);
    target.basicInfoFragEtDOB = Utils.findRequiredViewAsType(source, R.id.basicInfoFragEtDOB, "field 'basicInfoFragEtDOB'", EditText.class);
    target.basicInfoFragRgGender = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRgGender, "field 'basicInfoFragRgGender'", RadioGroup.class);
    target.basicInfoFragRdFemale = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRdFemale, "field 'basicInfoFragRdFemale'", RadioButton.class);
    target.basicInfoFragRdMale = Utils.findRequiredViewAsType(source, R.id.basicInfoFragRdMale, "field 'basicInfoFragRdMale'", RadioButton.class);
    target.basicInfoFragTvFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvFirstNameTitle, "field 'basicInfoFragTvFirstNameTitle'", TextView.class);
    target.basicInfoFragTvLastNameTitle = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvLastNameTitle, "field 'basicInfoFragTvLastNameTitle'", TextView.class);
    target.basicInfoFragTvBloodGroup = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvBloodGroup, "field 'basicInfoFragTvBloodGroup'", TextView.class);
    target.basicInfoFragTvGender = Utils.findRequiredViewAsType(source, R.id.basicInfoFragTvGender, "field 'basicInfoFragTvGender'", TextView.class);
    target.basicInfoFragLlBtnUpdate = Utils.findRequiredViewAsType(source, R.id.basicInfoFragLlBtnUpdate, "field 'basicInfoFragLlBtnUpdate'", LinearLayout.class);
    // The cancel view is looked up without a type cast, because only its click is bound and no
    // field holds it.
    view = Utils.findRequiredView(source, R.id.basicInfoFragLlBtnCancel, "method 'basicInfoFragLlBtnCancel'");
    view_basicInfoFragLlBtnCancel = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicInfoFragLlBtnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the fragment before the fields are cleared through the local copy.
    this.target = null;

    // The fields are nulled so the fragment holds no views after they are destroyed.
    target.basicInfoFragEtFirstName = null;
    target.basicInfoFragEtLastName = null;
    target.iv_close = null;
    target.basicInfoFragSpinBloodType = null;
    target.basicInfoFragTvDateOfBirth = null;
    target.basicInfoFragTvCancel = null;
    target.basicInfoFragTvUpdate = null;
    target.basicInfoFragEtDOB = null;
    target.basicInfoFragRgGender = null;
    target.basicInfoFragRdFemale = null;
    target.basicInfoFragRdMale = null;
    target.basicInfoFragTvFirstNameTitle = null;
    target.basicInfoFragTvLastNameTitle = null;
    target.basicInfoFragTvBloodGroup = null;
    target.basicInfoFragTvGender = null;
    target.basicInfoFragLlBtnUpdate = null;
    // Removing the listener drops the anonymous class's hold on the target.
    view_basicInfoFragLlBtnCancel.setOnClickListener(null);
    view_basicInfoFragLlBtnCancel = null;
  }
}
