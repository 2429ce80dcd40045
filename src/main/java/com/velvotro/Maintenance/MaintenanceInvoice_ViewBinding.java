/*
 * Wires MaintenanceInvoice's view fields and click handlers to its layout, and later undoes that
 * wiring. The constructor looks up each id under a source view, casts it to the field's type and
 * assigns it to the target. Five views also get a click listener that calls the target's method of
 * the same name, and those views are kept in private fields. unbind must run at most once, after
 * construction; it clears the target's view fields and detaches the five listeners. Every lookup
 * is required, so a layout that lacks any of these ids fails at construction.
 */
package com.velvotro.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.utils.FincasysButton;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;

public class MaintenanceInvoice_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private MaintenanceInvoice target;

  /**
   * Kept so unbind can remove the btnAlreadyPaid click listener.
   */
  private View viewb9ed1f6f;

  /**
   * Holds the customPay view for the same reason.
   */
  private View view7a08b804;

  /**
   * Holds the imgClose view; the target has no field for it, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View viewa483a088;

  /**
   * Holds the imgClose2 view, likewise only for unbind.
   */
  private View view60a7f1a3;

  /**
   * Holds the new_btn_pay_now view for unbind.
   */
  private View vieweb029c86;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched.
   * MaintenanceInvoice must set its content view before this runs, or the first required lookup
   * throws.
   */
  @UiThread
  public MaintenanceInvoice_ViewBinding(MaintenanceInvoice target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same bindings can run against a view other than the whole window.
   */
  @UiThread
  public MaintenanceInvoice_ViewBinding(final MaintenanceInvoice target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the id under source and casts it to the given class. A
    // missing id or a wrong type throws, with the quoted description in the message, so the layout
    // and these fields must change together.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tvUserUnitName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
    target.btnPaid = Utils.findRequiredViewAsType(source, R.id.btn_paid, "field 'btnPaid'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
    target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
    target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
    target.btn_pay_custom = Utils.findRequiredViewAsType(source, R.id.btn_pay_custom, "field 'btn_pay_custom'", FincasysButton.class);
    target.new_calculation = Utils.findRequiredViewAsType(source, R.id.new_calculation, "field 'new_calculation'", LinearLayout.class);
    target.new_rlSubAmount = Utils.findRequiredViewAsType(source, R.id.new_rlSubAmount, "field 'new_rlSubAmount'", RelativeLayout.class);
    target.new_viewSubAmount = Utils.findRequiredViewAsType(source, R.id.new_viewSubAmount, "field 'new_viewSubAmount'", View.class);
    target.rlPayableAmount = Utils.findRequiredViewAsType(source, R.id.rlPayableAmount, "field 'rlPayableAmount'", RelativeLayout.class);
    target.new_tvDisAmount = Utils.findRequiredViewAsType(source, R.id.new_tvDisAmount, "field 'new_tvDisAmount'", FincasysTextView.class);
    target.new_tvSubAmount = Utils.findRequiredViewAsType(source, R.id.new_tvSubAmount, "field 'new_tvSubAmount'", FincasysTextView.class);
    // Click-bound views are found with findRequiredView first, so one View both fills the field
    // and takes the listener. The description names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.new_btn_pay_now, "field 'new_btn_pay_now' and method 'new_btn_pay_now'");
    target.new_btn_pay_now = Utils.castView(view, R.id.new_btn_pay_now, "field 'new_btn_pay_now'", FincasysButton.class);
    // Saved so unbind can later clear this listener.
    vieweb029c86 = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks on any
    // debounced view until a task posted to the main thread re-enables them. A fast double tap on
    // pay therefore calls new_btn_pay_now once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_btn_pay_now();
      }
    });
    // Plain lookups resume; these views only fill fields and get no listeners.
    target.new_relViewLateFee = Utils.findRequiredViewAsType(source, R.id.new_relViewLateFee, "field 'new_relViewLateFee'", RelativeLayout.class);
    target.MaintenanceInvoiceSummaryToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSummaryToTitle, "field 'MaintenanceInvoiceSummaryToTitle'", TextView.class);
    target.MaintenanceInvoiceBilledToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBilledToTitle, "field 'MaintenanceInvoiceBilledToTitle'", TextView.class);
    target.MaintenanceInvoiceBillDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBillDateTitle, "field 'MaintenanceInvoiceBillDateTitle'", TextView.class);
    target.MaintenanceInvoiceDueDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDueDateTitle, "field 'MaintenanceInvoiceDueDateTitle'", TextView.class);
    target.MaintenanceInvoicePayDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayDateTitle, "field 'MaintenanceInvoicePayDateTitle'", TextView.class);
    target.MaintenanceInvoiceLateFeeTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeeTitle, "field 'MaintenanceInvoiceLateFeeTitle'", TextView.class);
    target.MaintenanceInvoiceLateFeesTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeesTitle, "field 'MaintenanceInvoiceLateFeesTitle'", TextView.class);
    target.MaintenanceInvoiceDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDescriptionTitle, "field 'MaintenanceInvoiceDescriptionTitle'", TextView.class);
    target.MaintenanceInvoiceAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceAmountTitle, "field 'MaintenanceInvoiceAmountTitle'", TextView.class);
    target.MaintenanceInvoicenew_tvDis = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicenew_tvDis, "field 'MaintenanceInvoicenew_tvDis'", TextView.class);
    target.MaintenanceInvoiceSubAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSubAmountTitle, "field 'MaintenanceInvoiceSubAmountTitle'", TextView.class);
    target.MaintenanceInvoiceReceivedAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceReceivedAmountTitle, "field 'MaintenanceInvoiceReceivedAmountTitle'", TextView.class);
    target.MaintenanceInvoicePayableAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayableAmountTitle, "field 'MaintenanceInvoicePayableAmountTitle'", TextView.class);
    target.MaintenanceInvoicePaidDetailsTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePaidDetailsTitle, "field 'MaintenanceInvoicePaidDetailsTitle'", TextView.class);
    // Same pattern as new_btn_pay_now: the field is set, and taps reach btnAlreadyPaid through the
    // debouncer.
    view = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid' and method 'btnAlreadyPaid'");
    target.btnAlreadyPaid = Utils.castView(view, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", FincasysButton.class);
    viewb9ed1f6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAlreadyPaid();
      }
    });
    target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
    target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
    target.new_version_lyt_paymentDetails = Utils.findRequiredViewAsType(source, R.id.new_version_lyt_paymentDetails, "field 'new_version_lyt_paymentDetails'", LinearLayout.class);
    target.payment_recipt = Utils.findRequiredViewAsType(source, R.id.payment_recipt, "field 'payment_recipt'", RecyclerView.class);
    target.lyt_bill_pay_date = Utils.findRequiredViewAsType(source, R.id.lyt_bill_pay_date, "field 'lyt_bill_pay_date'", LinearLayout.class);
    target.tvYouArePayingFor = Utils.findRequiredViewAsType(source, R.id.tvYouArePayingFor, "field 'tvYouArePayingFor'", TextView.class);
    target.payInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.payInfoBottomSheet, "field 'payInfoBottomSheet'", RelativeLayout.class);
    target.new_tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.new_tv_bill_amount, "field 'new_tv_bill_amount'", FincasysTextView.class);
    target.new_tvLateFee = Utils.findRequiredViewAsType(source, R.id.new_tvLateFee, "field 'new_tvLateFee'", FincasysTextView.class);
    target.new_tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.new_tvTotalAmount, "field 'new_tvTotalAmount'", FincasysTextView.class);
    target.new_tvPaybaleAmount = Utils.findRequiredViewAsType(source, R.id.new_tvPaybaleAmount, "field 'new_tvPaybaleAmount'", FincasysTextView.class);
    target.card_full_pay = Utils.findRequiredViewAsType(source, R.id.card_full_pay, "field 'card_full_pay'", LinearLayout.class);
    target.card_min_pay = Utils.findRequiredViewAsType(source, R.id.card_min_pay, "field 'card_min_pay'", LinearLayout.class);
    target.txt_maintenanceName = Utils.findRequiredViewAsType(source, R.id.txt_maintenanceName, "field 'txt_maintenanceName'", FincasysTextView.class);
    target.txt_full_pay_amount = Utils.findRequiredViewAsType(source, R.id.txt_full_pay_amount, "field 'txt_full_pay_amount'", FincasysTextView.class);
    target.txt_min_amount = Utils.findRequiredViewAsType(source, R.id.txt_min_amount, "field 'txt_min_amount'", FincasysTextView.class);
    // customPay is a LinearLayout, so the whole row is the tap target for customPay().
    view = Utils.findRequiredView(source, R.id.customPay, "field 'customPay' and method 'customPay'");
    target.customPay = Utils.castView(view, R.id.customPay, "field 'customPay'", LinearLayout.class);
    view7a08b804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customPay();
      }
    });
    // The loading overlay, the custom-pay sheet and the amount views are bound as plain fields;
    // what they show is left to MaintenanceInvoice.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.CustompayBottomSheet = Utils.findRequiredViewAsType(source, R.id.CustompayBottomSheet, "field 'CustompayBottomSheet'", RelativeLayout.class);
    target.etv_custom_pay = Utils.findRequiredViewAsType(source, R.id.etv_custom_pay, "field 'etv_custom_pay'", FincasysEditText.class);
    target.pay_custom = Utils.findRequiredViewAsType(source, R.id.pay_custom, "field 'pay_custom'", TextView.class);
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
    target.choose_amount = Utils.findRequiredViewAsType(source, R.id.choose_amount, "field 'choose_amount'", TextView.class);
    target.pay_total_amount = Utils.findRequiredViewAsType(source, R.id.pay_total_amount, "field 'pay_total_amount'", TextView.class);
    target.pay_min_amount = Utils.findRequiredViewAsType(source, R.id.pay_min_amount, "field 'pay_min_amount'", TextView.class);
    target.enter_amount = Utils.findRequiredViewAsType(source, R.id.enter_amount, "field 'enter_amount'", TextView.class);
    target.new_rlIGST = Utils.findRequiredViewAsType(source, R.id.new_rlIGST, "field 'new_rlIGST'", RelativeLayout.class);
    // imgClose has no target field. Only its click handler is bound, and the view is kept solely
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'imgClose'");
    viewa483a088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
    // Same as imgClose, but the tap calls imgClose2.
    view = Utils.findRequiredView(source, R.id.imgClose2, "method 'imgClose2'");
    view60a7f1a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceInvoice target = this.target;
    // This exception signals a repeated unbind, not a missing view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the repeat check holds even if a later step throws.
    this.target = null;

    // Nulling the fields drops the target's references to the layout's views; target code that
    // reads them after unbind gets null.
    target.toolBar = null;
    target.tvUserUnitName = null;
    target.tvUserEmail = null;
    target.btnUnpaid = null;
    target.btnPaid = null;
    target.tvBillDate = null;
    target.tvBillPaymentDate = null;
    target.tvBillDueDate = null;
    target.tvBillDesc = null;
    target.btn_pay_custom = null;
    target.new_calculation = null;
    target.new_rlSubAmount = null;
    target.new_viewSubAmount = null;
    target.rlPayableAmount = null;
    target.new_tvDisAmount = null;
    target.new_tvSubAmount = null;
    target.new_btn_pay_now = null;
    target.new_relViewLateFee = null;
    target.MaintenanceInvoiceSummaryToTitle = null;
    target.MaintenanceInvoiceBilledToTitle = null;
    target.MaintenanceInvoiceBillDateTitle = null;
    target.MaintenanceInvoiceDueDateTitle = null;
    target.MaintenanceInvoicePayDateTitle = null;
    target.MaintenanceInvoiceLateFeeTitle = null;
    target.MaintenanceInvoiceLateFeesTitle = null;
    target.MaintenanceInvoiceDescriptionTitle = null;
    target.MaintenanceInvoiceAmountTitle = null;
    target.MaintenanceInvoicenew_tvDis = null;
    target.MaintenanceInvoiceSubAmountTitle = null;
    target.MaintenanceInvoiceReceivedAmountTitle = null;
    target.MaintenanceInvoicePayableAmountTitle = null;
    target.MaintenanceInvoicePaidDetailsTitle = null;
    target.btnAlreadyPaid = null;
    target.linLate = null;
    target.tvBillPaymentLate = null;
    target.tv_currency = null;
    target.new_version_lyt_paymentDetails = null;
    target.payment_recipt = null;
    target.lyt_bill_pay_date = null;
    target.tvYouArePayingFor = null;
    target.payInfoBottomSheet = null;
    target.new_tv_bill_amount = null;
    target.new_tvLateFee = null;
    target.new_tvTotalAmount = null;
    target.new_tvPaybaleAmount = null;
    target.card_full_pay = null;
    target.card_min_pay = null;
    target.txt_maintenanceName = null;
    target.txt_full_pay_amount = null;
    target.txt_min_amount = null;
    target.customPay = null;
    target.loading = null;
    target.CustompayBottomSheet = null;
    target.etv_custom_pay = null;
    target.pay_custom = null;
    target.user_pic = null;
    target.choose_amount = null;
    target.pay_total_amount = null;
    target.pay_min_amount = null;
    target.enter_amount = null;
    target.new_rlIGST = null;

    // Each anonymous listener captured target, so removing it stops these views from keeping the
    // target reachable. The saved view references are then dropped too.
    viewb9ed1f6f.setOnClickListener(null);
    viewb9ed1f6f = null;
    view7a08b804.setOnClickListener(null);
    view7a08b804 = null;
    viewa483a088.setOnClickListener(null);
    viewa483a088 = null;
    view60a7f1a3.setOnClickListener(null);
    view60a7f1a3 = null;
    vieweb029c86.setOnClickListener(null);
    vieweb029c86 = null;
  }
}
