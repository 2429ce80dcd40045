/*
 * Fills a member row holder with its six views, each found by resource id inside the row view and
 * cast to the field's type, and later empties those fields again. Construction binds and unbind
 * releases, so one binding instance serves one bind-unbind cycle. The quoted field names only
 * label the error raised when a required view is absent.
 */
package com.velvotro.chat.adaptor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class ChatGroupDetailsAdapter$MyChatNewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the binding as cleared.
   */
  private ChatGroupDetailsAdapter.MyChatNewHolder target;

  @UiThread
  public ChatGroupDetailsAdapter$MyChatNewHolder_ViewBinding(
      ChatGroupDetailsAdapter.MyChatNewHolder target, View source) {
    this.target = target;

    target.tv_block_number = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tv_block_number'", FincasysTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", FincasysTextView.class);
    target.tv_userDesig = Utils.findRequiredViewAsType(source, R.id.tv_userDesig, "field 'tv_userDesig'", FincasysTextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupDetailsAdapter.MyChatNewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block_number = null;
    target.tv_username = null;
    target.tv_userDesig = null;
    target.cir_user_pic = null;
    target.iv_count = null;
    target.ivGender = null;
  }
}
