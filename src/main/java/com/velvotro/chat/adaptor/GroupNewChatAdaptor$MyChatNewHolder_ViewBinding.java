/*
 * Attaches the eight row views of a GroupNewChatAdaptor holder to its fields and detaches them
 * again. The constructor resolves each field from the row by resource id, checking that the found
 * view has the declared class. unbind hands the holder back by nulling the same fields.
 */
package com.velvotro.chat.adaptor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class GroupNewChatAdaptor$MyChatNewHolder_ViewBinding implements Unbinder {
  private GroupNewChatAdaptor.MyChatNewHolder target;

  /**
   * Must be called on the main thread. If the row layout lacks any of these ids, or holds a view
   * of another class under one of them, construction fails with IllegalStateException naming the
   * field from the quoted text.
   */
  @UiThread
  public GroupNewChatAdaptor$MyChatNewHolder_ViewBinding(GroupNewChatAdaptor.MyChatNewHolder target, View source) {
    this.target = target;

    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    target.tv_block_number = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tv_block_number'", EmojiTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.lyt_company_name = Utils.findRequiredViewAsType(source, R.id.lyt_company_name, "field 'lyt_company_name'", LinearLayout.class);
    target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNewChatAdaptor.MyChatNewHolder target = this.target;
    // The target field doubles as the bound state: null here means unbind already ran, and that
    // case throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_call = null;
    target.ivGender = null;
    target.tv_block_number = null;
    target.tv_username = null;
    target.cir_user_pic = null;
    target.tv_count = null;
    target.lyt_company_name = null;
    target.txt_company_name = null;
  }
}
