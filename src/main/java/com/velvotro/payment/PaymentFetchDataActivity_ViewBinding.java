/*
 * Binds the views of the payment screen's layout to fields of PaymentFetchDataActivity and clears
 * those fields again. A constructor looks up every view by its resource id inside a root view,
 * checks its class and stores it straight into the activity's fields. unbind sets each of those
 * fields back to null and drops the binding's own reference to the activity. The layout must
 * already be inflated before the binding is built, and unbind may run only once per binding.
 */
package com.velvotro.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysTextView;

/**
 * Implements the library's Unbinder contract, so the activity can keep the returned object and
 * call unbind when its views go away.
 */
public class PaymentFetchDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is non-null from construction until unbind,
   * and its null value is how unbind detects a second call.
   */
  private PaymentFetchDataActivity target;

  /**
   * Convenience constructor for an activity that has already set its content view.
   */
  @UiThread
  public PaymentFetchDataActivity_ViewBinding(PaymentFetchDataActivity target) {
    // Delegates with the window's decor view as the search root, so lookups cover the whole window
    // hierarchy. If the content view is not yet set, the required lookups below find nothing and
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id and writes the typed view into the matching field of target. The
   * fields are assigned directly, so they must be visible to this class and not private.
   */
  @UiThread
  public PaymentFetchDataActivity_ViewBinding(PaymentFetchDataActivity target, View source) {
    // Stored before any lookup, though the field is read only by unbind.
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException if the id is missing from
    // source or the view is not of the given class. The quoted field description is what names the
    // failing field in that message, so a layout change fails here at binding time rather than
    // later as a null field.
    target.paymentFetchDataActivityFBPay = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityFBPay, "field 'paymentFetchDataActivityFBPay'", FincasysButton.class);
    target.paymentFetchDataActivityTVPaymentFor = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentFor, "field 'paymentFetchDataActivityTVPaymentFor'", FincasysTextView.class);
    target.paymentFetchDataActivityTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentAmount, "field 'paymentFetchDataActivityTVPaymentAmount'", FincasysTextView.class);
    target.paymentFetchDataActivityRBPayUMoneyPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBPayUMoneyPayType, "field 'paymentFetchDataActivityRBPayUMoneyPayType'", RadioButton.class);
    target.paymentFetchDataActivityIVPayUMoneyImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPayUMoneyImage, "field 'paymentFetchDataActivityIVPayUMoneyImage'", ImageView.class);
    target.paymentFetchDataActivityIVPayUMoneyDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVPayUMoneyDescription, "field 'paymentFetchDataActivityIVPayUMoneyDescription'", FincasysTextView.class);
    target.paymentFetchDataActivityLLPayUMoney = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLPayUMoney, "field 'paymentFetchDataActivityLLPayUMoney'", LinearLayout.class);
    target.paymentFetchDataActivityRBRazorPayPayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBRazorPayPayType, "field 'paymentFetchDataActivityRBRazorPayPayType'", RadioButton.class);
    target.paymentFetchDataActivityIVRazorPayImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVRazorPayImage, "field 'paymentFetchDataActivityIVRazorPayImage'", ImageView.class);
    target.paymentFetchDataActivityIVRazorPayDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVRazorPayDescription, "field 'paymentFetchDataActivityIVRazorPayDescription'", FincasysTextView.class);
    // Bound in the same pass as the other views even though its name does not follow the activity
    // prefix. A missing view with this id fails the binding like any other.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tvWalletBalance, "field 'tvWalletBalance'", FincasysTextView.class);
    target.paymentFetchDataActivityLLRazorPay = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLRazorPay, "field 'paymentFetchDataActivityLLRazorPay'", LinearLayout.class);
    // The list that shows payment entries is bound only as a RecyclerView. Its adapter and layout
    // manager are not set here, so the activity must supply them.
    target.paymentFetchDataActivityRVUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRVUPI, "field 'paymentFetchDataActivityRVUPI'", RecyclerView.class);
    target.paymentFetchDataActivityLLUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLUPI, "field 'paymentFetchDataActivityLLUPI'", LinearLayout.class);
    // The scroll container for the content and the loading layout on the next line are bound
    // together. Which one is visible is left to the activity.
    target.paymentFetchDataActivityNVData = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityNVData, "field 'paymentFetchDataActivityNVData'", NestedScrollView.class);
    target.paymentFetchDataActivityLLLoading = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLLoading, "field 'paymentFetchDataActivityLLLoading'", LinearLayout.class);
    target.paymentFetchDataActivityTVUPIRemark = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVUPIRemark, "field 'paymentFetchDataActivityTVUPIRemark'", FincasysTextView.class);
    target.paymentFetchDataActivityTVNoUPI = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVNoUPI, "field 'paymentFetchDataActivityTVNoUPI'", FincasysTextView.class);
    // The checkbox is bound without any change listener. Reacting to its state is up to the
    // activity.
    target.chbUseWallet = Utils.findRequiredViewAsType(source, R.id.chbUseWallet, "field 'chbUseWallet'", CheckBox.class);
    target.rel_wallet_view = Utils.findRequiredViewAsType(source, R.id.rel_wallet_view, "field 'rel_wallet_view'", RelativeLayout.class);
    // Bound as the AndroidX Toolbar, not the framework one. A layout using the other class would
    // fail the type check.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.paymentFetchDataActivityTVViewAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVViewAmount, "field 'paymentFetchDataActivityTVViewAmount'", FincasysTextView.class);
    target.paymentFetchDataActivityTVWalletUseAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVWalletUseAmount, "field 'paymentFetchDataActivityTVWalletUseAmount'", FincasysTextView.class);
    target.paymentFetchDataActivityLinViewAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLinViewAmount, "field 'paymentFetchDataActivityLinViewAmount'", LinearLayout.class);
    target.paymentFetchDataActivityLinWalletUseAmount = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLinWalletUseAmount, "field 'paymentFetchDataActivityLinWalletUseAmount'", LinearLayout.class);
    target.paymentFetchDataActivityTVPaymentSummary = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentSummary, "field 'paymentFetchDataActivityTVPaymentSummary'", FincasysTextView.class);
    target.paymentFetchDataActivityTVPaymentAmountView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentAmountView, "field 'paymentFetchDataActivityTVPaymentAmountView'", FincasysTextView.class);
    target.paymentFetchDataActivityTVPayableAmountView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPayableAmountView, "field 'paymentFetchDataActivityTVPayableAmountView'", FincasysTextView.class);
    target.paymentFetchDataActivityTVWalletAmountAppliedView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVWalletAmountAppliedView, "field 'paymentFetchDataActivityTVWalletAmountAppliedView'", FincasysTextView.class);
    target.paymentFetchDataActivityTVPaymentForView = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityTVPaymentForView, "field 'paymentFetchDataActivityTVPaymentForView'", FincasysTextView.class);
    // The final group of views follows the same container, radio button, image and description
    // pattern as the earlier payment option groups, each bound independently by id.
    target.paymentFetchDataActivityLLFlutterWave = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityLLFlutterWave, "field 'paymentFetchDataActivityLLFlutterWave'", LinearLayout.class);
    target.paymentFetchDataActivityRBFlutterWavePayType = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityRBFlutterWavePayType, "field 'paymentFetchDataActivityRBFlutterWavePayType'", RadioButton.class);
    target.paymentFetchDataActivityIVFlutterWaveImage = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVFlutterWaveImage, "field 'paymentFetchDataActivityIVFlutterWaveImage'", ImageView.class);
    target.paymentFetchDataActivityIVFlutterWaveDescription = Utils.findRequiredViewAsType(source, R.id.paymentFetchDataActivityIVFlutterWaveDescription, "field 'paymentFetchDataActivityIVFlutterWaveDescription'", FincasysTextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it, so the fields above are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released, while the fields
    // are still reachable through the local.
    PaymentFetchDataActivity target = this.target;
    // Guards against a second call. After the first unbind the field is null, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity first, so a retained Unbinder no longer keeps
    // the activity alive.
    this.target = null;

    // Clears every bound field so the activity stops referencing views of a hierarchy that is
    // being torn down. Any code that touches these fields after unbind will see null.
    target.paymentFetchDataActivityFBPay = null;
    target.paymentFetchDataActivityTVPaymentFor = null;
    target.paymentFetchDataActivityTVPaymentAmount = null;
    target.paymentFetchDataActivityRBPayUMoneyPayType = null;
    target.paymentFetchDataActivityIVPayUMoneyImage = null;
    target.paymentFetchDataActivityIVPayUMoneyDescription = null;
    target.paymentFetchDataActivityLLPayUMoney = null;
    target.paymentFetchDataActivityRBRazorPayPayType = null;
    target.paymentFetchDataActivityIVRazorPayImage = null;
    target.paymentFetchDataActivityIVRazorPayDescription = null;
    target.tvWalletBalance = null;
    target.paymentFetchDataActivityLLRazorPay = null;
    target.paymentFetchDataActivityRVUPI = null;
    target.paymentFetchDataActivityLLUPI = null;
    target.paymentFetchDataActivityNVData = null;
    target.paymentFetchDataActivityLLLoading = null;
    target.paymentFetchDataActivityTVUPIRemark = null;
    target.paymentFetchDataActivityTVNoUPI = null;
    target.chbUseWallet = null;
    target.rel_wallet_view = null;
    target.toolBar = null;
    target.paymentFetchDataActivityTVViewAmount = null;
    target.paymentFetchDataActivityTVWalletUseAmount = null;
    target.paymentFetchDataActivityLinViewAmount = null;
    target.paymentFetchDataActivityLinWalletUseAmount = null;
    target.paymentFetchDataActivityTVPaymentSummary = null;
    target.paymentFetchDataActivityTVPaymentAmountView = null;
    target.paymentFetchDataActivityTVPayableAmountView = null;
    target.paymentFetchDataActivityTVWalletAmountAppliedView = null;
    target.paymentFetchDataActivityTVPaymentForView = null;
    target.paymentFetchDataActivityLLFlutterWave = null;
    target.paymentFetchDataActivityRBFlutterWavePayType = null;
    target.paymentFetchDataActivityIVFlutterWaveImage = null;
    // This is the last field set in the constructor, so every field assigned there is cleared
    // here. A field added to one list must be added to the other.
    target.paymentFetchDataActivityIVFlutterWaveDescription = null;
  }
}
