/*
 * Connects the two fields of BlockNameFragment to their views and later clears them. The
 * constructor looks up each required view by id; the lookup fails if a view is absent or of
 * another type. unbind nulls the fields and its own target.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class BlockNameFragment_ViewBinding implements Unbinder {
  private BlockNameFragment target;

  @UiThread
  public BlockNameFragment_ViewBinding(BlockNameFragment target, View source) {
    this.target = target;

    target.tvBlockName = Utils.findRequiredViewAsType(source, R.id.tvBlockName, "field 'tvBlockName'", FincasysTextView.class);
    target.frmView = Utils.findRequiredViewAsType(source, R.id.frmView, "field 'frmView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockNameFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlockName = null;
    target.frmView = null;
  }
}
