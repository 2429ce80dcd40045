/*
 * Connects MyChatNewHolder of MemberListNewChatAdapter to its row layout: the constructor looks up
 * six views by id under the source view and stores them in the holder's fields. unbind nulls the
 * same fields; it depends on the reference kept by the constructor and fails if called twice.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;

public class MemberListNewChatAdapter$MyChatNewHolder_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind, which sets it to null.
   */
  private MemberListNewChatAdapter.MyChatNewHolder target;

  @UiThread
  public MemberListNewChatAdapter$MyChatNewHolder_ViewBinding(
      MemberListNewChatAdapter.MyChatNewHolder target, View source) {
    this.target = target;

    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    // The block label is required to be an EmojiTextView, so a plain TextView under
    // tv_block_number makes the lookup throw.
    target.tv_block_number = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tv_block_number'", EmojiTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListNewChatAdapter.MyChatNewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_call = null;
    target.ivGender = null;
    target.tv_block_number = null;
    target.tv_username = null;
    target.cir_user_pic = null;
    target.tv_count = null;
  }
}
