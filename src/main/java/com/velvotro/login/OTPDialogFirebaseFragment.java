/*
 * Runs a dialog where the user enters a 6-digit one-time code sent to a fixed mobile number, for
 * LoginActivity or, when isFromEdit is set, for ContactInfoFragment. onCreateView inflates the
 * layout, binds views and fills texts from preferences. onActivityCreated shows the number
 * read-only, wires the validator and starts a 60-second countdown. A verify tap, or a full code,
 * runs validation; onValidationSucceeded then hands the code to
 * LoginActivity.verifyVerificationCode, and isVerifyClick blocks overlapping attempts. Resend and
 * call-for-code ask the host for a new code and restart the countdown, and setOtp lets the host
 * push in a code it received.
 */
package com.velvotro.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.velvotro.NewProfile.ContactInfoFragment;
import com.velvotro.R;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OTPDialogFirebaseFragment extends DialogFragment implements Validator.ValidationListener {
    /**
     * Filled by ButterKnife.bind in onCreateView; they are null before that call and must not be
     * used earlier.
     */
    @BindView(R.id.OTPDialogFragBtn_resend_register)
    public AppCompatTextView OTPDialogFragBtn_resend_register;
    @BindView(R.id.OTPDialogFragCancel_bt)
    public Button OTPDialogFragCancel_bt;
    @BindView(R.id.OTPDialogFragDone_btn)
    public Button OTPDialogFragDone_btn;
    /**
     * The validator needs this field's text to be 8 to 15 characters long; it only shows
     * mobileStr, so a failure comes from the number the caller passed in.
     */
    @BindView(R.id.OTPDialogFragEt_mobile_register)
    @Length(max = 15, message = "Enter valid mobile number", min = 8)
    public TextInputEditText OTPDialogFragEt_mobile_register;
    @BindView(R.id.OTPDialogFragIv_truemobile_register)
    public ImageView OTPDialogFragIv_truemobile_register;
    @BindView(R.id.OTPDialogFragLlResend)
    public LinearLayout OTPDialogFragLlResend;
    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtp_view;
    @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
    public TextView OTPDialogFragTVRelexWeWillAuto;
    @BindView(R.id.OTPDialogFragTvBtn_call_otp)
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;
    @BindView(R.id.OTPDialogFragTvCountryCode)
    public TextView OTPDialogFragTvCountryCode;
    @BindView(R.id.OTPDialogFragTvOTPVerification)
    public TextView OTPDialogFragTvOTPVerification;
    @BindView(R.id.OTPDialogFragTvOr)
    public AppCompatTextView OTPDialogFragTvOr;
    @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
    public TextView OTPDialogFragTvPleseEnterOTPBelow;
    @BindView(R.id.OTPDialogFragTvWalletMsg)
    public TextView OTPDialogFragTvWalletMsg;
    @BindView(R.id.OTPDialogFragTv_coundown_otp)
    public TextView OTPDialogFragTv_coundown_otp;

    private PreferenceManager preferenceManager;
    private Tools tools;
    private Validator validator;
    /**
     * The only running countdown; countDownTimer replaces it and onDestroyView cancels it.
     */
    private CountDownTimer otpTimer;
    /**
     * Set when verify is tapped, cleared when validation fails, the OTP is too short or sign-in
     * fails (LoginActivity).
     */
    public boolean isVerifyClick = false;
    /**
     * Chooses where resend requests go: LoginActivity when false, contactInfoFragment when true.
     */
    public boolean isFromEdit = false;
    /**
     * Read by setData: when true, the auto-validate hint is hidden and a wallet balance may be
     * shown.
     */
    public boolean isMobileNoChange= false;
    /**
     * Supplies the wallet balance for the mobile-change message; may be null.
     */
    public CommonResponse commonResponse = null;
    /**
     * Must be non-null when isFromEdit is true, because resend calls onUpdateCall on it.
     */
    public ContactInfoFragment contactInfoFragment;
    /**
     * Set only by the constructors that take arguments; the no-argument constructor leaves them
     * null.
     */
    private String mobileStr;
    private String countryCode;

    /**
     * The framework uses this constructor when it recreates the fragment, so values passed to the
     * other constructors are lost then.
     */
    public OTPDialogFirebaseFragment() {
    }

    private void countDownTimer() {
        // Cancels the earlier countdown first, so a resend never leaves two timers updating the
        // same text.
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        // Runs 60,000 ms in total and ticks every 1,000 ms.
        otpTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // For example, 45,000 ms left gives 0 minutes and 45 seconds, shown as "00:45".
                String time = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                        OTPDialogFragTv_coundown_otp.setText(time);
                    }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Only after the full minute do the resend options appear again.
                OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);
                OTPDialogFragTv_coundown_otp.setText("00:00");
            }
        }.start();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Every label comes from a preference JSON key, so the texts follow whatever strings are
        // stored there.
        OTPDialogFragTvOTPVerification.setText(preferenceManager.getJSONKeyStringObject("otp_verification"));
        OTPDialogFragTVRelexWeWillAuto.setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        OTPDialogFragTvPleseEnterOTPBelow.setText(preferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
        OTPDialogFragBtn_resend_register.setText(preferenceManager.getJSONKeyStringObject("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText(preferenceManager.getJSONKeyStringObject("call_for_OTP"));
        OTPDialogFragTvOr.setText(preferenceManager.getJSONKeyStringObject("or"));
        OTPDialogFragCancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        if (isMobileNoChange) {
            OTPDialogFragTVRelexWeWillAuto.setVisibility(View.GONE);
            // The balance string must parse as a float; for example "12.50" shows the message,
            // while "0" or a null balance leaves the message view as the layout set it. A
            // non-numeric string throws.
            if (commonResponse != null && commonResponse.getAvailableBalance() != null && Float.parseFloat(commonResponse.getAvailableBalance()) > 0) {
                OTPDialogFragTvWalletMsg.setVisibility(View.VISIBLE);
                TextView textView = OTPDialogFragTvWalletMsg;
                StringBuilder sb = new StringBuilder();
                sb.append(preferenceManager.getJSONKeyStringObject("my_wallet"));
                sb.append(" : ");
                sb.append(preferenceManager.getJSONKeyStringObject(VariableBag.CURRENCY));
                sb.append(" ");
                sb.append(commonResponse.getAvailableBalance());
                sb.append("\n\n");
                sb.append(preferenceManager.getJSONKeyStringObject("wallet_transfer_msg"));
                textView.setText(sb.toString());
            }
        } else {
            // Outside the mobile-change flow the wallet text is always hidden and the
            // auto-validate hint shown.
            OTPDialogFragTvWalletMsg.setVisibility(View.GONE);
            OTPDialogFragTVRelexWeWillAuto.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.OTPDialogFragBtn_resend_register})
    @SuppressLint("SetTextI18n")
    public void OTPDialogFragBtn_resend_register() {
        // Hiding the resend row stops another request until the new countdown finishes.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        if (!isFromEdit) {
            ((LoginActivity) Objects.requireNonNull(getActivity())).callForOtp(false, "0");
        } else {
            // In the edit flow the dialog closes before the host is asked to send a new code; "0"
            // here and "1" in the call variant are passed through unchanged.
            this.dismiss();
            this.contactInfoFragment.onUpdateCall("0");
        }
        // The countdown restarts in both branches.
        countDownTimer();
    }

    @OnClick({R.id.OTPDialogFragTvBtn_call_otp})
    @SuppressLint("SetTextI18n")
    public void OTPDialogFragTvBtn_call_otp() {
        // Same steps as resend, but passes "1" instead of "0" to the host.
        OTPDialogFragLlResend.setVisibility(View.GONE);
        if (!isFromEdit) {
            ((LoginActivity) Objects.requireNonNull(getActivity())).callForOtp(false, "1");
        } else {
            this.dismiss();
            this.contactInfoFragment.onUpdateCall("1");
        }
        countDownTimer();
    }

    @OnClick({R.id.OTPDialogFragCancel_bt})
    public void iv_close() {
        // Closes the dialog and does nothing else; no verification or resend follows.
        this.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by now, so its animation style can be set here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        OTPDialogFragEt_mobile_register.setText(mobileStr);
        // Read-only, because the code was sent to this exact number.
        OTPDialogFragEt_mobile_register.setEnabled(false);
        OTPDialogFragEt_mobile_register.setFocusable(false);
        OTPDialogFragTvCountryCode.setText(this.countryCode);
        this.tools = new Tools(getActivity());
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        // The first tap sets isVerifyClick, and later taps are ignored until a failure path clears
        // it again.
        this.OTPDialogFragDone_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isVerifyClick) {
                    isVerifyClick = true;
                    validator.validate();
                }
            }
        });
        // Filling all six boxes acts as a verify tap, so it goes through the same guard.
        this.OTPDialogFragOtp_view.setOtpCompletionListener(new OnOtpCompletionListener() {
            public void onOtpCompleted(String otp) {
                OTPDialogFragDone_btn.performClick();
            }
        });
        OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify"));
        // Replaces the listener attached through @OnClick; both of them only dismiss the dialog.
        OTPDialogFragCancel_bt.setOnClickListener(v -> dismiss());
        // The first countdown starts when the dialog is shown.
        countDownTimer();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set, because requestFeature is only allowed
        // before that.
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog, container, false);
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        ButterKnife.bind(this, view);
        // Six boxes, which matches the six-character check in onValidationSucceeded.
        OTPDialogFragOtp_view.setItemCount(6);
        // Runs after binding, because setData needs the bound views and preferenceManager.
        setData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window size and a transparent background are set here, because by onStart the dialog's
        // window exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped here so ticks do not update views that have been torn down.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }

    public void onValidationFailed(List<ValidationError> errors) {
        // Errors are shown only on TextInputEditText views; others are skipped silently.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof TextInputEditText) {
                ((TextInputEditText) view).setError(message);
            }
        }
        // Cleared so the user can tap verify again.
        this.isVerifyClick = false;
    }

    @SuppressLint("SetTextI18n")
    public void onValidationSucceeded() {
        // Throws if the OTP view returns null text.
        String otp = Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString();
        // Only a full code of 6 trimmed characters passes, matching the box.
        // The untrimmed text is what gets verified.
        if (otp.trim().length() >= 6) {
            ((LoginActivity) Objects.requireNonNull(getActivity())).verifyVerificationCode(otp);
        } else {
            // Cleared so the user can retry after the toast.
            this.isVerifyClick = false;
            Tools.toast((Context) getActivity(), this.preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), 1);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setOtp(String getOtp) {
        // Fills the box and verifies directly, bypassing the validator; the completion listener is
        // held off meanwhile so a full code is not verified twice. Failures, including a null
        // activity, are printed and ignored.
        try {
            OTPDialogFragOtp_view.setOtpCompletionListener(null);
            OTPDialogFragOtp_view.setText(getOtp);
            OTPDialogFragOtp_view.setOtpCompletionListener(otp -> OTPDialogFragDone_btn.performClick());
            ((LoginActivity) Objects.requireNonNull(getActivity())).verifyVerificationCode(getOtp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the login flow; isFromEdit stays false, so resend goes to LoginActivity.
     */
    public OTPDialogFirebaseFragment(String mobileStr, String countryCode) {
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
    }

    /**
     * Used by the contact-edit flow; resend goes to contactInfoFragment.
     */
    public OTPDialogFirebaseFragment(ContactInfoFragment contactInfoFragment, String mobileStr, String countryCode, boolean isFromEdit) {
        this.contactInfoFragment = contactInfoFragment;
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.isFromEdit = isFromEdit;
    }
    /**
     * Also sets the mobile-change mode and the response that setData reads for the wallet balance.
     */
    public OTPDialogFirebaseFragment(ContactInfoFragment contactInfoFragment, String mobileStr, String countryCode, boolean isFromEdit, boolean isMobileNoChange, CommonResponse commonResponse) {
        this.contactInfoFragment = contactInfoFragment;
        this.mobileStr = mobileStr;
        this.countryCode = countryCode;
        this.isFromEdit = isFromEdit;
        this.isMobileNoChange = isMobileNoChange;
        this.commonResponse = commonResponse;
    }
}
