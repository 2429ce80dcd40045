/*
 * Signs a user in by mobile number with a one-time password. The login button checks the number
 * and calls callForOtp, which asks the society server for an OTP. On success it either starts
 * Firebase phone verification through setUpFireBaseSMS and mCallbacks, or shows OTPDialogFragment
 * and starts the SMS Retriever, whose broadcasts reach onOtpReceived through the registered
 * SmsBroadcastReceiver. On the Firebase path, a typed or auto-detected code is signed in with
 * FirebaseAuth, then callNetwork sends the verify request and LoginResponseSubscriber hands its
 * answer to the UI thread. onCodeSent fills mVerificationId and mResendToken, which must exist
 * before a code can be checked or a resend forced.
 */
package com.velvotro.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.TermAndConditions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.registration.SelectBlockRegistrationActivity;
import com.velvotro.service.OtpReceivedInterface;
import com.velvotro.service.SmsBroadcastReceiver;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivityClass implements OtpReceivedInterface {


    /**
     * One callback set is shared by sendVerificationCode and resendVerificationCode, so every
     * Firebase verification attempt reports here and overwrites the same verification id and
     * resend token.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    // getSmsCode can be null when verification completes without an SMS. In that
                    // case the credential itself is signed in.
                    String code = phoneAuthCredential.getSmsCode();
                    // With an SMS code, the code is only put into the Firebase OTP dialog and
                    // sign-in waits for that dialog. Without one, the credential is signed in at
                    // once, and the null code is later passed on to callNetwork.
                    if (code != null) {
                        otpDialogFirebaseFragment.setOtp(code);
                    } else {
                        // This loader stays up until signInWithPhoneAuthCredential stops it on
                        // failure, or the login response handling takes over on success.
                        tools.showLoading();
                        signInWithPhoneAuthCredential(phoneAuthCredential, code);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    Log.e("###@@","onVerificationFailed: "+e.getMessage());
                    // Every verification failure, including ones not caused by the code, shows the
                    // same localized "wrong_otp" text, and the exception message only goes to the
                    // log.
                    Tools.toast(LoginActivity.this,""+preferenceManager.getJSONKeyStringObject("wrong_otp"),VariableBag.ERROR);
                }


                @Override
                public void onCodeSent(@NotNull String verificationId,
                                       PhoneAuthProvider.ForceResendingToken token) {
                    // verifyVerificationCode needs this id to build a credential from a typed
                    // code. Until this callback runs, it stays null and building the credential
                    // fails into that method's catch block.
                    mVerificationId = verificationId;
                    // setUpFireBaseSMS forces a resend only once this token is non-null. Before
                    // the first onCodeSent, a repeat request starts a fresh verification instead.
                    mResendToken = token;
                    super.onCodeSent(verificationId, token);
                }
            };
    @BindView(R.id.loginActivityTxt_register)
    public TextView loginActivityTxt_register;
    @BindView(R.id.tv_initial_setup)
    public FincasysTextView tv_initial_setup;
    @BindView(R.id.loginActivityTvSelectOtherBuilding)
    public TextView loginActivityTvSelectOtherBuilding;
    @BindView(R.id.loginActivityTvSelectOtherLanguage)
    public TextView loginActivityTvSelectOtherLanguage;
    @BindView(R.id.ps_int_load)
    public ProgressBar ps_int_load;
    @BindView(R.id.loginActivityEtLoginMobile_Email)
    public AppCompatEditText loginActivityEtLoginMobile_Email;
    @BindView(R.id.loginActivityBtnLogin)
    public Button loginActivityBtnLogin;
    @BindView(R.id.loginActivityTv_society_name)
    public TextView loginActivityTv_society_name;
    @BindView(R.id.loginActivityLlSelectLanguage)
    public LinearLayout loginActivityLlSelectLanguage;
    @BindView(R.id.ch_policy)
    public CheckBox ch_policy;
    @BindView(R.id.loginActivityTvDontHaveAccount)
    public TextView loginActivityTvDontHaveAccount;
    @BindView(R.id.loginActivityByCont)
    public TextView loginActivityByCont;
    @BindView(R.id.loginActivityTvTerms1)
    public TextView loginActivityTvTerms1;
    @BindView(R.id.loginActivityLlTermsAndConditions)
    public LinearLayout loginActivityLlTermsAndConditions;
    @BindView(R.id.lin_setUp)
    public LinearLayout lin_setUp;
    @BindView(R.id.lin_login)
    public LinearLayout lin_login;
    @BindView(R.id.loginActivityCcp)
    public CountryCodePicker loginActivityCcp;
    @BindView(R.id.iv_back_icon)
    public ImageView iv_back_icon;
    /**
     * Dialog for the server-sent OTP path. onBackPressed and onOtpReceived act on it only while it
     * is non-null.
     */
    public OTPDialogFragment payBillDialogFragment;
    /**
     * Dialog for the Firebase path. The verification callbacks, verifyVerificationCode and
     * signInWithPhoneAuthCredential use it without a null check, so it must be shown before any of
     * them runs.
     */
    public OTPDialogFirebaseFragment otpDialogFirebaseFragment;
    public boolean isVerifyClick = false;
    //Varibles

    public AlertDialog.Builder builder;
    /**
     * Read from the launching intent's extras and not otherwise used in this class.
     */
    public String countryId;
    /**
     * The login button needs this value to be longer than one character, and callNetwork sends it
     * with the verify request. initCode passes the activity to the FCM token listeners.
     */
    public String tokenStr;
    /**
     * Holds the last OTP delivered by the SMS receiver, even when no OTP dialog exists to receive
     * it.
     */
    public String otp;
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    public String societyAddress;
    /**
     * Taken from the launching intent. It picks the Firebase or the server-SMS branch in
     * callForOtp and is also sent to the server in both the OTP and verify requests.
     */
    public boolean isFirebase = false;

    private FirebaseAuth mAuth;

    // string for storing our verification ID
    private String mVerificationId;

    // token for resending the verification code
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    /**
     * The number and country code are read at the moment the dialog is created. Edits made later
     * in the form do not reach an open dialog.
     */
    private void callDialog(boolean is_voice_otp, boolean is_email_otp) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        String mobileNumber = loginActivityEtLoginMobile_Email.getText().toString();
        String cCode = loginActivityCcp.getSelectedCountryCodeWithPlus();
        payBillDialogFragment = new OTPDialogFragment(mobileNumber, cCode, is_voice_otp, is_email_otp);
        payBillDialogFragment.setCancelable(false);
        // This tag must match the one onViewReady searches for, so a dialog restored after
        // recreation is picked up again.
        payBillDialogFragment.show(transaction, "PayBillDialogFragment");
    }

    /**
     * Uses the common URL and main key rather than the society's server. Only a status of exactly
     * "200" with a non-empty data list replaces the stored list as JSON, and errors are silently
     * dropped.
     */
    private void callSecurelyAppList() {


        RestCall api = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        Observable<SecurityAlertAppResponse> call = api.getSecurityAlertApp("getSecurityAlertApp", preferenceManager.getLanguageId());
        call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new Subscriber<SecurityAlertAppResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }


                    @Override
                    public void onNext(SecurityAlertAppResponse securityAlertAppResponse) {
                        // Results are observed on a new background thread, so the preference write
                        // is posted to the UI thread.
                        runOnUiThread(() -> {
                            if (securityAlertAppResponse != null) {
                                if (securityAlertAppResponse.getStatus() != null && Objects.equals(securityAlertAppResponse.getStatus(), "200")) {
                                    if (securityAlertAppResponse.getData() != null && securityAlertAppResponse.getData().size() > 0) {
                                        preferenceManager.setRiskAlertDetailslist(new Gson().toJson(securityAlertAppResponse.getData()));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main_login_new;
    }

    /**
     * Asks FCM for the device token. The activity itself is passed to the success and failure
     * listeners, and the cancel and complete listeners only log. The Retry button in
     * checkNetworkConnection calls this again.
     */
    private void initCode() {

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessListener(this))
                .addOnFailureListener(new TokenFailureListener(this))
                .addOnCanceledListener(() ->
                {
                    Log.e("@!#$", "getInstanceId failed:");
                })
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e("@!#$", "getInstanceId Complete:");
                    }
                });

    }

    /**
     * Matches sendVerificationCode except that it passes mResendToken, so Firebase sends a new SMS
     * for the same number instead of starting from scratch.
     */
    private void resendVerificationCode(String countryCode,
                                        String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void sendVerificationCode(String countryCode,
                                      String phoneNumber) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * All visible labels come from the stored localized JSON, so any key missing there shows up as
     * a missing or empty label.
     */
    private void setData() {
        tv_initial_setup.setText(preferenceManager.getJSONKeyStringObject("initial_setup"));
        loginActivityTvSelectOtherBuilding.setText(preferenceManager.getJSONKeyStringObject("select_other_society"));
        loginActivityTvSelectOtherLanguage.setText(preferenceManager.getJSONKeyStringObject("select_other_language"));
        loginActivityBtnLogin.setText(preferenceManager.getJSONKeyStringObject("Continue"));
        loginActivityTvDontHaveAccount.setText(preferenceManager.getJSONKeyStringObject("don_t_have_an_account"));
        loginActivityTxt_register.setText(preferenceManager.getJSONKeyStringObject("register_now"));
        loginActivityEtLoginMobile_Email.setHint(preferenceManager.getJSONKeyStringObject("enter_your_mobile_number"));
        loginActivityByCont.setText(preferenceManager.getJSONKeyStringObject("i_agree_to_fincasys"));
        loginActivityTvTerms1.setText(preferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));
    }

    @OnClick(R.id.loginActivityBtnLogin)
    public void loginActivityBtnLogin() {
        // Accepts 8 to 15 characters inclusive, for example "9876543" (7) is rejected and
        // "98765432" (8) passes. Only the length is checked, not whether the characters are
        // digits.
        if (loginActivityEtLoginMobile_Email.getText() != null && loginActivityEtLoginMobile_Email.getText().length() >= 8 && loginActivityEtLoginMobile_Email.getText().length() <= 15) {
            if (tokenStr != null && tokenStr.length() > 1) {
                if (ch_policy.isChecked()) {
                    // The login button always asks for the dialog and passes "0", which
                    // setUpFireBaseSMS reads as the case that may force a Firebase resend.
                    callForOtp(true, "0");
                } else {
                    Tools.toast(LoginActivity.this, preferenceManager.getJSONKeyStringObject("please_agree_to_are_user_policy_to_continue"), 1);
                    ch_policy.requestFocus();
                }

            } else {
                // Without a device token the user gets the retry dialog, and its Retry button
                // requests the token again.
                checkNetworkConnection("Token null");
            }
        } else {
            loginActivityEtLoginMobile_Email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            loginActivityEtLoginMobile_Email.requestFocus();
        }
    }

    @OnClick(R.id.loginActivityLlSelectSociety)
    public void loginActivityLlSelectSociety() {
        onBackPressed();
    }

    @OnClick(R.id.loginActivityTxt_register)
    public void loginActivityTxt_register() {

        // Opens registration for the society currently stored in preferences, passing its id,
        // name, base URL and API key. The address comes from this activity's own launch extras.
        Intent intent = new Intent(this, SelectBlockRegistrationActivity.class);
        intent.putExtra("societyId", preferenceManager.getSocietyId());
        intent.putExtra("sName", preferenceManager.getSocietyName());
        intent.putExtra("baseUrl", preferenceManager.getBaseUrl());
        intent.putExtra("apiKey", preferenceManager.getApiKey());
        intent.putExtra("isSociety", false);
        intent.putExtra("isAddMore", false);
        intent.putExtra("isAddMoreUnit", false);
        intent.putExtra("societyAddress", societyAddress);
        intent.putExtra("type", "0");
        intent.putExtra("from", "0");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Back only closes the server-OTP dialog. When no such dialog is visible, the default back
        // handling runs.
        if (payBillDialogFragment != null && payBillDialogFragment.isVisible()) {
            payBillDialogFragment.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        initCode();
        // Firebase is initialised before FirebaseAuth.getInstance is read, so mAuth is ready for
        // any later phone verification.
        FirebaseApp.initializeApp(LoginActivity.this);
        mAuth = FirebaseAuth.getInstance();

        builder = new AlertDialog.Builder(this);
        // The title is fixed English text. checkNetworkConnection only fills in the message and
        // the Retry button.
        builder.setTitle("Please check internet connection to continue");
        builder.setCancelable(false);
        Bundle extras = getIntent().getExtras();
        // Without extras, the society address, country id, Firebase flag and welcome line all keep
        // their defaults.
        if (extras != null) {
            societyAddress = extras.getString("societyAddress");
            countryId = extras.getString("countryId");
            isFirebase = extras.getBoolean("isFirebase");
            // After a rotation the framework has already restored the OTP dialog shown before it.
            payBillDialogFragment = (OTPDialogFragment) getSupportFragmentManager().findFragmentByTag("PayBillDialogFragment");

            loginActivityTv_society_name.setText(new StringBuilder().append(preferenceManager.getJSONKeyStringObject("welcome_to")).append(" ").append(extras.getString("sName")).toString());
        }

        // The policy box starts checked, so the login button's agreement check only fails if the
        // user unchecks it.
        ch_policy.setChecked(true);
        loginActivityLlTermsAndConditions.setVisibility(View.VISIBLE);
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();

        mSmsBroadcastReceiver.setOnOtpListeners(LoginActivity.this);
        loginActivityCcp.setKeyboardAutoPopOnSearch(false);
        //------------------------------------------
        IntentFilter intentFilter = new IntentFilter();

        // Listens for the SMS Retriever actions so that startSMSListener results reach
        // onOtpReceived. The receiver is unregistered in onDestroy.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(mSmsBroadcastReceiver, intentFilter);

        //-----------------------------

        setData();
        // Copies the terms text view's paint flags and adds underline, so the register link is
        // underlined with the same paint flags as the terms text.
        loginActivityTxt_register.setPaintFlags(loginActivityTvTerms1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The clickable terms text is rebuilt on each resume, so it uses the current localized
        // string.
        termsAndPrivacyPolicyTextView(loginActivityTvTerms1);
    }

    @Override
    public void onOtpReceived(String otp) {
        this.otp = otp;
        if (payBillDialogFragment != null) {
            // A code arriving before callDialog has run is kept in otp but is not pushed into any
            // dialog.
            payBillDialogFragment.setOtp(otp);
        }
    }

    @Override
    public void onOtpTimeout() {

    }

    /**
     * Starts the Play services SMS Retriever. The matching SMS arrives through the broadcast
     * receiver registered in onViewReady, and a start failure shows its message as a toast.
     */
    public void startSMSListener() {

        SmsRetrieverClient client = SmsRetriever.getClient(LoginActivity.this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            // API successfully started
        });
        task.addOnFailureListener(e -> {
            Tools.toast(LoginActivity.this, e.getMessage(), VariableBag.ERROR);
            //  Fail to start API
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped in try, so a receiver that is no longer registered only prints
        // a stack trace instead of failing destroy.
        try {
            if (mSmsBroadcastReceiver != null) {
                unregisterReceiver(mSmsBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * showDailog decides whether a code-entry dialog is opened. forgotOTP is sent to the server
     * and, when it equals "0", marks the request as one that may force a Firebase resend.
     */
    public void callForOtp(boolean showDailog, String forgotOTP) {
        Tools.log("@@", "base url: " + preferenceManager.getBaseUrl());
        tools.showLoading();

        RestCall api = getCallSociety();
        Observable<CommonResponse> call;
        call = api.getLoginOTP(preferenceManager.getSocietyId(), "user_login_new", loginActivityCcp.getSelectedCountryCodeWithPlus(), forgotOTP, loginActivityEtLoginMobile_Email.getText().toString(), isFirebase, preferenceManager.getLanguageId());

        call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonResponseSubscriber() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failed call, whatever its cause, is reported as no internet
                        // connection.
                        Tools.toast(LoginActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        Gson gson = new Gson();
                        String json = gson.toJson(commonResponse);
                        // Only status "200" continues the login. The registered user id is stored
                        // from trx_id minus its first six characters, for example "ABCDEF1234"
                        // gives "1234", and the typed mobile number is saved with it.
                        if (commonResponse != null && commonResponse.getStatus() != null && (commonResponse.getStatus().equalsIgnoreCase("200"))) {
                            preferenceManager.setRegisteredUserId(commonResponse.getTrx_id().substring(6));
                            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginActivityEtLoginMobile_Email.getText().toString());
                            if (isFirebase) {
                                setUpFireBaseSMS(showDailog, forgotOTP.equalsIgnoreCase("0"));
                            } else {
                                Tools.toast(LoginActivity.this, commonResponse.getMessage(), 2);
                                if (showDailog) {
                                    // The server answer decides whether the dialog offers voice or
                                    // email OTP options.
                                    callDialog(commonResponse.isVoiceOtp(), commonResponse.isEmailOtp());
                                    startSMSListener();
                                }
                            }
                        } else {
                            runOnUiThread(() -> {
                                // Status "2" shows a plain dialog and status "3" shows a payment
                                // alert. Any other non-200 status shows a toast, and a null
                                // response shows nothing beyond stopping the loader.
                                if (commonResponse != null && "2".equalsIgnoreCase(commonResponse.getStatus())) {
                                    Tools.customDialog(LoginActivity.this, commonResponse.getMessage(), "" + preferenceManager.getJSONKeyStringObject(VariableBag.ok), false, 0, null);
                                } else if (commonResponse != null && "3".equalsIgnoreCase(commonResponse.getStatus())) {
                                    Tools.alertDialog(preferenceManager.getJSONKeyStringObject(VariableBag.payment), commonResponse.getMessage(), preferenceManager.getJSONKeyStringObject(VariableBag.ok), VariableBag.YES, false, LoginActivity.this, 0);
                                } else if (commonResponse != null) {
                                    Tools.toast(LoginActivity.this, commonResponse.getMessage(), 1);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * The code is requested before the dialog is shown. A resend happens only when isForgot is
     * true and an earlier onCodeSent has left a resend token.
     */
    private void setUpFireBaseSMS(boolean showDailog, boolean isForgot) {

        if (isForgot && mResendToken != null) {
            String cCode = loginActivityCcp.getSelectedCountryCodeWithPlus();
            String mobileNumber = loginActivityEtLoginMobile_Email.getText().toString();
            resendVerificationCode(cCode, mobileNumber);
        } else {
            String cCode = loginActivityCcp.getSelectedCountryCodeWithPlus();
            String mobileNumber = loginActivityEtLoginMobile_Email.getText().toString();
            sendVerificationCode(cCode, mobileNumber);
        }

        if (showDailog) {
            otpDialogFirebaseFragment = new OTPDialogFirebaseFragment(loginActivityEtLoginMobile_Email.getText().toString(), loginActivityCcp.getSelectedCountryCodeWithPlus());
            otpDialogFirebaseFragment.show(getSupportFragmentManager(), "otp_dialog");
            otpDialogFirebaseFragment.setCancelable(false);
        }
    }

    /**
     * Builds and shows a fresh dialog from the shared builder each time, with Retry requesting the
     * FCM token again. Without a builder the token is requested straight away.
     */
    public void checkNetworkConnection(String msg) {

        if (builder != null) {
            builder.setMessage(msg);
            builder.setPositiveButton("Retry", (dialog, which) -> initCode());
            AlertDialog alertDialog = builder.create();
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            } else {
                alertDialog.show();
            }
        } else {
            initCode();
        }


    }

    /**
     * Sends the final verify request with the number, country code, device token, platform and
     * code. The security app list request is started right after, without waiting for the login
     * answer.
     */
    public void callNetwork(String code) {
        tools.showLoading();

        RestCall api = getCallSociety();

        Observable<LoginResponse> call;

        call = api.getLogin(preferenceManager.getSocietyId(), "user_verify_new_country", loginActivityEtLoginMobile_Email.getText().toString(), loginActivityCcp.getSelectedCountryCodeWithPlus(), tokenStr, "android", code, isFirebase, preferenceManager.getLanguageId());


        // Results come back on a new thread, and LoginResponseSubscriber posts its work to the UI
        // thread through its runnables.
        call.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.newThread())


                .subscribe(new LoginResponseSubscriber(this));

        callSecurelyAppList();

    }

    /**
     * The text holds only the localized terms string, so the span runs from 0 to its full length.
     * For a 30-character string, start is 30 minus 30, which is 0, and end is 30.
     */
    private void termsAndPrivacyPolicyTextView(TextView textView) {
        if (textView != null) {
            SpannableStringBuilder spanTxt = new SpannableStringBuilder();

            spanTxt.append(preferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));

            spanTxt.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setUnderlineText(true);
                    ds.setFakeBoldText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(LoginActivity.this, TermAndConditions.class));
                }
            }, spanTxt.length() - preferenceManager.getJSONKeyStringObject("terms_conditions_privacy").length(), spanTxt.length(), 0);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Builds a credential from the stored verification id and the typed code. Any exception from
     * that or from starting sign-in stops the loader, unlocks the dialog's verify flag and shows
     * the exception text.
     */
    public void verifyVerificationCode(String code) {
        //creating the credential
        tools.showLoading();
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential, code);
        } catch (Exception e) {
            e.printStackTrace();
            tools.stopLoading();
            otpDialogFirebaseFragment.isVerifyClick = false;
            Toast.makeText(LoginActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

        }

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential, String code) {
        // inside this method we are checking if
        // the code entered is correct or not.

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(LoginActivity.this, task -> {
                    // On success the Firebase dialog is closed and the server login starts with
                    // the same code. The loader is left running for callNetwork, which shows it
                    // again.
                    if (task.isSuccessful()) {
                        // if the code is correct and the task is successful
                        // we are sending our user to new activity.
                        otpDialogFirebaseFragment.dismiss();
                        callNetwork(code);
                    } else {
                        // if the code is not correct then we are
                        // displaying an error message to the user.
                        Tools.toast(LoginActivity.this, "" + task.getException().getMessage(), VariableBag.ERROR);
                        tools.stopLoading();
                        // Clearing the flag lets the user press verify again after a wrong code.
                        otpDialogFirebaseFragment.isVerifyClick = false;

                    }
                }).addOnFailureListener(LoginActivity.this, e -> {
            // Also stops the loader when the sign-in task fails. The complete listener above
            // handles the same failure too.
            tools.stopLoading();
        });
    }

    /**
     * The login answer: on the UI thread, LoginSuccessRunnable saves the session and opens the next screen; a failed
     * call stops the loader and unlocks the OTP dialog.
     */
    public static class LoginResponseSubscriber extends Subscriber<LoginResponse> {
        /**
         * Holds the activity so the runnables can post to its UI thread and use its state.
         */
        public final LoginActivity activity;

        public LoginResponseSubscriber(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors are moved to the UI thread before the loader is touched, because this
            // subscriber runs on a background thread.
            activity.runOnUiThread(new StopLoadingErrorRunnable(this, e));
        }

        @Override
        public void onNext(LoginResponse loginResponse) {
            activity.runOnUiThread(new LoginSuccessRunnable(this, loginResponse));
        }
    }

    /** The OTP request's subscriber, under the name its split-out ToastResponseRunnable uses. */
    public abstract class CommonResponseSubscriber extends Subscriber<CommonResponse> {
        /**
         * Set to the enclosing activity when an instance is created, so the runnables split out
         * from it can reach the activity through this field.
         */
        public final LoginActivity activity = LoginActivity.this;
    }
}
