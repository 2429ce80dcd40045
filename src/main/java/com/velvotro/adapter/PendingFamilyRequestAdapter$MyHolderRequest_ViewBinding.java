/*
 * Fills the four view fields of a PendingFamilyRequestAdapter.MyHolderRequest from a row view and
 * clears them on unbind. The name field must resolve to a FincasysTextView rather than a plain
 * TextView, because its adapter calls setTextWithMarquee on it. unbind nulls the target first, so
 * a second call throws IllegalStateException.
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
import com.velvotro.utils.FincasysTextView;

public class PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding implements Unbinder {
  /**
   * Holder being filled, or null once unbind has run.
   */
  private PendingFamilyRequestAdapter.MyHolderRequest target;

  @UiThread
  public PendingFamilyRequestAdapter$MyHolderRequest_ViewBinding(
      PendingFamilyRequestAdapter.MyHolderRequest target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing in source or its view has a different class, so the
    // item layout must provide all four ids with these types.
    target.familyMemberAdapterIvFamilyMemberProfile = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterIvFamilyMemberProfile, "field 'familyMemberAdapterIvFamilyMemberProfile'", CircularImageView.class);
    target.familyMemberAdapterTvFamilyMemberName = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberName, "field 'familyMemberAdapterTvFamilyMemberName'", FincasysTextView.class);
    target.familyMemberAdapterTvFamilyMemberRelation = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberRelation, "field 'familyMemberAdapterTvFamilyMemberRelation'", TextView.class);
    target.familyMemberAdapterTvFamilyMemberStatus = Utils.findRequiredViewAsType(source, R.id.familyMemberAdapterTvFamilyMemberStatus, "field 'familyMemberAdapterTvFamilyMemberStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFamilyRequestAdapter.MyHolderRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyMemberAdapterIvFamilyMemberProfile = null;
    target.familyMemberAdapterTvFamilyMemberName = null;
    target.familyMemberAdapterTvFamilyMemberRelation = null;
    target.familyMemberAdapterTvFamilyMemberStatus = null;
  }
}
