/*
 * Fills the view fields of a ViewHolderOtherVideoChat holder from an inflated row and later clears
 * them. The constructor looks up each of thirteen views by resource id under the given root and
 * assigns it to the matching holder field. unbind nulls the same fields so the holder no longer
 * keeps the row's views alive. The binder must be constructed before the holder's fields are read,
 * and unbind may be called at most once.
 */
package com.velvotro.chat.adaptor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatViewGroupAdapter$ViewHolderOtherVideoChat_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ChatViewGroupAdapter.ViewHolderOtherVideoChat target;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException, with the quoted field
   * text in its message, when the id is missing from the row or the view is not of the requested
   * class. A layout lacking any of these views therefore fails here rather than later.
   */
  @UiThread
  public ChatViewGroupAdapter$ViewHolderOtherVideoChat_ViewBinding(
      ChatViewGroupAdapter.ViewHolderOtherVideoChat target, View source) {
    this.target = target;

    target.llMsgTime = Utils.findRequiredViewAsType(source, R.id.llMsgTime, "field 'llMsgTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", ImageView.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
    target.progressDownloadVideo = Utils.findRequiredViewAsType(source, R.id.progressDownloadVideo, "field 'progressDownloadVideo'", ProgressBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.rlIvReplyMsg = Utils.findRequiredViewAsType(source, R.id.rlIvReplyMsg, "field 'rlIvReplyMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewGroupAdapter.ViewHolderOtherVideoChat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any further unbind call hits the check above
    // and throws.
    this.target = null;

    target.llMsgTime = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.iv_play = null;
    target.rootView = null;
    target.ivVideoThumb = null;
    target.iv_download = null;
    target.progressDownloadVideo = null;
    target.tvDuration = null;
    target.tvReplyMessage = null;
    target.cardReplyView = null;
    target.ivReplyImage = null;
    target.rlIvReplyMsg = null;
  }
}
