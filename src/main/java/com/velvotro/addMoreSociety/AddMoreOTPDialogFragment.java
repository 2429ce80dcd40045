/*
 * Shows a full-screen dialog where the user types a six-cell one-time code for a mobile number
 * shown read-only, then hands the code to the host AddMoreLoginActivity. The constructor's values
 * are read back from the arguments in onCreate. onCreateView builds the preference managers, binds
 * views with ButterKnife and fills the labels. onActivityCreated wires Done and Cancel and starts
 * a 30-second countdown. A completed code or a Done tap runs Saripaar validation; on success the
 * code goes to verifyVerificationCode when isFirebase is set, otherwise to callNetwork. When the
 * countdown ends, the resend options appear, and tapping one asks the host for a new code and
 * restarts the countdown.
 */
package com.velvotro.addMoreSociety;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mukesh.OtpView;
import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own Saripaar listener, so validate() on Done ends in onValidationFailed or
 * onValidationSucceeded. The host must be an AddMoreLoginActivity, because every callback casts
 * getActivity() to it.
 */
public class AddMoreOTPDialogFragment extends DialogFragment implements Validator.ValidationListener {

   
    @BindView(R.id.OTPDialogFragTvBtn_call_otp)
    public AppCompatTextView OTPDialogFragTvBtn_call_otp;

    @BindView(R.id.OTPDialogFragTv_coundown_otp)
    public TextView OTPDialogFragTv_coundown_otp;

    @BindView(R.id.OTPDialogFragTvCountryCode)
    public TextView OTPDialogFragTvCountryCode;
    @BindView(R.id.OTPDialogFragBtn_resend_register)
    public AppCompatTextView OTPDialogFragBtn_resend_register;
    @BindView(R.id.OTPDialogFragLlResend)
    public LinearLayout OTPDialogFragLlResend;
    /**
     * Saripaar requires this pre-filled, disabled field to hold 8 to 10 characters. A 7-digit
     * number fails validation, so no code is submitted however many cells are filled.
     */
    @BindView(R.id.OTPDialogFragEt_mobile_register)
    @Length(max = 10, min = 8, message = "Enter valid mobile number")
    public TextInputEditText OTPDialogFragEt_mobile_register;
    @BindView(R.id.OTPDialogFragIv_truemobile_register)
    public ImageView OTPDialogFragIv_truemobile_register;
    @BindView(R.id.OTPDialogFragDone_btn)
    public Button OTPDialogFragDone_btn;
    @BindView(R.id.OTPDialogFragCancel_bt)
    public Button OTPDialogFragCancel_bt;
    @BindView(R.id.OTPDialogFragOtp_view)
    public OtpView OTPDialogFragOtp_view;
    @BindView(R.id.OTPDialogFragTvOTPVerification)
    public TextView OTPDialogFragTvOTPVerification;
    @BindView(R.id.OTPDialogFragTVRelexWeWillAuto)
    public TextView OTPDialogFragTVRelexWeWillAuto;
    @BindView(R.id.OTPDialogFragTvPleseEnterOTPBelow)
    public TextView OTPDialogFragTvPleseEnterOTPBelow;
    @BindView(R.id.OTPDialogFragTvOr)
    public AppCompatTextView OTPDialogFragTvOr;
    @BindView(R.id.lin_email_otp)
    public LinearLayout lin_email_otp;

    /**
     * Hides the resend row, asks the host for a new code with mode "0", then restarts the
     * countdown; the row comes back only in the timer's onFinish. Throws if the fragment is
     * detached, and the cast fails unless the host is AddMoreLoginActivity.
     */
    @OnClick(R.id.OTPDialogFragBtn_resend_register)
    @SuppressLint("NonConstantResourceId")
    public void Btn_resend_register() {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((AddMoreLoginActivity) (getActivity())).callForOtp(false,"0");
        countDownTimer();
    }

    /**
     * Same steps as the resend handler, but passes mode "1" to callForOtp.
     */
    @OnClick(R.id.OTPDialogFragTvBtn_call_otp)
    @SuppressLint("NonConstantResourceId")
    public void OTPDialogFragTvBtn_call_otp() {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((AddMoreLoginActivity) (getActivity())).callForOtp(false,"1");
        countDownTimer();

    }

    /**
     * Same steps again, with mode "2".
     */
    @OnClick(R.id.OTPDialogFragTvBtn_email_otp)
    @SuppressLint("NonConstantResourceId")
    public void OTPDialogFragTvBtn_email_otp() {
        OTPDialogFragLlResend.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((AddMoreLoginActivity) (getActivity())).callForOtp(false,"2");
        countDownTimer();
    }

    @BindView(R.id.OTPDialogFragTvBtn_email_otp)
    public AppCompatTextView OTPDialogFragTvBtn_email_otp;
    @BindView(R.id.lin_call_otp)
    public LinearLayout lin_call_otp;

    /**
     * Set by the constructor and set again from the arguments bundle in onCreate.
     */
    private String mobileStr;
    private String countryCode;
    /**
     * Chooses the submit path: true sends the code with the mobile number to
     * verifyVerificationCode, false sends only the code to callNetwork. When true, onFinish also
     * leaves the email and call rows untouched.
     */
    private boolean isFirebase;
    /**
     * Decide after each countdown whether the call and email rows are shown; read only when
     * isFirebase is false.
     */
    public boolean is_voice_otp=false;
    public boolean is_email_otp=false;

    private Validator validator;
    private Tools tools;
    /**
     * The running countdown, replaced on each restart and cancelled in onDestroyView.
     */
    private CountDownTimer otpTimer;
    private AddMorePreferenceManager preferenceManager;
    /**
     * Supplies the localized label texts, looked up by JSON key.
     */
    public PreferenceManager preferenceManagerOriginal;
    private RestCall call;

    /**
     * Empty constructor so the framework can recreate the fragment, which then depends on the
     * arguments bundle read in onCreate.
     */
    public AddMoreOTPDialogFragment() {
    }

    /**
     * Keeps the values in fields and also in the arguments bundle, the copy that survives
     * recreation.
     */
    public AddMoreOTPDialogFragment(String mobile, String countryCode, boolean isFirebase, boolean is_voice_otp, boolean is_email_otp) {
        this.mobileStr = mobile;
        this.countryCode = countryCode;
        this.isFirebase = isFirebase;
        this.is_voice_otp=is_voice_otp;
        this.is_email_otp=is_email_otp;
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putString("countryCode", countryCode);
        args.putBoolean("isFirebase", isFirebase);
        args.putBoolean("is_voice_otp", is_voice_otp);
        args.putBoolean("is_email_otp", is_email_otp);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the framework recreated after a rotation has only its arguments.
        mobileStr = requireArguments().getString("mobile");
        countryCode = requireArguments().getString("countryCode");
        isFirebase = requireArguments().getBoolean("isFirebase");
        is_voice_otp = requireArguments().getBoolean("is_voice_otp");
        is_email_otp = requireArguments().getBoolean("is_email_otp");
    }

    /**
     * Starts a 30-second countdown that ticks each second and stores it in otpTimer.
     */
    private void countDownTimer() {

        otpTimer = new CountDownTimer(30000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss; for example 25400 ms gives 0 minutes and 25
                // seconds, so "00:25".
                @SuppressLint("DefaultLocale") String hms = String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                OTPDialogFragTv_coundown_otp.setText(hms);
            }

            @SuppressLint({"RestrictedApi", "HardwareIds"})
            public void onFinish() {
                // Shows the resend row again. Without Firebase, the email and call rows follow
                // is_email_otp and is_voice_otp; with Firebase they keep their current visibility.
                OTPDialogFragIv_truemobile_register.setVisibility(View.VISIBLE);
                OTPDialogFragLlResend.setVisibility(View.VISIBLE);

                if(!isFirebase)
                {
                    if(is_email_otp)
                    {
                        lin_email_otp.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lin_email_otp.setVisibility(View.GONE);
                    }

                    if(is_voice_otp)
                    {
                        lin_call_otp.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lin_call_otp.setVisibility(View.GONE);
                    }
                }

                // onTick is not called at zero, so the final 00:00 is written here.
                OTPDialogFragTv_coundown_otp.setText("00:00");
            }

        }.start();
    }

    /**
     * Sets each label from a JSON key through preferenceManagerOriginal. Must run after
     * ButterKnife.bind, because it writes to the bound views.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        OTPDialogFragTvOTPVerification.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("otp_verification"));
        OTPDialogFragTVRelexWeWillAuto.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("relax_we_will_automatically_validate_otp"));
        OTPDialogFragTvPleseEnterOTPBelow.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("please_enter_OTP_below"));
        OTPDialogFragBtn_resend_register.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("resend_code"));
        OTPDialogFragTvBtn_call_otp.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("call_for_OTP"));
        OTPDialogFragTvBtn_email_otp.setText(preferenceManagerOriginal.getJSONKeyStringObject("email_for_OTP"));
        OTPDialogFragTvOr.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("or"));
        OTPDialogFragCancel_bt.setText("" + preferenceManagerOriginal.getJSONKeyStringObject("cancel"));
    }

    /**
     * Runs after onCreateView, so the bound views, preferenceManagerOriginal and the dialog
     * already exist here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        OTPDialogFragEt_mobile_register.setText(mobileStr);
        // The number is shown but can't be edited or focused; the validator is its only check.
        OTPDialogFragEt_mobile_register.setEnabled(false);
        OTPDialogFragEt_mobile_register.setFocusable(false);

        tools = new Tools(getActivity());

        OTPDialogFragTvCountryCode.setText(countryCode);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Done never submits directly: it validates first, and onValidationSucceeded does the
        // submitting.
        OTPDialogFragDone_btn.setOnClickListener(view ->validator.validate());

        // Filling the last of the six cells presses Done, so a complete code starts validation
        // without a tap.
        OTPDialogFragOtp_view.setOtpCompletionListener(otp -> OTPDialogFragDone_btn.performClick());
        OTPDialogFragDone_btn.setText(""+preferenceManagerOriginal.getJSONKeyStringObject("verify"));
        OTPDialogFragCancel_bt.setOnClickListener(view -> dismiss());
        countDownTimer();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog, container, false);

        // The preference managers are built before binding because setData, called below, reads
        // labels from preferenceManagerOriginal, and the service needs the base URL and API key.
        Objects.requireNonNull(getActivity());
                preferenceManager = new AddMorePreferenceManager((Context) getActivity());
        Objects.requireNonNull(getActivity());
                preferenceManagerOriginal = new PreferenceManager((Context) getActivity());

        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey());
        // Must come before setItemCount and setData, which both use the bound fields.
        ButterKnife.bind(this, view);
        OTPDialogFragOtp_view.setItemCount(6);

        setData();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // getDialog() can be null when the fragment is not shown as a dialog, hence the check;
        // otherwise the window is stretched to fill the screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            GeneratedOutlineSupport.setWindowBackgroundColor(0, dialog.getWindow());
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onTick and onFinish don't write to views of the destroyed layout.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only TextInputEditText views show the message as an error; a failure on any other view
        // is passed over with no feedback.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof TextInputEditText) {
                ((TextInputEditText) view).setError(message);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onValidationSucceeded() {
        // Throws if the OTP view has no text. The check then needs more than 3 characters after
        // trimming: "1234" is sent, while "123" shows the enter_valid_OTP toast.
        String otp = Objects.requireNonNull(OTPDialogFragOtp_view.getText()).toString();
        if (otp.trim().length() > 3) {
            if (isFirebase) {
                Objects.requireNonNull(getActivity());
                ((AddMoreLoginActivity) (getActivity())).verifyVerificationCode(mobileStr, otp);
            } else {
                Objects.requireNonNull(getActivity());
                ((AddMoreLoginActivity) (getActivity())).callNetwork(otp);
            }

        } else {
            Tools.toast(getActivity(), ""+preferenceManagerOriginal.getJSONKeyStringObject("enter_valid_OTP"), 1);
        }
    }

    /**
     * Fills the cells with a code supplied from outside and submits it at once, without the
     * validator or the length check. Any exception is printed and not rethrown.
     */
    @SuppressLint("SetTextI18n")
    public void setOtp(String otp) {
        try {
            // A full code would fire the completion listener and be submitted a second time, so the
            // listener is held off while the box is filled and the code is submitted once below.
            OTPDialogFragOtp_view.setOtpCompletionListener(null);
            OTPDialogFragOtp_view.setText(otp);
            OTPDialogFragOtp_view.setOtpCompletionListener(code -> OTPDialogFragDone_btn.performClick());
            if (isFirebase) {
                Objects.requireNonNull(getActivity());
                ((AddMoreLoginActivity) (getActivity())).verifyVerificationCode(mobileStr, otp);
            } else {
                Objects.requireNonNull(getActivity());
                ((AddMoreLoginActivity) (getActivity())).callNetwork(otp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
