/*
 * Looks up the required loading LinearLayout of PayWithPayUMoneyActivity under the activity's
 * window decor view, or under a given root view, and stores it in the activity's field. unbind
 * clears that field again. Each binding can be unbound only once.
 */
package com.velvotro.payment.payUMoney;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

public class PayWithPayUMoneyActivity_ViewBinding implements Unbinder {
  private PayWithPayUMoneyActivity target;

  @UiThread
  public PayWithPayUMoneyActivity_ViewBinding(PayWithPayUMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWithPayUMoneyActivity_ViewBinding(PayWithPayUMoneyActivity target, View source) {
    this.target = target;

    target.PayWithPayUMoneyActivityLLoading = Utils.findRequiredViewAsType(source, R.id.PayWithPayUMoneyActivityLLoading, "field 'PayWithPayUMoneyActivityLLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWithPayUMoneyActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PayWithPayUMoneyActivityLLoading = null;
  }
}
