/*
 * Binds twelve views of a contact message row into OtherContactHolderView: the message text and
 * time, the tick images, an add-contact label, a number label, a sender name and the reply preview
 * views; unbind sets each of them back to null. The holder can use these fields only after the
 * constructor has run and until unbind.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

/**
 * ButterKnife's generated binding for ChatDataGroupAdapter.OtherContactHolderView (its @BindView fields).
 */
public class ChatDataGroupAdapter$OtherContactHolderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it once into a local and then clears it.
   */
  private ChatDataGroupAdapter.OtherContactHolderView target;


  @UiThread
  public ChatDataGroupAdapter$OtherContactHolderView_ViewBinding(ChatDataGroupAdapter.OtherContactHolderView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Unlike the holders that use SeeMoreTextView, tv_msg_chat here is a plain TextView.
    target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", TextView.class);
    target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
    target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
    target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    // The field tv_msg_from is filled from the view with id tv_user_name; the quoted field name is
    // what the error message reports if that view is missing.
    target.tv_msg_from = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_msg_from'", FincasysTextView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.rlIvReplyMsg = Utils.findRequiredViewAsType(source, R.id.rlIvReplyMsg, "field 'rlIvReplyMsg'", RelativeLayout.class);
    // cardReplyView is the androidx CardView, so the layout must use that class for this id.
    target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDataGroupAdapter.OtherContactHolderView target = this.target;
    // Throws when called twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tv_msg_chat = null;
    target.tv_time_chat = null;
    target.imgSingleTick = null;
    target.imgDoubleTick = null;
    target.tv_add_contact = null;
    target.tv_msg_number = null;
    target.tv_msg_from = null;
    target.ivReplyImage = null;
    target.tvReplyMessage = null;
    target.rlIvReplyMsg = null;
    target.cardReplyView = null;
  }
}
