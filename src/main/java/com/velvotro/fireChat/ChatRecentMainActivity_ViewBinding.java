/*
 * Connects ChatRecentMainActivity's view fields to views in its layout through Butterknife and
 * sends taps on the more icon to the activity's iv_more method; unbind undoes both. Binding needs
 * the layout already set, and unbind can run only once per binding.
 */
package com.velvotro.fireChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class ChatRecentMainActivity_ViewBinding implements Unbinder {
  private ChatRecentMainActivity target;

  /**
   * Kept only so unbind can still reach the clicked view and detach its listener; no other bound
   * view gets a listener.
   */
  private View ivMoreView;

  @UiThread
  public ChatRecentMainActivity_ViewBinding(ChatRecentMainActivity target) {
    // Searches from the window's decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecentMainActivity_ViewBinding(final ChatRecentMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout edit that drops or retypes one of these views fails here at binding time.
    target.ps_bar_load = Utils.findRequiredViewAsType(source, R.id.ps_bar_load, "field 'ps_bar_load'", ProgressBar.class);
    target.tv_no_recent = Utils.findRequiredViewAsType(source, R.id.tv_no_recent, "field 'tv_no_recent'", FincasysTextView.class);
    target.tvTitleChat = Utils.findRequiredViewAsType(source, R.id.tvTitleChat, "field 'tvTitleChat'", FincasysTextView.class);
    target.recy_recent_chat_data = Utils.findRequiredViewAsType(source, R.id.recy_recent_chat_data, "field 'recy_recent_chat_data'", RecyclerView.class);
    // Field and layout id names differ here and for toolbar (tool_bar_chat), so a search for one
    // name will not find the other.
    target.fab_new_message = Utils.findRequiredViewAsType(source, R.id.fab_new_messsage, "field 'fab_new_message'", FloatingActionButton.class);
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'iv_more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    // Butterknife's debouncing listener ignores further clicks until its re-enable task runs on
    // the main thread, so a quick double tap calls iv_more once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_more();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_chat, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRecentMainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ps_bar_load = null;
    target.tv_no_recent = null;
    target.tvTitleChat = null;
    target.recy_recent_chat_data = null;
    target.fab_new_message = null;
    target.iv_more = null;
    target.iv_back = null;
    target.iv_home = null;
    target.iv_play = null;
    target.toolbar = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
