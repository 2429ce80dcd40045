/*
 * Copies the floor/unit fragment's six views from a root view into its fields, and nulls them
 * again in unbind. Each lookup is required, so a missing id or a view of the wrong class stops
 * binding with an error that names the field. No listeners are attached, so unbind only clears the
 * fields. A second unbind throws because target is cleared first.
 */
package com.velvotro.registration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class RegistrationFilterFloorUnitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound. Null after unbind, which is how a repeated call is
   * detected.
   */
  private RegistrationFilterFloorUnitFragment target;

  @UiThread
  public RegistrationFilterFloorUnitFragment_ViewBinding(
      RegistrationFilterFloorUnitFragment target, View source) {
    // source must contain every id looked up below. The first one that is absent ends the
    // constructor with an error.
    this.target = target;

    target.filterFloorUnitFragRecyclerview_filterblock =
        Utils.findRequiredViewAsType(
            source,
            R.id.filterFloorUnitFragRecyclerview_filterblock,
            "field 'filterFloorUnitFragRecyclerview_filterblock'",
            RecyclerView.class);
    target.FilterFloorUnitFragLin_root =
        Utils.findRequiredViewAsType(
            source,
            R.id.FilterFloorUnitFragLin_root,
            "field 'FilterFloorUnitFragLin_root'",
            LinearLayout.class);
    target.filterFloorUnitFragPs_bar =
        Utils.findRequiredViewAsType(
            source, R.id.filterFloorUnitFragPs_bar, "field 'filterFloorUnitFragPs_bar'", ProgressBar.class);
    target.filterFloorUnitFragTv_block_nameunit =
        Utils.findRequiredViewAsType(
            source,
            R.id.filterFloorUnitFragTv_block_nameunit,
            "field 'filterFloorUnitFragTv_block_nameunit'",
            TextView.class);
    target.filterFloorUnitFragTv_available =
        Utils.findRequiredViewAsType(
            source,
            R.id.filterFloorUnitFragTv_available,
            "field 'filterFloorUnitFragTv_available'",
            TextView.class);
    target.filterFloorUnitFragTvNotAvailableTenant =
        Utils.findRequiredViewAsType(
            source,
            R.id.filterFloorUnitFragTvNotAvailableTenant,
            "field 'filterFloorUnitFragTvNotAvailableTenant'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFilterFloorUnitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.filterFloorUnitFragRecyclerview_filterblock = null;
    target.FilterFloorUnitFragLin_root = null;
    target.filterFloorUnitFragPs_bar = null;
    target.filterFloorUnitFragTv_block_nameunit = null;
    target.filterFloorUnitFragTv_available = null;
    target.filterFloorUnitFragTvNotAvailableTenant = null;
  }
}
