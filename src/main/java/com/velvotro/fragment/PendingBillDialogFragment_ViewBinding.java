/*
 * Connects PendingBillDialogFragment's annotated fields to views found by id in the given root,
 * and sends clicks on btn_cancel to its btn_cancel method. The constructor fills every field and
 * attaches the click listener. unbind nulls every field, removes the listener and clears the
 * target, so it can run only once per binding.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class PendingBillDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind call uses this to detect the repeat.
   */
  private PendingBillDialogFragment target;

  /**
   * Keeps the button view so unbind can remove its click listener.
   */
  private View view7f0a0329;

  @UiThread
  public PendingBillDialogFragment_ViewBinding(final PendingBillDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tvBillName, "field 'tvBillName'", TextView.class);
    target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tvCurrentUnit, "field 'tvCurrentUnit'", TextView.class);
    target.tvPreviousUnit = Utils.findRequiredViewAsType(source, R.id.tvPreviousUnit, "field 'tvPreviousUnit'", TextView.class);
    target.tvUsedUnit = Utils.findRequiredViewAsType(source, R.id.tvUsedUnit, "field 'tvUsedUnit'", TextView.class);
    target.tvPricePerUnit = Utils.findRequiredViewAsType(source, R.id.tvPricePerUnit, "field 'tvPricePerUnit'", TextView.class);
    target.tv_current_reading = Utils.findRequiredViewAsType(source, R.id.tv_current_reading, "field 'tv_current_reading'", TextView.class);
    target.tv_previous_reading = Utils.findRequiredViewAsType(source, R.id.tv_previous_reading, "field 'tv_previous_reading'", TextView.class);
    target.tv_units = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tv_units'", TextView.class);
    target.tv_price_per_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_per_unit, "field 'tv_price_per_unit'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    View view;
    // One lookup serves both the btnCancel field and the btn_cancel click binding.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btn_cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0a0329 = view;
    // DebouncingOnClickListener lets a quick second tap through only after the first has been
    // handled, so btn_cancel is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingBillDialogFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillName = null;
    target.tvCurrentUnit = null;
    target.tvPreviousUnit = null;
    target.tvUsedUnit = null;
    target.tvPricePerUnit = null;
    target.tv_current_reading = null;
    target.tv_previous_reading = null;
    target.tv_units = null;
    target.tv_price_per_unit = null;
    target.tv_pending = null;
    target.btnCancel = null;

    // Removing the listener drops the button's reference to the fragment.
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
  }
}
