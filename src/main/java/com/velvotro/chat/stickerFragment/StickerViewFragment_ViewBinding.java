/*
 * Finds the sticker fragment's grid and progress views by id under the view it is given and stores
 * them in the fragment's fields; unbind nulls them again and may run only once.
 */
package com.velvotro.chat.stickerFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class StickerViewFragment_ViewBinding implements Unbinder {
  private StickerViewFragment target;

  /**
   * Only this two-argument form exists, so the caller must pass the inflated root, as
   * StickerViewFragment does when binding in onCreateView.
   */
  @UiThread
  public StickerViewFragment_ViewBinding(StickerViewFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, with the quoted field
    // description in the message.
    target.recyclerViewEmoji = Utils.findRequiredViewAsType(source, R.id.recyclerViewEmoji, "field 'recyclerViewEmoji'", RecyclerView.class);
    target.progressEmoji = Utils.findRequiredViewAsType(source, R.id.progressEmoji, "field 'progressEmoji'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerViewFragment target = this.target;
    // The nulled target marks a completed unbind, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmoji = null;
    target.progressEmoji = null;
  }
}
