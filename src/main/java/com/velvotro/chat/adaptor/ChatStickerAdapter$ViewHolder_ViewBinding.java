/*
 * Finds the row's sticker image by resource id, stores it in the holder's ivSticker field, and
 * clears that field again on unbind.
 */
package com.velvotro.chat.adaptor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatStickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatStickerAdapter.ViewHolder target;

  @UiThread
  public ChatStickerAdapter$ViewHolder_ViewBinding(ChatStickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatStickerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
  }
}
