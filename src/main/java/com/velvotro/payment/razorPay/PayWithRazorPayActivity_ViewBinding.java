/*
 * Looks up the required loading LinearLayout of PayWithRazorPayActivity under the window decor
 * view, or under a given root view, and stores it in the activity's field. unbind nulls both the
 * target and the field. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.velvotro.payment.razorPay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class PayWithRazorPayActivity_ViewBinding implements Unbinder {
  private PayWithRazorPayActivity target;

  @UiThread
  public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target) {
    // Falls back to the activity's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWithRazorPayActivity_ViewBinding(PayWithRazorPayActivity target, View source) {
    this.target = target;

    target.PayWithRazorPayActivityLLoading = Utils.findRequiredViewAsType(source, R.id.PayWithRazorPayActivityLLoading, "field 'PayWithRazorPayActivityLLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWithRazorPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PayWithRazorPayActivityLLoading = null;
  }
}
