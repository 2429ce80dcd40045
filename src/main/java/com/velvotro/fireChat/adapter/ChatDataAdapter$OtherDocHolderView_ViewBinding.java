/*
 * Assigns eleven views, found by id under a root view and checked against their declared classes,
 * to the fields of a ChatDataAdapter.OtherDocHolderView, and sets them back to null in unbind. It
 * uses the same eleven ids and types as the ChatDataAdapter.MyDocHolderView binding, in a slightly
 * different order. The order only decides at which field a failing layout stops.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * ButterKnife's generated binding for ChatDataAdapter.OtherDocHolderView (its @BindView fields).
 */
public class ChatDataAdapter$OtherDocHolderView_ViewBinding implements Unbinder {
  private ChatDataAdapter.OtherDocHolderView target;


  /**
   * Needs the main thread and a source view that contains every id below with a compatible class.
   * Otherwise IllegalStateException is thrown partway through and no binder is handed back.
   */
  @UiThread
  public ChatDataAdapter$OtherDocHolderView_ViewBinding(ChatDataAdapter.OtherDocHolderView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
    target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
    // lin_to_download must be a LinearLayout; a view of another layout class under this id fails
    // the check.
    target.lin_to_download = Utils.findRequiredViewAsType(source, R.id.lin_to_download, "field 'lin_to_download'", LinearLayout.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataAdapter.OtherDocHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind usable once; later calls stop at the check
    // above.
    this.target = null;

    target.rootView = null;
    target.tv_msg_chat = null;
    target.iv_img_chat = null;
    target.tv_time_chat = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.ps_bar = null;
    target.iv_download = null;
    target.lin_to_download = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
  }
}
