/*
 * Finds the group chat screen's views under the given root and stores them in
 * ChatViewGroupActivity's fields, then attaches debounced click listeners that call five of the
 * activity's methods. The constructor does all the binding in one pass, so every id must exist in
 * the inflated layout or construction throws. unbind reverses the work by clearing each bound
 * field and removing each listener, and it may run only once per binding.
 */
package com.velvotro.chat;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.NoGifEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * The view bindings of ChatViewGroupActivity: finds its views by id and wires its click handlers.
 */
public class ChatViewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that it can clear the activity's fields; null afterwards marks the
   * bindings as already cleared.
   */
  private ChatViewGroupActivity target;

  /**
   * These are the views that received click listeners, held so that unbind can detach them. The
   * delete, divider and attachment views are held only here, not in activity fields.
   */
  private View view_iv_btn_send;
  private View view_iv_delete_char;
  private View view_lin_group_div;
  private View view_ivReplyClose;
  private View view_imgAttachment;

  /**
   * source is the root that the ids are searched under, so it must already hold the inflated
   * layout; target receives the views.
   */
  public ChatViewGroupActivity_ViewBinding(final ChatViewGroupActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    // Throws with the quoted field description if R.id.back is missing or is not an ImageView. The
    // field name differs from the id here, as it does for mainLayout, root and recordButton below.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_size = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'user_size'", TextView.class);
    target.recy_chat_quotation = Utils.findRequiredViewAsType(source, R.id.recy_chat_quotation, "field 'recy_chat_quotation'", RecyclerView.class);
    // progressBar, recy_chat_quotation and tv_stat_chat are the views that
    // ChatViewGroupChatResponseTask switches between.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", NoGifEditText.class);
    target.tv_stat_chat = Utils.findRequiredViewAsType(source, R.id.tv_stat_chat, "field 'tv_stat_chat'", TextView.class);
    target.swipeRefreshChat = Utils.findRequiredViewAsType(source, R.id.swipeRefreshChat, "field 'swipeRefreshChat'", SwipeRefreshLayout.class);
    target.txt_disable_chat = Utils.findRequiredViewAsType(source, R.id.txt_disable_chat, "field 'txt_disable_chat'", FincasysTextView.class);
    target.llNoChat = Utils.findRequiredViewAsType(source, R.id.llNoChat, "field 'llNoChat'", LinearLayout.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.lin_type_msg = Utils.findRequiredViewAsType(source, R.id.lin_type_msg, "field 'lin_type_msg'", LinearLayout.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.Lin_mainLayout, "field 'mainLayout'", LinearLayout.class);
    // From here down to tvContactName come the reply preview views: name and text, then separate
    // image, document, audio, location and contact blocks.
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyLayout, "field 'rlReplyLayout'", RelativeLayout.class);
    target.tvReplyMessageName = Utils.findRequiredViewAsType(source, R.id.tvReplyMessageName, "field 'tvReplyMessageName'", TextView.class);
    target.tvRplyImgName = Utils.findRequiredViewAsType(source, R.id.tvRplyImgName, "field 'tvRplyImgName'", TextView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.llReplyMsgData = Utils.findRequiredViewAsType(source, R.id.llReplyMsgData, "field 'llReplyMsgData'", LinearLayout.class);
    // "method" is only the description used in the error if the id is missing. The view is looked
    // up untyped first because it also gets a listener.
    view = Utils.findRequiredView(source, R.id.ivReplyClose, "method");
    // castView checks the type separately, so a wrong view type fails with the field description
    // rather than "method".
    target.ivReplyClose = Utils.castView(view, R.id.ivReplyClose, "field 'ivReplyClose'", ImageView.class);
    view_ivReplyClose = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one; its flag is shared by all such listeners, so quick repeat taps fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from the final parameter, so the listener keeps calling the activity
        // even after unbind nulls the field; only removing the listener stops that.
        target.ivReplyClose();
      }
    });
    target.llReplyImgData = Utils.findRequiredViewAsType(source, R.id.llReplyImgData, "field 'llReplyImgData'", LinearLayout.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linDocument, "field 'linDocument'", LinearLayout.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvDocSenderName = Utils.findRequiredViewAsType(source, R.id.tvDocSenderName, "field 'tvDocSenderName'", TextView.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.tvAudioSenderName = Utils.findRequiredViewAsType(source, R.id.tvAudioSenderName, "field 'tvAudioSenderName'", TextView.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.linLocation, "field 'linLocation'", LinearLayout.class);
    target.tvLocName = Utils.findRequiredViewAsType(source, R.id.tvLocName, "field 'tvLocName'", TextView.class);
    target.tvLocSenderName = Utils.findRequiredViewAsType(source, R.id.tvLocSenderName, "field 'tvLocSenderName'", TextView.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.linContact, "field 'linContact'", LinearLayout.class);
    target.tvContactSenderName = Utils.findRequiredViewAsType(source, R.id.tvContactSenderName, "field 'tvContactSenderName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'root'", RelativeLayout.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.fabAudio, "field 'recordButton'", RecordButton.class);
    target.linLayMessage = Utils.findRequiredViewAsType(source, R.id.linLayMessage, "field 'linLayMessage'", LinearLayout.class);
    target.tv_block_date = Utils.findRequiredViewAsType(source, R.id.tv_block_date, "field 'tv_block_date'", TextView.class);
    // The send button, like ivReplyClose, is both stored in a field and wired to a handler.
    view = Utils.findRequiredView(source, R.id.iv_btn_send, "method");
    target.iv_btn_send = Utils.castView(view, R.id.iv_btn_send, "field 'iv_btn_send'", ImageView.class);
    view_iv_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    // This view, the divider and the attachment view only get listeners; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method");
    view_iv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_group_div, "method");
    view_lin_group_div = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_group_div();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAttachment, "method");
    view_imgAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAttachment();
      }
    });
  }

  /**
   * Valid only after the constructor has run, and only once.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the field can be nulled before the clearing starts.
    ChatViewGroupActivity target = this.target;
    // A second call finds null here and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference, so this binding no longer keeps the activity reachable.
    this.target = null;

    // After unbinding, any use of these fields by the activity gets a NullPointerException instead
    // of a stale view.
    target.imgArrow = null;
    target.cir_user_pic = null;
    target.user_name = null;
    target.user_size = null;
    target.recy_chat_quotation = null;
    target.progressBar = null;
    target.et_msg_chat = null;
    // The field is cleared with the others here, while its listener is removed further down.
    target.iv_btn_send = null;
    target.tv_stat_chat = null;
    target.swipeRefreshChat = null;
    target.txt_disable_chat = null;
    target.llNoChat = null;
    target.iv_keyboard_icon = null;
    target.viewPagerSticker = null;
    target.tabLayoutSticker = null;
    target.lin_type_msg = null;
    target.rel_emojikey = null;
    target.mainLayout = null;
    target.rlReplyLayout = null;
    target.tvReplyMessageName = null;
    target.tvRplyImgName = null;
    target.tvReplyMessage = null;
    target.llReplyMsgData = null;
    target.ivReplyClose = null;
    target.llReplyImgData = null;
    target.ivReplyImage = null;
    target.linDocument = null;
    target.tvDocName = null;
    target.tvDocSenderName = null;
    target.linAudio = null;
    target.tvAudioSenderName = null;
    target.linLocation = null;
    target.tvLocName = null;
    target.tvLocSenderName = null;
    target.linContact = null;
    target.tvContactSenderName = null;
    target.tvContactName = null;
    target.root = null;
    target.recordView = null;
    target.recordButton = null;
    target.linLayMessage = null;
    target.tv_block_date = null;
    // The listeners capture the activity and would keep calling it, so they are detached from each
    // held view.
    view_iv_btn_send.setOnClickListener(null);
    view_iv_btn_send = null;
    view_iv_delete_char.setOnClickListener(null);
    view_iv_delete_char = null;
    view_lin_group_div.setOnClickListener(null);
    view_lin_group_div = null;
    view_ivReplyClose.setOnClickListener(null);
    view_ivReplyClose = null;
    view_imgAttachment.setOnClickListener(null);
    // Once the three listener-only views are released, the binding holds no reference into the
    // layout.
    view_imgAttachment = null;
  }
}
