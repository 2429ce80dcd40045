/*
 * Butter Knife binding for TermAndConditions: the constructors find the web view, progress bar and
 * toolbar in the given view, or in the window's decor view by default, and assign them to the
 * activity's fields. unbind sets those fields back to null.
 */
package com.velvotro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class TermAndConditions_ViewBinding implements Unbinder {
  private TermAndConditions target;

  @UiThread
  public TermAndConditions_ViewBinding(TermAndConditions target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermAndConditions_ViewBinding(TermAndConditions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in the message.
    target.NoticeWeb = Utils.findRequiredViewAsType(source, R.id.noticeWeb, "field 'NoticeWeb'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.Ps_bar, "field 'progressBar'", ProgressBar.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermAndConditions target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NoticeWeb = null;
    target.progressBar = null;
    target.toolBar = null;
  }
}
