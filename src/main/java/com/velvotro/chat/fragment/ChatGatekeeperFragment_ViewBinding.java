/*
 * Links ChatGatekeeperFragment's annotated fields to the views of its inflated layout and sends
 * clicks on the close icon to its imgClose method. The constructor looks up each view by id and
 * fails when a required one is missing. unbind releases those references and removes the click
 * listener.
 */
package com.velvotro.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatGatekeeperFragment_ViewBinding implements Unbinder {
  private ChatGatekeeperFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View imgCloseView;

  @UiThread
  public ChatGatekeeperFragment_ViewBinding(final ChatGatekeeperFragment target, View source) {
    this.target = target;

    // The list field is bound to the id recy_call_list, which differs from the field's own name.
    target.recy_chat_list = Utils.findRequiredViewAsType(source, R.id.recy_call_list, "field 'recy_chat_list'", RecyclerView.class);
    target.tv_no_chat = Utils.findRequiredViewAsType(source, R.id.tv_no_chat, "field 'tv_no_chat'", TextView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGatekeeperFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the fragment's views are released even if the
    // instance is kept.
    this.target = null;

    target.recy_chat_list = null;
    target.tv_no_chat = null;
    target.ps_bar = null;
    target.relativeSearchCart = null;
    target.etSearch = null;
    target.imgClose = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
