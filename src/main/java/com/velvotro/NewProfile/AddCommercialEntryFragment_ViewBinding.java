/*
 * Connects an AddCommercialEntryFragment to its inflated layout. The constructor finds four edit
 * texts, two buttons, a root LinearLayout and four labels inside the given source view, stores
 * them in the fragment's fields, and sends taps on the two buttons to the fragment's methods of
 * the same name. unbind reverses this by clearing every field and removing both click listeners,
 * and it can succeed only once per binding.
 */
package com.velvotro.NewProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

public class AddCommercialEntryFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and a second unbind call detects that null.
   */
  private AddCommercialEntryFragment target;

  /**
   * Keeps the Cancel button view so that unbind can still remove its click listener after the
   * fragment's field has been cleared. The next field does the same for the Add button.
   */
  private View view7f0a0225;

  private View view7f0a0224;

  @UiThread
  public AddCommercialEntryFragment_ViewBinding(final AddCommercialEntryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view is not of the given
    // class. The quoted string names the field in that error message.
    target.addCommercialEntryFragEtName = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtName, "field 'addCommercialEntryFragEtName'", FincasysEditText.class);
    target.addCommercialEntryFragEtNumber = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtNumber, "field 'addCommercialEntryFragEtNumber'", FincasysEditText.class);
    target.addCommercialEntryFragEtPassword = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtPassword, "field 'addCommercialEntryFragEtPassword'", FincasysEditText.class);
    target.addCommercialEntryFragEtConfirmPass = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragEtConfirmPass, "field 'addCommercialEntryFragEtConfirmPass'", FincasysEditText.class);
    // The buttons are looked up untyped and then cast, because the untyped view is also needed for
    // the click listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.addCommercialEntryFragBtnCancel, "field 'addCommercialEntryFragBtnCancel' and method 'addCommercialEntryFragBtnCancel'");
    target.addCommercialEntryFragBtnCancel = Utils.castView(view, R.id.addCommercialEntryFragBtnCancel, "field 'addCommercialEntryFragBtnCancel'", FincasysButton.class);
    view7f0a0225 = view;
    // The debouncing listener drops a tap that comes too soon after an accepted one, so a quick
    // double tap calls addCommercialEntryFragBtnCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCommercialEntryFragBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommercialEntryFragBtnAdd, "field 'addCommercialEntryFragBtnAdd' and method 'addCommercialEntryFragBtnAdd'");
    target.addCommercialEntryFragBtnAdd = Utils.castView(view, R.id.addCommercialEntryFragBtnAdd, "field 'addCommercialEntryFragBtnAdd'", FincasysButton.class);
    view7f0a0224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCommercialEntryFragBtnAdd();
      }
    });
    target.addEmergencyNumberFragLin_roort = Utils.findRequiredViewAsType(source, R.id.addEmergencyNumberFragLin_roort, "field 'addEmergencyNumberFragLin_roort'", LinearLayout.class);
    target.addCommercialEntryFragTvName = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvName, "field 'addCommercialEntryFragTvName'", FincasysTextView.class);
    target.addCommercialEntryFragTvMobileNumber = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvMobileNumber, "field 'addCommercialEntryFragTvMobileNumber'", FincasysTextView.class);
    target.addCommercialEntryFragTvPassWord = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvPassWord, "field 'addCommercialEntryFragTvPassWord'", FincasysTextView.class);
    target.addCommercialEntryFragTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.addCommercialEntryFragTvConfirmPassword, "field 'addCommercialEntryFragTvConfirmPassword'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommercialEntryFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCommercialEntryFragEtName = null;
    target.addCommercialEntryFragEtNumber = null;
    target.addCommercialEntryFragEtPassword = null;
    target.addCommercialEntryFragEtConfirmPass = null;
    target.addCommercialEntryFragBtnCancel = null;
    target.addCommercialEntryFragBtnAdd = null;
    target.addEmergencyNumberFragLin_roort = null;
    target.addCommercialEntryFragTvName = null;
    target.addCommercialEntryFragTvMobileNumber = null;
    target.addCommercialEntryFragTvPassWord = null;
    target.addCommercialEntryFragTvConfirmPassword = null;

    // Listeners are removed through the kept views because the fragment's button fields were
    // nulled above. Without this, the anonymous listeners would keep a reference to the fragment.
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
  }
}
