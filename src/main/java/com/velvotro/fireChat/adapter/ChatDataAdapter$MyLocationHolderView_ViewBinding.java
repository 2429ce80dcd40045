/*
 * Looks up seven views under a root view by resource id, type-checks them and assigns them to
 * fields of a ChatDataAdapter.MyLocationHolderView; unbind releases the same seven. The holder is
 * kept in target between the two calls, and unbind can succeed only once.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.SeeMoreTextView;

/**
 * ButterKnife's generated binding for ChatDataAdapter.MyLocationHolderView (its @BindView fields).
 */
public class ChatDataAdapter$MyLocationHolderView_ViewBinding implements Unbinder {
  private ChatDataAdapter.MyLocationHolderView target;


  /**
   * Runs on the main thread. Every id here is required, so the source layout has to provide all
   * seven with matching classes or construction throws IllegalStateException.
   */
  @UiThread
  public ChatDataAdapter$MyLocationHolderView_ViewBinding(ChatDataAdapter.MyLocationHolderView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
    target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    // Bound as a ProgressBar; a view of another class under ps_bar fails the type check.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataAdapter.MyLocationHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot, because the check above throws on any later
    // call.
    this.target = null;

    target.rootView = null;
    target.tv_msg_chat = null;
    target.iv_img_chat = null;
    target.tv_time_chat = null;
    target.ps_bar = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
  }
}
