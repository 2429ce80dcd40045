/*
 * Connects an OTPDialogFirebaseFragment to the views of its inflated layout. The constructor looks
 * up each required view by id, stores it in the matching public field of the fragment, and
 * attaches debounced click listeners that forward the resend, call and cancel taps to the
 * fragment's methods. The three clicked views are also kept here so unbind can detach their
 * listeners. The binding is built once per inflated view and unbind is called once when that view
 * goes; a second unbind throws.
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

/**
 * Binds OTPDialogFirebaseFragment's views of the otp_dialog layout and routes its resend, call and cancel clicks.
 */
public class OTPDialogFirebaseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views. unbind clears it, and a null here is how a repeated unbind
     * is detected.
     */
    private OTPDialogFirebaseFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment field holds the same view
     * cast to AppCompatTextView.
     */
    private View resendRegisterView;

    private View callOtpView;

    private View cancelView;

    /**
     * Runs on the main thread, since it sets listeners on views. findRequiredView,
     * findRequiredViewAsType and castView throw if an id is missing or a view has another type,
     * and the description string names the field in that error, so a layout lacking any of these
     * ids cannot be bound.
     */
    @UiThread
    public OTPDialogFirebaseFragment_ViewBinding(final OTPDialogFirebaseFragment target, View source) {
        this.target = target;

        View view;
        target.OTPDialogFragTv_coundown_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTv_coundown_otp, "field 'OTPDialogFragTv_coundown_otp'", TextView.class);
        // The resend view is looked up once as a plain View, so the same reference serves the
        // field, the saved listener owner and the click target.
        view = Utils.findRequiredView(source, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register' and method 'OTPDialogFragBtn_resend_register'");
        target.OTPDialogFragBtn_resend_register = Utils.castView(view, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register'", AppCompatTextView.class);
        resendRegisterView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls the handler once.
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
        target.OTPDialogFragEt_mobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_mobile_register, "field 'OTPDialogFragEt_mobile_register'", TextInputEditText.class);
        target.OTPDialogFragIv_truemobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragIv_truemobile_register, "field 'OTPDialogFragIv_truemobile_register'", ImageView.class);
        target.OTPDialogFragTvCountryCode = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvCountryCode, "field 'OTPDialogFragTvCountryCode'", TextView.class);
        target.OTPDialogFragDone_btn = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragDone_btn, "field 'OTPDialogFragDone_btn'", Button.class);
        // The cancel button's listener calls iv_close on the fragment, the method named in the
        // description string, not one derived from the id.
        view = Utils.findRequiredView(source, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt' and method 'iv_close'");
        target.OTPDialogFragCancel_bt = Utils.castView(view, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close();
            }
        });
        target.OTPDialogFragOtp_view = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtp_view'", OtpView.class);
        target.OTPDialogFragLlResend = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragLlResend, "field 'OTPDialogFragLlResend'", LinearLayout.class);
        target.OTPDialogFragTvOTPVerification = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOTPVerification, "field 'OTPDialogFragTvOTPVerification'", TextView.class);
        target.OTPDialogFragTVRelexWeWillAuto = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTVRelexWeWillAuto, "field 'OTPDialogFragTVRelexWeWillAuto'", TextView.class);
        target.OTPDialogFragTvPleseEnterOTPBelow = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvPleseEnterOTPBelow, "field 'OTPDialogFragTvPleseEnterOTPBelow'", TextView.class);
        target.OTPDialogFragTvWalletMsg = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvWalletMsg, "field 'OTPDialogFragTvWalletMsg'", TextView.class);
        target.OTPDialogFragTvOr = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOr, "field 'OTPDialogFragTvOr'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OTPDialogFirebaseFragment target = this.target;
        // target is nulled just below, so a second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the fragment outlive its view hierarchy without holding on
        // to those views.
        target.OTPDialogFragTv_coundown_otp = null;
        target.OTPDialogFragBtn_resend_register = null;
        target.OTPDialogFragTvBtn_call_otp = null;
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

        // Listeners are removed too, because each anonymous listener captures the fragment as
        // target and would otherwise keep it reachable from the views.
        resendRegisterView.setOnClickListener(null);
        resendRegisterView = null;
        callOtpView.setOnClickListener(null);
        callOtpView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
