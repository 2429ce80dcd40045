/*
 * Connects the fields of AddMoreOTPDialogFragment to views in its inflated layout and routes
 * clicks on three of them to its handler methods. The constructor looks up each id in source,
 * checks the view's type and stores it on the target. unbind reverses this by clearing every field
 * and the three click listeners. The three clicked views are also kept in fields here, so unbind
 * can still reach them after it has nulled the target's fields.
 */
package com.velvotro.addMoreSociety;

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

/** @noinspection ALL*/
public class AddMoreOTPDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    private AddMoreOTPDialogFragment target;

    /**
     * The call button, kept so unbind can remove its listener.
     */
    private View view7f0a010e;

    /**
     * The resend button, kept so unbind can remove its listener.
     */
    private View view7f0a0106;

    /**
     * The email button, kept so unbind can remove its listener.
     */
    private View view7f0a010f;

    @UiThread
    public AddMoreOTPDialogFragment_ViewBinding(final AddMoreOTPDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp' and method 'OTPDialogFragTvBtn_call_otp'");
        target.OTPDialogFragTvBtn_call_otp = Utils.castView(view, R.id.OTPDialogFragTvBtn_call_otp, "field 'OTPDialogFragTvBtn_call_otp'", AppCompatTextView.class);
        view7f0a010e = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is released,
        // so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OTPDialogFragTvBtn_call_otp();
            }
        });
        target.OTPDialogFragTv_coundown_otp = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTv_coundown_otp, "field 'OTPDialogFragTv_coundown_otp'", TextView.class);
        target.OTPDialogFragTvCountryCode = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvCountryCode, "field 'OTPDialogFragTvCountryCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register' and method 'Btn_resend_register'");
        target.OTPDialogFragBtn_resend_register = Utils.castView(view, R.id.OTPDialogFragBtn_resend_register, "field 'OTPDialogFragBtn_resend_register'", AppCompatTextView.class);
        view7f0a0106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Btn_resend_register();
            }
        });
        target.OTPDialogFragEt_mobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragEt_mobile_register, "field 'OTPDialogFragEt_mobile_register'", TextInputEditText.class);
        target.OTPDialogFragIv_truemobile_register = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragIv_truemobile_register, "field 'OTPDialogFragIv_truemobile_register'", ImageView.class);
        target.OTPDialogFragDone_btn = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragDone_btn, "field 'OTPDialogFragDone_btn'", Button.class);
        target.OTPDialogFragCancel_bt = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragCancel_bt, "field 'OTPDialogFragCancel_bt'", Button.class);
        target.OTPDialogFragOtp_view = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragOtp_view, "field 'OTPDialogFragOtp_view'", OtpView.class);
        target.OTPDialogFragTvOTPVerification = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOTPVerification, "field 'OTPDialogFragTvOTPVerification'", TextView.class);
        target.OTPDialogFragTVRelexWeWillAuto = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTVRelexWeWillAuto, "field 'OTPDialogFragTVRelexWeWillAuto'", TextView.class);
        target.OTPDialogFragTvPleseEnterOTPBelow = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvPleseEnterOTPBelow, "field 'OTPDialogFragTvPleseEnterOTPBelow'", TextView.class);
        target.OTPDialogFragTvOr = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragTvOr, "field 'OTPDialogFragTvOr'", AppCompatTextView.class);
        target.lin_email_otp = Utils.findRequiredViewAsType(source, R.id.lin_email_otp, "field 'lin_email_otp'", LinearLayout.class);
        target.lin_call_otp = Utils.findRequiredViewAsType(source, R.id.lin_call_otp, "field 'lin_call_otp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.OTPDialogFragTvBtn_email_otp, "field 'OTPDialogFragTvBtn_email_otp' and method 'OTPDialogFragTvBtn_email_otp'");
        target.OTPDialogFragTvBtn_email_otp = Utils.castView(view, R.id.OTPDialogFragTvBtn_email_otp, "field 'OTPDialogFragTvBtn_email_otp'", AppCompatTextView.class);
        view7f0a010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OTPDialogFragTvBtn_email_otp();
            }
        });
        target.OTPDialogFragLlResend = Utils.findRequiredViewAsType(source, R.id.OTPDialogFragLlResend, "field 'OTPDialogFragLlResend'", LinearLayout.class);
    }

    /**
     * A second call throws, because target is already null. The target's fields are cleared first,
     * and then the listeners are removed through the views kept in this class.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddMoreOTPDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.OTPDialogFragTvBtn_call_otp = null;
        target.OTPDialogFragTv_coundown_otp = null;
        target.OTPDialogFragTvCountryCode = null;
        target.OTPDialogFragBtn_resend_register = null;
        target.OTPDialogFragEt_mobile_register = null;
        target.OTPDialogFragIv_truemobile_register = null;
        target.OTPDialogFragDone_btn = null;
        target.OTPDialogFragCancel_bt = null;
        target.OTPDialogFragOtp_view = null;
        target.OTPDialogFragTvOTPVerification = null;
        target.OTPDialogFragTVRelexWeWillAuto = null;
        target.OTPDialogFragTvPleseEnterOTPBelow = null;
        target.OTPDialogFragTvOr = null;
        target.lin_email_otp = null;
        target.lin_call_otp = null;
        target.OTPDialogFragTvBtn_email_otp = null;
        target.OTPDialogFragLlResend = null;

        // Removing the listeners drops their hold on target, so a view that outlives the binding
        // does not keep the fragment reachable.
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
        view7f0a0106.setOnClickListener(null);
        view7f0a0106 = null;
        view7f0a010f.setOnClickListener(null);
        view7f0a010f = null;
    }
}
