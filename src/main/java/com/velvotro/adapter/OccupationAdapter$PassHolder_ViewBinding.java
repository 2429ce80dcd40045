/*
 * Fills the seven view fields of an OccupationAdapter.PassHolder from a row view and clears them
 * again. The constructor looks up each id in the source view and casts it to the declared type.
 * unbind then nulls the same fields and drops the held target, so a second unbind call fails
 * instead of clearing twice.
 */
package com.velvotro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;

public class OccupationAdapter$PassHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OccupationAdapter.PassHolder target;

  @UiThread
  public OccupationAdapter$PassHolder_ViewBinding(OccupationAdapter.PassHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or its view is not the stated class, so the row layout must contain all seven ids.
    target.occupationAdapterTv_name = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTv_name, "field 'occupationAdapterTv_name'", TextView.class);
    target.occupationAdapterTv_buisness = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTv_buisness, "field 'occupationAdapterTv_buisness'", TextView.class);
    target.occupationAdapterTvFlat = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTvFlat, "field 'occupationAdapterTvFlat'", TextView.class);
    target.occupationAdapterTvDesignation = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTvDesignation, "field 'occupationAdapterTvDesignation'", TextView.class);
    target.occupationAdapterImg_profile = Utils.findRequiredViewAsType(source, R.id.occupationAdapterImg_profile, "field 'occupationAdapterImg_profile'", CircularImageView.class);
    target.occupationAdapterTv_company_name = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTv_company_name, "field 'occupationAdapterTv_company_name'", TextView.class);
    target.occupationAdapterTvDetails = Utils.findRequiredViewAsType(source, R.id.occupationAdapterTvDetails, "field 'occupationAdapterTvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupationAdapter.PassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind stops at the null check above.
    this.target = null;

    target.occupationAdapterTv_name = null;
    target.occupationAdapterTv_buisness = null;
    target.occupationAdapterTvFlat = null;
    target.occupationAdapterTvDesignation = null;
    target.occupationAdapterImg_profile = null;
    target.occupationAdapterTv_company_name = null;
    target.occupationAdapterTvDetails = null;
  }
}
