/*
 * Connects FireChatViewActivity to the views of its inflated layout. The constructor first looks
 * up the seven clickable views, wires each to its activity method through a debouncing listener
 * and keeps it in a view_ field. It then assigns every bound view field on the activity. unbind
 * later reverses both steps and may run only once. Some ids, such as btn_more or iv_btn_send, are
 * looked up twice, once for the click and once for the field, and both lookups return the same
 * view.
 */
package com.velvotro.fireChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.chat.view.recorder.RecordButton;
import com.velvotro.chat.view.recorder.RecordView;
import com.velvotro.utils.FincasysEditText;

/**
 * ButterKnife's generated binding for FireChatViewActivity (its @BindView fields and @OnClick methods).
 */
public class FireChatViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FireChatViewActivity target;

  /**
   * Each view_ field holds a view that received a click listener, so that unbind can remove it.
   * iv_delete_char has a listener but no activity field.
   */
  private View view_btn_more;
  private View view_AudioCall;
  private View view_chatSend;
  private View view_imgAttachment;
  private View view_ivReplyClose;
  private View view_iv_delete_char;
  private View view_relLayNewMessage;

  /**
   * Must run on the main thread after the layout holding every id below has been inflated into
   * source. A missing id makes findRequiredView or findRequiredViewAsType throw an
   * IllegalStateException that names the field or method from the description string. A layout
   * change that drops or renames one of these ids therefore fails here at bind time.
   */
  @UiThread
  public FireChatViewActivity_ViewBinding(FireChatViewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted third argument is used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'btn_more'");
    view_btn_more = view;
    // The debouncing listener drops a second click that arrives before the main thread's next
    // pass, so a double tap calls btn_more once. Each listener captures the constructor's target
    // parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_more();
      }
    });
    // Method names need not match ids: id btn_audio_call calls AudioCall. The id passed to
    // findRequiredView decides which view triggers which call.
    view = Utils.findRequiredView(source, R.id.btn_audio_call, "method 'AudioCall'");
    view_AudioCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AudioCall();
      }
    });
    // The quoted name is the activity method called, so the send icon dispatches to chatSend.
    view = Utils.findRequiredView(source, R.id.iv_btn_send, "method 'chatSend'");
    view_chatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAttachment, "method 'imgAttachment'");
    view_imgAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAttachment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReplyClose, "method 'ivReplyClose'");
    view_ivReplyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivReplyClose();
      }
    });
    // iv_delete_char only gets a click listener. There is no matching field below, so the activity
    // cannot reach this view through a field.
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    view_iv_delete_char = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
    view = Utils.findRequiredView(source, R.id.relLayNewMessage, "method 'relLayNewMessage'");
    view_relLayNewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relLayNewMessage();
      }
    });
    // Field bindings follow the listeners. findRequiredViewAsType also checks the view class, so
    // changing a view's type in the layout without changing the class here throws.
    target.relLayNewMessage = Utils.findRequiredViewAsType(source, R.id.relLayNewMessage, "field 'relLayNewMessage'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.progress_bar_chat = Utils.findRequiredViewAsType(source, R.id.progress_bar_chat, "field 'progress_bar_chat'", ProgressBar.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvLocName = Utils.findRequiredViewAsType(source, R.id.tvLocName, "field 'tvLocName'", TextView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.linLayMessage = Utils.findRequiredViewAsType(source, R.id.linLayMessage, "field 'linLayMessage'", LinearLayout.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", ImageView.class);
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_status = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'user_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_btn_send = Utils.findRequiredViewAsType(source, R.id.iv_btn_send, "field 'iv_btn_send'", ImageView.class);
    target.rel_chat = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'rel_chat'", RelativeLayout.class);
    target.recy_chat_quotation = Utils.findRequiredViewAsType(source, R.id.recy_chat_quotation, "field 'recy_chat_quotation'", RecyclerView.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", FincasysEditText.class);
    // The field name and the id differ: imgArrow is the view with id back.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
    target.tv_block_date = Utils.findRequiredViewAsType(source, R.id.tv_block_date, "field 'tv_block_date'", TextView.class);
    target.swipeRefreshChat = Utils.findRequiredViewAsType(source, R.id.swipeRefreshChat, "field 'swipeRefreshChat'", SwipeRefreshLayout.class);
    target.tv_stat_chat = Utils.findRequiredViewAsType(source, R.id.tv_stat_chat, "field 'tv_stat_chat'", TextView.class);
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyLayout, "field 'rlReplyLayout'", RelativeLayout.class);
    target.ivReplyClose = Utils.findRequiredViewAsType(source, R.id.ivReplyClose, "field 'ivReplyClose'", ImageView.class);
    target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
    target.tvReplyMessage = Utils.findRequiredViewAsType(source, R.id.tvReplyMessage, "field 'tvReplyMessage'", TextView.class);
    target.tv_block_text = Utils.findRequiredViewAsType(source, R.id.tv_block_text, "field 'tv_block_text'", TextView.class);
    target.tv_block_data = Utils.findRequiredViewAsType(source, R.id.tv_block_data, "field 'tv_block_data'", TextView.class);
    target.btn_audio_call = Utils.findRequiredViewAsType(source, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.linAudio, "field 'linAudio'", LinearLayout.class);
    target.linDocument = Utils.findRequiredViewAsType(source, R.id.linDocument, "field 'linDocument'", LinearLayout.class);
    target.linContact = Utils.findRequiredViewAsType(source, R.id.linContact, "field 'linContact'", LinearLayout.class);
    target.linLocation = Utils.findRequiredViewAsType(source, R.id.linLocation, "field 'linLocation'", LinearLayout.class);
    // Likewise, recordButton is bound from the fabAudio id and recordView from record_view.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.fabAudio, "field 'recordButton'", RecordButton.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireChatViewActivity target = this.target;
    // A second call fails here because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer holds the activity.
    this.target = null;

    // Nulling each field makes the activity drop its references to the views; code that touches
    // these fields afterwards sees null.
    target.relLayNewMessage = null;
    target.mainLayout = null;
    target.progress_bar_chat = null;
    target.imgAttachment = null;
    target.tabLayoutSticker = null;
    target.viewPagerSticker = null;
    target.rel_emojikey = null;
    target.tvContactName = null;
    target.tvLocName = null;
    target.tvDocName = null;
    target.linLayMessage = null;
    target.btn_more = null;
    target.cir_user_pic = null;
    target.user_name = null;
    target.user_status = null;
    target.tv_type = null;
    target.iv_btn_send = null;
    target.rel_chat = null;
    target.recy_chat_quotation = null;
    target.iv_keyboard_icon = null;
    target.et_msg_chat = null;
    target.imgArrow = null;
    target.tv_block_date = null;
    target.swipeRefreshChat = null;
    target.tv_stat_chat = null;
    target.rlReplyLayout = null;
    target.ivReplyClose = null;
    target.ivReplyImage = null;
    target.tvReplyMessage = null;
    target.tv_block_text = null;
    target.tv_block_data = null;
    target.btn_audio_call = null;
    target.linAudio = null;
    target.linDocument = null;
    target.linContact = null;
    target.linLocation = null;
    target.recordButton = null;
    target.recordView = null;
    // Each anonymous listener still holds the activity through the captured constructor parameter,
    // so clearing target alone would not release it; removing the listeners does.
    view_btn_more.setOnClickListener(null);
    view_btn_more = null;
    view_AudioCall.setOnClickListener(null);
    view_AudioCall = null;
    view_chatSend.setOnClickListener(null);
    view_chatSend = null;
    view_imgAttachment.setOnClickListener(null);
    view_imgAttachment = null;
    view_ivReplyClose.setOnClickListener(null);
    view_ivReplyClose = null;
    view_iv_delete_char.setOnClickListener(null);
    view_iv_delete_char = null;
    // The view_ references are used to detach listeners and are then dropped as well.
    view_relLayNewMessage.setOnClickListener(null);
    view_relLayNewMessage = null;
  }
}
