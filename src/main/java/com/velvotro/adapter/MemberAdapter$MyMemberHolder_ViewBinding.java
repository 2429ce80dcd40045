/*
 * Wires a MemberAdapter.MyMemberHolder's floor label and nested unit list to views in the row,
 * failing if either id is missing or has the wrong type. unbind nulls both fields and detaches the
 * holder.
 */
package com.velvotro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class MemberAdapter$MyMemberHolder_ViewBinding implements Unbinder {
  private MemberAdapter.MyMemberHolder target;

  @UiThread
  public MemberAdapter$MyMemberHolder_ViewBinding(MemberAdapter.MyMemberHolder target,
      View source) {
    this.target = target;

    target.floor = Utils.findRequiredViewAsType(source, R.id.textview_floor, "field 'floor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_blocknumaber, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.MyMemberHolder target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floor = null;
    target.recyclerView = null;
  }
}
