/*
 * Connects AddCommentFragment to its inflated layout. It looks up each annotated view by id,
 * stores it in the fragment's field and attaches debounced click listeners that call the
 * fragment's cancel, submit, back and delete-character methods. unbind reverses all of it and may
 * be called only once.
 */
package com.velvotro.discussion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;

public class AddCommentFragment_ViewBinding implements Unbinder {
  private AddCommentFragment target;

  /**
   * Each of the four view fields keeps a clicked view so that unbind can remove its listener.
   */
  private View view7f0a02fb;

  private View view7f0a02fd;

  private View view7f0a05fa;

  private View view7f0a06ac;

  @UiThread
  public AddCommentFragment_ViewBinding(final AddCommentFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the message names the field it was meant for.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.lin_com = Utils.findRequiredViewAsType(source, R.id.lin_com, "field 'lin_com'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tabLayoutSticker = Utils.findRequiredViewAsType(source, R.id.tabLayoutSticker, "field 'tabLayoutSticker'", TabLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.viewPagerSticker, "field 'viewPagerSticker'", ViewPager.class);
    target.iv_keyboard_icon = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_icon, "field 'iv_keyboard_icon'", ImageView.class);
    target.rel_emojikey = Utils.findRequiredViewAsType(source, R.id.rel_emojikey, "field 'rel_emojikey'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view7f0a02fb = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so one tap cannot
    // send a comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back image and the delete-character view have only a click method, with no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view7f0a05fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_char, "method 'iv_delete_char'");
    view7f0a06ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete_char();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old views be released after unbind.
    target.et_comment = null;
    target.lin_com = null;
    target.mainLayout = null;
    target.tabLayoutSticker = null;
    target.viewPagerSticker = null;
    target.iv_keyboard_icon = null;
    target.rel_emojikey = null;
    target.bt_cancel = null;
    target.bt_submit = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners.
    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a05fa.setOnClickListener(null);
    view7f0a05fa = null;
    view7f0a06ac.setOnClickListener(null);
    view7f0a06ac = null;
  }
}
