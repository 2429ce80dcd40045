/*
 * Connects an AttachmentPickFragment to its inflated views: the constructor looks up the close row
 * and the grid by id and assigns them to the fragment's fields, and unbind clears them again.
 * Lookups are required, so a layout missing either id fails at bind time with a message naming the
 * field.
 */
package com.velvotro.fireChat.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class AttachmentPickFragment_ViewBinding implements Unbinder {
  private AttachmentPickFragment target;

  private View linearCloseView;

  @UiThread
  public AttachmentPickFragment_ViewBinding(final AttachmentPickFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearClose, "field 'linearClose' and method 'linearClose'");
    target.linearClose = Utils.castView(view, R.id.linearClose, "field 'linearClose'", LinearLayout.class);
    // Kept so unbind can detach the click listener later.
    linearCloseView = view;
    // The debouncing listener drops rapid repeat taps before they reach linearClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearClose();
      }
    });
    target.recy_view = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recy_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentPickFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearClose = null;
    target.recy_view = null;

    linearCloseView.setOnClickListener(null);
    linearCloseView = null;
  }
}
