/*
 * Binds a block row's name view, found by the blockname id in the item view, to the holder's
 * textView field, and clears it on unbind. A second unbind throws because target is nulled first.
 */
package com.velvotro.registration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class SelectBlockAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectBlockAdapter.MyViewHolder target;

  @UiThread
  public SelectBlockAdapter$MyViewHolder_ViewBinding(SelectBlockAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.textView =
        Utils.findRequiredViewAsType(source, R.id.blockname, "field 'textView'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBlockAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
