/*
 * Looks up the four child views of one floor row by id and stores them in the holder's fields,
 * then sets those fields back to null on unbind. Construction must come first; because unbind
 * nulls the target, a second unbind call throws.
 */
package com.velvotro.memberProfile.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class MemberFloorAdapter$MyFloorHolder_ViewBinding implements Unbinder {
  private MemberFloorAdapter.MyFloorHolder target;

  @UiThread
  public MemberFloorAdapter$MyFloorHolder_ViewBinding(MemberFloorAdapter.MyFloorHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not of the
    // given class, and the quoted field name is used in that error.
    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", FincasysTextView.class);
    target.recy_member = Utils.findRequiredViewAsType(source, R.id.recy_member, "field 'recy_member'", RecyclerView.class);
    target.lin_no_data = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'lin_no_data'", LinearLayout.class);
    target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFloorAdapter.MyFloorHolder target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_floor_name = null;
    target.recy_member = null;
    target.lin_no_data = null;
    target.tv_no_Data = null;
  }
}
