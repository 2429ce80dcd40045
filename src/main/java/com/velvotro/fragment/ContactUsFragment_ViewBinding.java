/*
 * Binds the contact screen's feedback field and attaches debounced click listeners to two views
 * that call the fragment's LinCall and btn_submit. unbind clears the field and removes both
 * listeners.
 */
package com.velvotro.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners. The fragment has no fields
   * for them.
   */
  private View linCallView;

  private View btnSubmitView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.LinCall, "method 'LinCall'");
    linCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LinCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feed = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // fragment.
    linCallView.setOnClickListener(null);
    linCallView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
