/*
 * Connects MyChatNewHolder of GroupDetailsMemberListAdapter to its row layout: the constructor
 * finds five views by id and stores them in the holder, and unbind later nulls the same fields.
 * unbind depends on the reference saved by the constructor and may run only once.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;

public class GroupDetailsMemberListAdapter$MyChatNewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private GroupDetailsMemberListAdapter.MyChatNewHolder target;

  @UiThread
  public GroupDetailsMemberListAdapter$MyChatNewHolder_ViewBinding(
      GroupDetailsMemberListAdapter.MyChatNewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class.
    target.tv_block_number = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tv_block_number'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsMemberListAdapter.MyChatNewHolder target = this.target;
    // Repeated unbind fails here, because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block_number = null;
    target.tv_username = null;
    target.cir_user_pic = null;
    target.iv_count = null;
    target.ivGender = null;
  }
}
