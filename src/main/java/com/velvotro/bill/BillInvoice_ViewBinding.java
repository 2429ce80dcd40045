/*
 * Binds the invoice screen's widgets to the fields of a BillInvoice and wires three buttons to its
 * handler methods. The constructor looks up every view under one root by id, checks its type and
 * stores it on the target, so the screen can use its fields as soon as binding returns. Three of
 * the found views are also kept here, because unbind must later detach their click listeners.
 * unbind reverses the work: it clears every field and listener, and it may run only once per
 * binding.
 */
package com.velvotro.bill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
import com.velvotro.utils.FincasysTextView;

/**
 * Each instance serves one BillInvoice from construction to unbind; nothing is shared between
 * bindings.
 */
public class BillInvoice_ViewBinding implements Unbinder {
  /**
   * The bound screen, or null once unbind has run; unbind uses that null to refuse a second call.
   */
  private BillInvoice target;

  /**
   * The already-paid button, kept only so unbind can remove its listener; the other two view
   * fields below do the same for download and pay-now.
   */
  private View view0fb6adbe;

  private View view9908c02a;

  private View viewbad6cede;

  /**
   * Uses the window's decor view as the search root, so the screen's layout must already be set
   * before this runs, or the lookups below find nothing and throw.
   */
  @UiThread
  public BillInvoice_ViewBinding(BillInvoice target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is a required one: a missing id or a view of another type stops binding
   * with an exception whose message includes the quoted field text, so a layout change surfaces
   * here rather than as a null later.
   */
  @UiThread
  public BillInvoice_ViewBinding(final BillInvoice target, View source) {
    this.target = target;

    // Reused for the three button views that need both a field and a listener.
    View view;
    // Lookups run in this order and stop at the first failure, leaving the fields after it unset.
    target.tvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tvBillDateTitle, "field 'tvBillDateTitle'", TextView.class);
    target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tvUnits, "field 'tvUnits'", TextView.class);
    target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvBillAmountLast = Utils.findRequiredViewAsType(source, R.id.tvBillAmountLast, "field 'tvBillAmountLast'", TextView.class);
    // The field name and the id do not match one to one: this field takes the view with id
    // tvBillAmount, while tvBillAmount takes tv_bill_amount; the discount and fixed-charge text
    // fields below follow the same pattern.
    target.tvBillAmountText = Utils.findRequiredViewAsType(source, R.id.tvBillAmount, "field 'tvBillAmountText'", TextView.class);
    target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tvSubAmount, "field 'tvSubAmount'", TextView.class);
    target.tvSubAmountText = Utils.findRequiredViewAsType(source, R.id.tvSubAmountText, "field 'tvSubAmountText'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTotalAmountText = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountText, "field 'tvTotalAmountText'", TextView.class);
    target.tv_unitReadDate = Utils.findRequiredViewAsType(source, R.id.tv_unitReadDate, "field 'tv_unitReadDate'", TextView.class);
    target.tv_minimumCharge = Utils.findRequiredViewAsType(source, R.id.tv_minimumCharge, "field 'tv_minimumCharge'", TextView.class);
    target.tv_prevUnitDate = Utils.findRequiredViewAsType(source, R.id.tv_prevUnitDate, "field 'tv_prevUnitDate'", TextView.class);
    target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
    target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
    target.lin_last_bill = Utils.findRequiredViewAsType(source, R.id.lin_last_bill, "field 'lin_last_bill'", LinearLayout.class);
    target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
    // tvUserUnitName is bound to the view with id txt_user_name.
    target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'tvUserUnitName'", TextView.class);
    // The four reading and price fields are bound as the project's FincasysTextView, so their
    // layout views must be of that type.
    target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tvCurrentUnit, "field 'tvCurrentUnit'", FincasysTextView.class);
    target.tvPreviousUnit = Utils.findRequiredViewAsType(source, R.id.tvPreviousUnit, "field 'tvPreviousUnit'", FincasysTextView.class);
    target.tvUsedUnit = Utils.findRequiredViewAsType(source, R.id.tvUsedUnit, "field 'tvUsedUnit'", FincasysTextView.class);
    target.tvPricePerUnit = Utils.findRequiredViewAsType(source, R.id.tvPricePerUnit, "field 'tvPricePerUnit'", FincasysTextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.txt_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvlate_fee_applied = Utils.findRequiredViewAsType(source, R.id.tvlate_fee_applied, "field 'tvlate_fee_applied'", TextView.class);
    // btnUnpaid is bound as a plain TextView, so the layout may use any TextView there, not only a
    // Button.
    target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
    target.rlSubAmount = Utils.findRequiredViewAsType(source, R.id.rlSubAmount, "field 'rlSubAmount'", LinearLayout.class);
    // The view is found once and then cast, because the same reference is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'btn_pay_now'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    // Kept so unbind can detach this listener.
    viewbad6cede = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the pay handler once; the listener captures the target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_pay_now();
      }
    });
    target.relViewFixFee = Utils.findRequiredViewAsType(source, R.id.relViewFixFee, "field 'relViewFixFee'", LinearLayout.class);
    target.tvFixFee = Utils.findRequiredViewAsType(source, R.id.tvFixFee, "field 'tvFixFee'", TextView.class);
    target.rlAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.rlAmountWithOutGst, "field 'rlAmountWithOutGst'", LinearLayout.class);
    target.tvamount_without_gst = Utils.findRequiredViewAsType(source, R.id.tvamount_without_gst, "field 'tvamount_without_gst'", TextView.class);
    target.rlIGST = Utils.findRequiredViewAsType(source, R.id.rlIGST, "field 'rlIGST'", LinearLayout.class);
    target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", TextView.class);
    target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
    target.llGST = Utils.findRequiredViewAsType(source, R.id.llGST, "field 'llGST'", LinearLayout.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", TextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", TextView.class);
    target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
    target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
    // Same pattern as pay-now: field, saved reference and a debounced click that calls the
    // screen's download handler.
    view = Utils.findRequiredView(source, R.id.btn_download_bill, "field 'btnDownloadBill' and method 'btn_download_bill'");
    target.btnDownloadBill = Utils.castView(view, R.id.btn_download_bill, "field 'btnDownloadBill'", Button.class);
    view9908c02a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_download_bill();
      }
    });
    target.tvAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.tvAmountWithOutGst, "field 'tvAmountWithOutGst'", TextView.class);
    // The progress bar, scroll view and earlier-bills list are bound like the text views; the
    // screen decides their visibility and contents.
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.recy_last_bill = Utils.findRequiredViewAsType(source, R.id.recy_last_bill, "field 'recy_last_bill'", RecyclerView.class);
    target.relViewLateFee = Utils.findRequiredViewAsType(source, R.id.relViewLateFee, "field 'relViewLateFee'", LinearLayout.class);
    // Third and last wired button; its debounced click calls the screen's already-paid handler.
    view = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid' and method 'btnAlreadyPaid'");
    target.btnAlreadyPaid = Utils.castView(view, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", Button.class);
    view0fb6adbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAlreadyPaid();
      }
    });
    target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.relViewDisCount = Utils.findRequiredViewAsType(source, R.id.relViewDisCount, "field 'relViewDisCount'", LinearLayout.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscountText'", TextView.class);
    target.tvDisscount = Utils.findRequiredViewAsType(source, R.id.tvDisscount, "field 'tvDisscount'", TextView.class);
    target.tvFixedChargeText = Utils.findRequiredViewAsType(source, R.id.tvFixedCharge, "field 'tvFixedChargeText'", TextView.class);
    target.BillInvoiceUnitReadingDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceUnitReadingDateTitle, "field 'BillInvoiceUnitReadingDateTitle'", TextView.class);
    target.BillInvoicetvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCategoryTitle, "field 'BillInvoicetvCategoryTitle'", TextView.class);
    target.BillInvoicebtn_paid = Utils.findRequiredViewAsType(source, R.id.BillInvoicebtn_paid, "field 'BillInvoicebtn_paid'", TextView.class);
    target.BillInvoicetvPayDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPayDateTitle, "field 'BillInvoicetvPayDateTitle'", TextView.class);
    target.BillInvoiceSummaryOfTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceSummaryOfTitle, "field 'BillInvoiceSummaryOfTitle'", TextView.class);
    target.BillInvoicetvBilldueDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilldueDateTitle, "field 'BillInvoicetvBilldueDateTitle'", TextView.class);
    target.BillInvoicetvCurrentUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentUnitTitle, "field 'BillInvoicetvCurrentUnitTitle'", TextView.class);
    target.BillInvoicetvCurrentReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentReadingTitle, "field 'BillInvoicetvCurrentReadingTitle'", TextView.class);
    target.BillInvoicetvLatefeeTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvLatefeeTitle, "field 'BillInvoicetvLatefeeTitle'", TextView.class);
    target.BillInvoicetvDescription = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvDescription, "field 'BillInvoicetvDescription'", TextView.class);
    target.BillInvoicePreviousReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicePreviousReadingTitle, "field 'BillInvoicePreviousReadingTitle'", TextView.class);
    target.BillInvoicetvUnitComsumedTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvUnitComsumedTitle, "field 'BillInvoicetvUnitComsumedTitle'", TextView.class);
    target.BillInvoicetvPricePerUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPricePerUnitTitle, "field 'BillInvoicetvPricePerUnitTitle'", TextView.class);
    target.BillInvoicetvBilledtoTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilledtoTitle, "field 'BillInvoicetvBilledtoTitle'", TextView.class);
    // The toolbar is the last lookup, so a failure anywhere above leaves it unset as well.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  /**
   * Subclasses that override this must call through, since it is the only place the fields and
   * listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillInvoice target = this.target;
    // A second call, or a call after the fields were already cleared, fails here instead of
    // touching a screen it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    // Every field set in the constructor is nulled, so the screen no longer holds views from a
    // layout that is going away.
    target.tvBillDateTitle = null;
    target.tvBillDueDate = null;
    target.user_pic = null;
    target.tvMonth = null;
    target.tvBillDate = null;
    target.tvUnits = null;
    target.tvBillAmount = null;
    target.tvTotalAmount = null;
    target.tvBillDesc = null;
    target.tvBillName = null;
    target.tvBillAmountLast = null;
    target.tvBillAmountText = null;
    target.tvSubAmount = null;
    target.tvSubAmountText = null;
    target.tvStatus = null;
    target.tvTotalAmountText = null;
    target.tv_unitReadDate = null;
    target.tv_minimumCharge = null;
    target.tv_prevUnitDate = null;
    target.tvBillPaymentDate = null;
    target.tvBillPaymentLate = null;
    target.tvLateFee = null;
    target.lin_last_bill = null;
    target.linLate = null;
    target.tvUserUnitName = null;
    target.tvCurrentUnit = null;
    target.tvPreviousUnit = null;
    target.tvUsedUnit = null;
    target.tvPricePerUnit = null;
    target.tvUserEmail = null;
    target.tvlate_fee_applied = null;
    target.btnUnpaid = null;
    target.rlSubAmount = null;
    target.btnPayNow = null;
    target.relViewFixFee = null;
    target.tvFixFee = null;
    target.rlAmountWithOutGst = null;
    target.tvamount_without_gst = null;
    target.rlIGST = null;
    target.tvIGST = null;
    target.tvIGSTAmount = null;
    target.llGST = null;
    target.tvCGST = null;
    target.tvSGST = null;
    target.tvCGSTAmount = null;
    target.tvSGSTAmount = null;
    target.btnDownloadBill = null;
    target.tvAmountWithOutGst = null;
    target.ps_bar = null;
    target.scroll = null;
    target.recy_last_bill = null;
    target.relViewLateFee = null;
    target.btnAlreadyPaid = null;
    target.tv_list_size = null;
    target.tv_note = null;
    target.relViewDisCount = null;
    target.tvDiscountText = null;
    target.tvDisscount = null;
    target.tvFixedChargeText = null;
    target.BillInvoiceUnitReadingDateTitle = null;
    target.BillInvoicetvCategoryTitle = null;
    target.BillInvoicebtn_paid = null;
    target.BillInvoicetvPayDateTitle = null;
    target.BillInvoiceSummaryOfTitle = null;
    target.BillInvoicetvBilldueDateTitle = null;
    target.BillInvoicetvCurrentUnitTitle = null;
    target.BillInvoicetvCurrentReadingTitle = null;
    target.BillInvoicetvLatefeeTitle = null;
    target.BillInvoicetvDescription = null;
    target.BillInvoicePreviousReadingTitle = null;
    target.BillInvoicetvUnitComsumedTitle = null;
    target.BillInvoicetvPricePerUnitTitle = null;
    target.BillInvoicetvBilledtoTitle = null;
    target.toolBar = null;

    // Detaching the listeners drops their captured reference to the screen; each saved view is
    // then nulled so this binding holds no views either.
    view0fb6adbe.setOnClickListener(null);
    view0fb6adbe = null;
    view9908c02a.setOnClickListener(null);
    view9908c02a = null;
    viewbad6cede.setOnClickListener(null);
    viewbad6cede = null;
  }
}
