/*
 * Binds the views of AlreadyPaymentDoneActivity's layout to the activity's fields and routes taps
 * on the transaction photo to the activity's imgTransactionPhoto method, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by id under the given root and assigns it
 * to the activity; unbind reverses all of that and may be called only once. Only the photo view
 * gets a click listener, and it is kept in view0c140148 so unbind can detach it.
 */
package com.velvotro.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;

public class AlreadyPaymentDoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private AlreadyPaymentDoneActivity target;

  /**
   * The photo view, kept only so unbind can remove its click listener.
   */
  private View view0c140148;

  @UiThread
  public AlreadyPaymentDoneActivity_ViewBinding(AlreadyPaymentDoneActivity target) {
    // Uses the window's decor view as the root, so every id must already be in the activity's view
    // tree; this constructor therefore needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyPaymentDoneActivity_ViewBinding(final AlreadyPaymentDoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view is not of the
    // stated class, and the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvSelectTransactionPhoto = Utils.findRequiredViewAsType(source, R.id.tvSelectTransactionPhoto, "field 'tvSelectTransactionPhoto'", TextView.class);
    // This view is fetched untyped first because it serves two roles, the typed field and the
    // click target, and the message names both.
    view = Utils.findRequiredView(source, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto' and method 'imgTransactionPhoto'");
    target.imgTransactionPhoto = Utils.castView(view, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto'", PorterShapeImageView.class);
    view0c140148 = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has moved past
    // the current one, so a quick double tap calls imgTransactionPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgTransactionPhoto();
      }
    });
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.edtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.edtTransactionAmount, "field 'edtTransactionAmount'", EditText.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tvTransactionDate, "field 'tvTransactionDate'", TextView.class);
    target.edtTransactionDate = Utils.findRequiredViewAsType(source, R.id.edtTransactionDate, "field 'edtTransactionDate'", EditText.class);
    target.tvTransactionRemark = Utils.findRequiredViewAsType(source, R.id.tvTransactionRemark, "field 'tvTransactionRemark'", TextView.class);
    target.edtTransactionRemark = Utils.findRequiredViewAsType(source, R.id.edtTransactionRemark, "field 'edtTransactionRemark'", EditText.class);
    target.btnSavePaymentDetails = Utils.findRequiredViewAsType(source, R.id.btnSavePaymentDetails, "field 'btnSavePaymentDetails'", Button.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
    target.tvChequeNo = Utils.findRequiredViewAsType(source, R.id.tvChequeNo, "field 'tvChequeNo'", TextView.class);
    target.edtChequeNo = Utils.findRequiredViewAsType(source, R.id.edtChequeNo, "field 'edtChequeNo'", EditText.class);
    target.spinnerTransactionType = Utils.findRequiredViewAsType(source, R.id.spinnerTransactionType, "field 'spinnerTransactionType'", Spinner.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
    target.llCheque = Utils.findRequiredViewAsType(source, R.id.llCheque, "field 'llCheque'", LinearLayout.class);
    target.tvMinimumAmountText = Utils.findRequiredViewAsType(source, R.id.tvMinimumAmountText, "field 'tvMinimumAmountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPaymentDoneActivity target = this.target;
    // A second unbind call fails here at once instead of clearing an activity that has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object drops its reference to the activity whatever
    // happens next.
    this.target = null;

    // Every bound field is nulled, so the activity keeps no views after unbind and any code that
    // reads them afterwards gets null.
    target.toolBar = null;
    target.tvSelectTransactionPhoto = null;
    target.imgTransactionPhoto = null;
    target.tvTransactionAmount = null;
    target.edtTransactionAmount = null;
    target.tvTransactionDate = null;
    target.edtTransactionDate = null;
    target.tvTransactionRemark = null;
    target.edtTransactionRemark = null;
    target.btnSavePaymentDetails = null;
    target.tvBankName = null;
    target.edtBankName = null;
    target.tvChequeNo = null;
    target.edtChequeNo = null;
    target.spinnerTransactionType = null;
    target.llBank = null;
    target.llCheque = null;
    target.tvMinimumAmountText = null;

    // The anonymous listener holds the activity, so it is removed from the view to break that link
    // as well.
    view0c140148.setOnClickListener(null);
    view0c140148 = null;
  }
}
