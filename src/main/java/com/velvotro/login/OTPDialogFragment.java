/*
 * Shows a full-screen dialog where the user enters a code into a six-item OtpView, then passes
 * that code to ContactInfoFragment.verifyOtp when a contact info screen is attached, or to
 * LoginActivity.callNetwork otherwise. The mobile, country code and the two resend-option flags
 * live both in fields and in the arguments bundle. When the framework recreates the dialog through
 * the empty constructor, onCreateView restores them from that bundle. onCreateView binds the
 * views, fills their texts from PreferenceManager keys and starts a 30-second countdown. When the
 * countdown ends, the resend row appears; a resend either restarts the countdown or, in the
 * contact info case, dismisses the dialog and hands over to that screen.
 */
package com.velvotro.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;
import com.velvotro.NewProfile.ContactInfoFragment;
import com.velvotro.R;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The OTP the server sent for login: typed (or filled in by the SMS listener) and verified through
 * LoginActivity.callNetwork. After the countdown the code can be sent again, by call or by email where the server
 * offers them.
 */
public class OTPDialogFragment extends DialogFragment {
    /**
     * These public view fields are assigned when ButterKnife.bind runs in onCreateView; before
     * that they are null.
     */
    public TextView OTPDialogFragTv_coundown_otp;
    public AppCompatTextView OTPDialogFragBtn_resend_register;
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;
    public AppCompatTextView OTPDialogFragTvBtn_email_otp;
    public TextInputEditText OTPDialogFragEt_mobile_register;
    public ImageView OTPDialogFragIv_truemobile_register;
    public TextView OTPDialogFragTvCountryCode;
    public Button OTPDialogFragDone_btn;
    public Button OTPDialogFragCancel_bt;
    public OtpView OTPDialogFragOtp_view;
    public LinearLayout OTPDialogFragLlResend;
    public TextView OTPDialogFragTvOTPVerification;
    public TextView OTPDialogFragTVRelexWeWillAuto;
    public TextView OTPDialogFragTvPleseEnterOTPBelow;
    public TextView OTPDialogFragTvWalletMsg;
    public AppCompatTextView OTPDialogFragTvOr;
    public LinearLayout lin_email_otp;
    public LinearLayout lin_call_otp;
    public LinearLayout lin_top_view;

    /**
     * Set while a typed code is being verified, so a second tap does not send it again.
     */
    public boolean isVerifyClick = false;
    /**
     * Set by the argument constructor, or read back from the arguments in onCreateView for a
     * recreated dialog.
     */
    private String mobileStr;
    private String countryCode;
    /**
     * Whether the call and email alternatives are shown once the countdown ends.
     */
    private boolean is_voice_otp;
    private boolean is_email_otp;
    private PreferenceManager preferenceManager;
    /**
     * The latest countdown started; cancelled in onDestroyView.
     */
    private CountDownTimer otpTimer;
    /**
     * Set when the code confirms a new mobile on the contact info screen instead of a login.
     */
    private ContactInfoFragment contactInfoFragment;

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // values back from the arguments.
    public OTPDialogFragment() {
    }

    /**
     * Contact info variant: voice resend is offered, email is not. The screen itself is not put in
     * the bundle; onCreateView finds it again as the parent fragment.
     */
    public OTPDialogFragment(ContactInfoFragment contactInfoFragment, String mobile, String countryCode) {
        this(mobile, countryCode, true, false);
        this.contactInfoFragment = contactInfoFragment;
    }

    /**
     * Each value goes both into fields, for immediate use, and into the arguments bundle, which
     * the framework keeps when it recreates the fragment.
     */
    public OTPDialogFragment(String mobile, String countryCode, boolean is_voice_otp, boolean is_email_otp) {
        this.mobileStr = mobile;
        this.countryCode = countryCode;
        this.is_voice_otp = is_voice_otp;
        this.is_email_otp = is_email_otp;
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("countryCode", countryCode);
        bundle.putBoolean("is_voice_otp", is_voice_otp);
        bundle.putBoolean("is_email_otp", is_email_otp);
        setArguments(bundle);
    }

    /**
     * requestFeature has to be called before the window gets its content, so the title bar is
     * removed as the dialog is created.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog, container, false);
        // mobileStr is null only when the empty constructor was used, which is the recreation
        // case; the argument constructor has already set it.
        if (mobileStr == null && getArguments() != null) {
            mobileStr = getArguments().getString("mobile");
            countryCode = getArguments().getString("countryCode");
            is_voice_otp = getArguments().getBoolean("is_voice_otp");
            is_email_otp = getArguments().getBoolean("is_email_otp");
        }
        // The contact info screen shows this dialog as its child, so a recreated one finds it again there.
        if (contactInfoFragment == null && getParentFragment() instanceof ContactInfoFragment) {
            contactInfoFragment = (ContactInfoFragment) getParentFragment();
            contactInfoFragment.payBillDialogFragment = this;
        }
        // PreferenceManager supplies every label text below by key.
        preferenceManager = new PreferenceManager(requireActivity());
        ButterKnife.bind(this, view);
        // Six boxes for the code, while verify accepts any entry longer than three characters
        // after trimming.
        OTPDialogFragOtp_view.setItemCount(6);
        OTPDialogFragTvOTPVerification.setText(preferenceManager.getJSONKeyStringObject("otp_verification"));
        OTPDialogFragTVRelexWeWillAuto.setText(preferenceManager.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        OTPDialogFragTvPleseEnterOTPBelow.setText(preferenceManager.getJSONKeyStringObject("please_enter_OTP_below"));
        OTPDialogFragBtn_resend_register.setText(preferenceManager.getJSONKeyStringObject("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText(preferenceManager.getJSONKeyStringObject("call_for_OTP"));
        OTPDialogFragTvBtn_email_otp.setText(preferenceManager.getJSONKeyStringObject("email_for_OTP"));
        OTPDialogFragTvOr.setText(preferenceManager.getJSONKeyStringObject("or"));
        OTPDialogFragCancel_bt.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify"));
        // The number is shown for reference only and cannot be edited.
        OTPDialogFragEt_mobile_register.setText(mobileStr);
        OTPDialogFragEt_mobile_register.setEnabled(false);
        OTPDialogFragTvCountryCode.setText(countryCode);
        OTPDialogFragDone_btn.setOnClickListener(v -> verify());
        // Filling the last box clicks Verify, so a complete code is verified without a tap; the
        // isVerifyClick guard stops a repeat send.
        OTPDialogFragOtp_view.setOtpCompletionListener(otp -> OTPDialogFragDone_btn.performClick());
        // The first countdown starts as soon as the view exists; the resend row stays as the
        // layout has it until onFinish.
        countDownTimer();
        return view;
    }

    /**
     * Stretched to the whole screen with a transparent window background, so what is drawn comes
     * from the layout, not a default dialog frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is destroyed, since onTick and onFinish write to view fields.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * 30 s before the code may be sent again; then resend, and call or email where offered.
     */
    private void countDownTimer() {
        // 30000 ms with 1000 ms ticks. Example: with 25400 ms left, minutes are 0 and seconds 25,
        // shown as 00:25.
        otpTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                OTPDialogFragTv_coundown_otp.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            // Sets 00:00 explicitly, then shows the resend row and only the alternative channels
            // the two flags allow.
            public void onFinish() {
                OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);
                lin_call_otp.setVisibility(is_voice_otp ? View.VISIBLE : View.GONE);
                lin_email_otp.setVisibility(is_email_otp ? View.VISIBLE : View.GONE);
                OTPDialogFragTv_coundown_otp.setText("00:00");
            }
        }.start();
    }

    private void verify() {
        // requireNonNull throws only if the OtpView has no text object at all; an empty entry has
        // length 0 and falls through to the toast.
        String otp = Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString();
        // More than three characters after trimming counts as enough. For example, "1234" goes on,
        // while " 12 " trims to length 2 and gets the toast.
        if (otp.trim().length() > 3) {
            // Once set, isVerifyClick and the disabled button can only be reset from outside this
            // class, since the field is public.
            if (!isVerifyClick) {
                isVerifyClick = true;
                OTPDialogFragDone_btn.setEnabled(false);
                // A contact info dialog verifies through that screen; otherwise the host activity
                // must be a LoginActivity, or the cast throws.
                if (contactInfoFragment != null) {
                    contactInfoFragment.verifyOtp(otp);
                } else {
                    ((LoginActivity) requireActivity()).callNetwork(otp);
                }
            }
        } else {
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("enter_valid_OTP"), 1);
        }
    }

    /**
     * The code the SMS listener read: filled in and verified.
     */
    public void setOtp(String otp) {
        OTPDialogFragOtp_view.setText(otp);
        OTPDialogFragDone_btn.performClick();
    }

    /**
     * The three resend handlers differ only in the string passed to resend.
     */
    public void OTPDialogFragBtn_resend_register() {
        resend("0");
    }

    public void OTPDialogFragTvBtn_call_otp() {
        resend("1");
    }

    public void OTPDialogFragTvBtn_email_otp() {
        resend("2");
    }

    /**
     * Hides the resend row first, so it cannot be tapped again until the next countdown ends. In
     * the contact info case the dialog is dismissed before that screen handles the resend, and no
     * new countdown starts here. In the login case LoginActivity.callForOtp is called with false
     * and the method string, and the countdown restarts.
     */
    private void resend(String how) {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        if (contactInfoFragment != null) {
            dismiss();
            contactInfoFragment.onUpdateCall(how);
            return;
        }
        ((LoginActivity) requireActivity()).callForOtp(false, how);
        countDownTimer();
    }

    /**
     * Closes the dialog; the countdown is stopped by onDestroyView as the view goes.
     */
    public void iv_close() {
        dismiss();
    }
}
