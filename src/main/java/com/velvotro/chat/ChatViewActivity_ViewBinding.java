/*
 * Binds ChatViewActivity's views once, in the constructor. Each required view is looked up by id
 * in source, cast to the field's type and stored on the activity. Seven of them also get a
 * debounced click listener that calls an activity method. Those seven views are also kept in this
 * object's own fields, so unbind can remove their listeners after clearing the activity's fields.
 * unbind may run only once.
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
import com.velvotro.utils.FincasysEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

/**
 * The view bindings of ChatViewActivity: finds its views by id and wires its click handlers.
 */
public class ChatViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind sets it to null first, which is how a
   * repeated call is detected and rejected with IllegalStateException.
   */
  private ChatViewActivity target;

  /**
   * Held only so unbind can detach their click listeners. The activity's own field for the same
   * view, where one exists, is cleared separately.
   */
  private View view_btn_audio_call;
  private View view_btn_more;
  private View view_iv_btn_send;
  private View view_imgAttachment;
  private View view_ivReplyClose;
  private View view_iv_delete_char;
  private View view_relLayNewMessage;

  /**
   * An id missing from source, or a view of a different type, makes the Butterknife lookup throw
   * IllegalStateException. The layout must therefore contain every id below for binding to
   * succeed.
   */
  public ChatViewActivity_ViewBinding(final ChatViewActivity target, View source) {
    this.target = target;

    View view;
    // Field and id names differ in places: imgArrow is R.id.back, recordButton is R.id.fabAudio,
    // root is R.id.rel_chat and progressBar is R.id.progress_bar. The quoted string only names the
    // field in the error message.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.recy_chat_quotation = Utils.findRequiredViewAsType(source, R.id.recy_chat_quotation, "field 'recy_chat_quotation'", RecyclerView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tv_stat_chat = Utils.findRequiredViewAsType(source, R.id.tv_stat_chat, "field 'tv_stat_chat'", TextView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", FincasysEditText.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.fabAudio, "field 'recordButton'", RecordButton.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    target.linLayMessage = Utils.findRequiredViewAsType(source, R.id.linLayMessage, "field 'linLayMessage'", LinearLayout.class);
    target.tv_block_date = Utils.findRequiredViewAsType(source, R.id.tv_block_date, "field 'tv_block_date'", TextView.class);
    target.tv_block_data = Utils.findRequiredViewAsType(source, R.id.tv_block_data, "field 'tv_block_data'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'root'", RelativeLayout.class);
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyLayout, "field 'rlReplyLayout'", RelativeLayout.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linDocument, "field 'linDocument'", LinearLayout.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.linLocation, "field 'linLocation'", LinearLayout.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvLocName = Utils.findRequiredViewAsType(source, R.id.tvLocName, "field 'tvLocName'", TextView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.linContact, "field 'linContact'", LinearLayout.class);
    target.swipeRefreshChat = Utils.findRequiredViewAsType(source, R.id.swipeRefreshChat, "field 'swipeRefreshChat'", SwipeRefreshLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // Clickable views are found once as a plain View, which is kept for unbind, then cast for the
    // activity field. The "method" string only appears in the error text if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_audio_call, "method");
    target.btn_audio_call = Utils.castView(view, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
    view_btn_audio_call = view;
    // Butterknife's debounced listener drops a tap that arrives before the main thread has
    // re-enabled clicks after the previous one. That gate is shared by every such listener, so two
    // quick taps on different buttons here run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not the field, so it stays set after unbind.
        // Removing the listener in unbind is what stops these calls.
        target.AudioCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    view_btn_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_more();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_send, "method");
    target.iv_btn_send = Utils.castView(view, R.id.iv_btn_send, "field 'iv_btn_send'", ImageView.class);
    view_iv_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAttachment, "method");
    target.imgAttachment = Utils.castView(view, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    view_imgAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAttachment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReplyClose, "method");
    target.ivReplyClose = Utils.castView(view, R.id.ivReplyClose, "field 'ivReplyClose'", ImageView.class);
    view_ivReplyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivReplyClose();
      }
    });
    // This view has no activity field, only a click handler, so unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method");
    view_iv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
    view = Utils.findRequiredView(source, R.id.relLayNewMessage, "method");
    target.relLayNewMessage = Utils.castView(view, R.id.relLayNewMessage, "field 'relLayNewMessage'", RelativeLayout.class);
    view_relLayNewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relLayNewMessage();
      }
    });
  }

  /**
   * Clears all of the activity's view fields first, then removes the seven click listeners.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still has the activity
    // to write to.
    ChatViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
    target.btn_more = null;
    target.btn_audio_call = null;
    target.recy_chat_quotation = null;
    target.user_name = null;
    target.tv_stat_chat = null;
    target.cir_user_pic = null;
    target.iv_keyboard_icon = null;
    target.iv_btn_send = null;
    target.et_msg_chat = null;
    target.recordButton = null;
    target.recordView = null;
    target.linLayMessage = null;
    target.imgAttachment = null;
    target.tv_block_date = null;
    target.tv_block_data = null;
    target.root = null;
    target.rlReplyLayout = null;
    target.ivReplyClose = null;
    target.tvReplyMessage = null;
    target.linAudio = null;
    target.linDocument = null;
    target.linLocation = null;
    target.tvDocName = null;
    target.tvLocName = null;
    target.rel_emojikey = null;
    target.viewPagerSticker = null;
    target.tabLayoutSticker = null;
    target.ivReplyImage = null;
    target.progressBar = null;
    target.tvContactName = null;
    target.linContact = null;
    target.swipeRefreshChat = null;
    target.relLayNewMessage = null;
    target.mainLayout = null;
    // Listeners are removed through the kept views, because the matching activity fields are
    // already null at this point.
    view_btn_audio_call.setOnClickListener(null);
    view_btn_audio_call = null;
    view_btn_more.setOnClickListener(null);
    view_btn_more = null;
    view_iv_btn_send.setOnClickListener(null);
    view_iv_btn_send = null;
    view_imgAttachment.setOnClickListener(null);
    view_imgAttachment = null;
    view_ivReplyClose.setOnClickListener(null);
    view_ivReplyClose = null;
    view_iv_delete_char.setOnClickListener(null);
    view_iv_delete_char = null;
    view_relLayNewMessage.setOnClickListener(null);
    view_relLayNewMessage = null;
  }
}
