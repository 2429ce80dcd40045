/*
 * Connects a ChatImagesPrevFragment to its inflated views: the constructor assigns the pager, the
 * count text and the message field, and attaches click handlers to the back and post views. It
 * keeps those two clickable views only so unbind can remove their listeners. unbind nulls every
 * assigned field and may run only once per binding.
 */
package com.velvotro.fireChat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatImagesPrevFragment_ViewBinding implements Unbinder {
  private ChatImagesPrevFragment target;

  private View ivBackView;

  private View tvPostView;

  @UiThread
  public ChatImagesPrevFragment_ViewBinding(final ChatImagesPrevFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, using the quoted
    // text to name the field in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", EditText.class);
    // The back view is not stored on the fragment; only its click routes to ivBack.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'tv_post'");
    tvPostView = view;
    // Debouncing keeps a fast double tap from calling tv_post twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_post();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatImagesPrevFragment target = this.target;
    // Fails on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_count = null;
    target.et_msg_chat = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
