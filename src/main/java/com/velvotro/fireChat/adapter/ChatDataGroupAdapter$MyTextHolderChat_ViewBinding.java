/*
 * Binds eleven views of a text message row into the MyTextHolderChat holder, among them an audio
 * layout and the reply preview views (card, image, text, image name and their container), and
 * unbind clears them again. Construction fills every field in one pass; unbind reads the stored
 * target, clears it and then nulls every field, so the pair must be used once each in that order.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.SeeMoreTextView;

/**
 * ButterKnife's generated binding for ChatDataGroupAdapter.MyTextHolderChat (its @BindView fields).
 */
public class ChatDataGroupAdapter$MyTextHolderChat_ViewBinding implements Unbinder {
  private ChatDataGroupAdapter.MyTextHolderChat target;


  @UiThread
  public ChatDataGroupAdapter$MyTextHolderChat_ViewBinding(ChatDataGroupAdapter.MyTextHolderChat target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // tv_msg_chat is looked up as SeeMoreTextView, so the layout's view with this id must be that
    // class or a subclass of it.
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.tvRplyImgName = Utils.findRequiredViewAsType(source, R.id.tvRplyImgName, "field 'tvRplyImgName'", TextView.class);
    // The reply preview views are required like the rest, so every layout used with this holder
    // must contain them even when no reply is shown.
    target.rlIvReplyMsg = Utils.findRequiredViewAsType(source, R.id.rlIvReplyMsg, "field 'rlIvReplyMsg'", RelativeLayout.class);
    target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataGroupAdapter.MyTextHolderChat target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first is what makes the check above fire on any later call.
    this.target = null;

    target.rootView = null;
    target.tv_msg_chat = null;
    target.tv_time_chat = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.linAudio = null;
    target.ivReplyImage = null;
    target.tvReplyMessage = null;
    target.tvRplyImgName = null;
    target.rlIvReplyMsg = null;
    target.cardReplyView = null;
  }
}
