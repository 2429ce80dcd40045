/*
 * Binds the single emoji text view of a ChatEmojiAdapter.ViewHolder row and clears it on unbind.
 */
package com.velvotro.chat.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatEmojiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatEmojiAdapter.ViewHolder target;

    @UiThread
    public ChatEmojiAdapter$ViewHolder_ViewBinding(ChatEmojiAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws with the quoted field name if the row has no ivSticker view or it is not an
        // EmojiTextView.
        viewHolder.ivSticker = Utils.findRequiredViewAsType(view, R.id.ivSticker, "field 'ivSticker'", EmojiTextView.class);
    }

    @CallSuper
    public void unbind() {
        ChatEmojiAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivSticker = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
