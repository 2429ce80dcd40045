/*
 * Wires CircularViewActivity's seven view fields to views in a layout, and clears them again on
 * unbind. The constructor looks up each id under the source view (the window's decor view by
 * default) and casts it to the field's type. unbind() may run at most once, and after it every
 * field is null.
 */
package com.velvotro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class CircularViewActivity_ViewBinding implements Unbinder {
  private CircularViewActivity target;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public CircularViewActivity_ViewBinding(CircularViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircularViewActivity_ViewBinding(CircularViewActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving a
    // null field, and the quoted field name appears in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", FincasysTextView.class);
    target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", WebView.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", FincasysTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", FincasysTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularViewActivity target = this.target;
    // A second unbind() finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target first releases this binding's hold on the activity before the
    // fields are nulled.
    this.target = null;

    target.tv_title = null;
    target.web_notice = null;
    target.llAttachment = null;
    target.imgAttachment = null;
    target.viewAttachment = null;
    target.tv_time = null;
    target.toolBar = null;
  }
}
