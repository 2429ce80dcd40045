/*
 * Fills the four view fields of a DialogEmergencyNumberAdapter.EmergencyNumberHolder from the row
 * view, checking each view's id and type, and clears them again on unbind. unbind nulls its target
 * before the fields, so calling it twice throws.
 */
package com.velvotro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class DialogEmergencyNumberAdapter$EmergencyNumberHolder_ViewBinding implements Unbinder {
  private DialogEmergencyNumberAdapter.EmergencyNumberHolder target;

  @UiThread
  public DialogEmergencyNumberAdapter$EmergencyNumberHolder_ViewBinding(
      DialogEmergencyNumberAdapter.EmergencyNumberHolder target, View source) {
    this.target = target;

    target.emergencyname = Utils.findRequiredViewAsType(source, R.id.textview_emergencyname, "field 'emergencyname'", TextView.class);
    target.emergencynumber = Utils.findRequiredViewAsType(source, R.id.textview_emergencynumber, "field 'emergencynumber'", TextView.class);
    // The relation field is looked up under textview_emegencyrelation, the same id the holder's
    // annotation names.
    target.emergencyrelation = Utils.findRequiredViewAsType(source, R.id.textview_emegencyrelation, "field 'emergencyrelation'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEmergencyNumberAdapter.EmergencyNumberHolder target = this.target;
    // A cleared target shows that unbind already ran for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emergencyname = null;
    target.emergencynumber = null;
    target.emergencyrelation = null;
    target.iv_delete = null;
  }
}
