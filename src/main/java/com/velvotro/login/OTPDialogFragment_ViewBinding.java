/*
 * Wires an OTPDialogFragment to the views of its inflated layout. The constructor looks up each id
 * under source, stores the typed view in the fragment's fields, and attaches click listeners that
 * forward to four fragment methods. Those four clickable views are also kept in this object so
 * that unbind can detach their listeners later. The constructor must run on the UI thread after
 * the layout exists. unbind may run only once, and afterwards all of the fragment's bound view
 * fields are null.
 */
package com.velvotro.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;
import com.velvotro.R;

public class OTPDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it is
   * being called a second time.
   */
  private OTPDialogFragment target;

  /**
   * The four views below are the ones given click listeners. They are held here only so unbind can
   * remove those listeners, because unbind nulls the fragment's own fields before it gets to them.
   */
  private View resendRegisterView;

  private View callOtpView;

  private View emailOtpView;

  private View cancelView;

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing from
   * source, and castView throws if the view has another class. A layout mismatch therefore fails
   * here, not later as a null field inside the fragment.
   */
  @UiThread
  public OTPDialogFragment_ViewBinding(final OTPDialogFragment target, View source) {
    this.target = target;

    target.OTPDialogFragTv_coundown_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTv_coundown_otp, "field 'OTPDialogFragTv_coundown_otp'", TextView.class);
    // Reused for each clickable view: it is found once as a plain View, cast for the fragment
    // field, then saved here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register' and method 'OTPDialogFragBtn_resend_register'");
    target.OTPDialogFragBtn_resend_register = Utils.castView(view, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register'", AppCompatTextView.class);
    resendRegisterView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls the fragment's resend method once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OTPDialogFragBtn_resend_register();
      }
    });
    view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp' and method 'OTPDialogFragTvBtn_call_otp'");
    target.OTPDialogFragTvBtn_call_otp = Utils.castView(view, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp'", AppCompatTextView.class);
    callOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OTPDialogFragTvBtn_call_otp();
      }
    });
    view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_email_otp, "field 'OTPDialogFragTvBtn_email_otp' and method 'OTPDialogFragTvBtn_email_otp'");
    target.OTPDialogFragTvBtn_email_otp = Utils.castView(view, R.id.OTPDialogFragTvBtn_email_otp, "field 'OTPDialogFragTvBtn_email_otp'", AppCompatTextView.class);
    emailOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OTPDialogFragTvBtn_email_otp();
      }
    });
    target.OTPDialogFragEt_mobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_mobile_register, "field 'OTPDialogFragEt_mobile_register'", TextInputEditText.class);
    target.OTPDialogFragIv_truemobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragIv_truemobile_register, "field 'OTPDialogFragIv_truemobile_register'", ImageView.class);
    target.OTPDialogFragTvCountryCode = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvCountryCode, "field 'OTPDialogFragTvCountryCode'", TextView.class);
    target.OTPDialogFragDone_btn = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragDone_btn, "field 'OTPDialogFragDone_btn'", Button.class);
    // The cancel button's click is routed to iv_close, not to a method named after the button as
    // with the other three listeners.
    view = Utils.findRequiredView(source, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt' and method 'iv_close'");
    target.OTPDialogFragCancel_bt = Utils.castView(view, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
    // The remaining views only get fields assigned; no listener is attached to them here, so
    // unbind has nothing to detach for them.
    target.OTPDialogFragOtp_view = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtp_view'", OtpView.class);
    target.OTPDialogFragLlResend = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragLlResend, "field 'OTPDialogFragLlResend'", LinearLayout.class);
    target.OTPDialogFragTvOTPVerification = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOTPVerification, "field 'OTPDialogFragTvOTPVerification'", TextView.class);
    target.OTPDialogFragTVRelexWeWillAuto = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTVRelexWeWillAuto, "field 'OTPDialogFragTVRelexWeWillAuto'", TextView.class);
    target.OTPDialogFragTvPleseEnterOTPBelow = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvPleseEnterOTPBelow, "field 'OTPDialogFragTvPleseEnterOTPBelow'", TextView.class);
    target.OTPDialogFragTvWalletMsg = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvWalletMsg, "field 'OTPDialogFragTvWalletMsg'", TextView.class);
    target.OTPDialogFragTvOr = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOr, "field 'OTPDialogFragTvOr'", AppCompatTextView.class);
    target.lin_email_otp = Utils.findRequiredViewAsType(source, R.id.lin_email_otp, "field 'lin_email_otp'", LinearLayout.class);
    target.lin_call_otp = Utils.findRequiredViewAsType(source, R.id.lin_call_otp, "field 'lin_call_otp'", LinearLayout.class);
    target.lin_top_view = Utils.findRequiredViewAsType(source, R.id.lin_top_view, "field 'lin_top_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before doing any work means a second unbind throws
    // instead of silently running against a cleared fragment.
    OTPDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment keeping its old view tree alive after that view
    // is destroyed. Any fragment code touching these fields afterwards sees null.
    target.OTPDialogFragTv_coundown_otp = null;
    target.OTPDialogFragBtn_resend_register = null;
    target.OTPDialogFragTvBtn_call_otp = null;
    target.OTPDialogFragTvBtn_email_otp = null;
    target.OTPDialogFragEt_mobile_register = null;
    target.OTPDialogFragIv_truemobile_register = null;
    target.OTPDialogFragTvCountryCode = null;
    target.OTPDialogFragDone_btn = null;
    target.OTPDialogFragCancel_bt = null;
    target.OTPDialogFragOtp_view = null;
    target.OTPDialogFragLlResend = null;
    target.OTPDialogFragTvOTPVerification = null;
    target.OTPDialogFragTVRelexWeWillAuto = null;
    target.OTPDialogFragTvPleseEnterOTPBelow = null;
    target.OTPDialogFragTvWalletMsg = null;
    target.OTPDialogFragTvOr = null;
    target.lin_email_otp = null;
    target.lin_call_otp = null;
    target.lin_top_view = null;

    // Listeners are cleared before the references are dropped because each anonymous listener
    // holds the fragment. Without this, a view that outlived the binding would keep the fragment
    // reachable.
    resendRegisterView.setOnClickListener(null);
    resendRegisterView = null;
    callOtpView.setOnClickListener(null);
    callOtpView = null;
    emailOtpView.setOnClickListener(null);
    emailOtpView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
