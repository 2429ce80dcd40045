/*
 * Signs a user into one more society by mobile number: the login button checks the number,
 * callForOtp asks the added society's server for an OTP, and the code then comes either from
 * Firebase phone verification or from the server's own SMS, which the SMS Retriever receiver reads
 * or the user types into an OTP dialog. The Firebase callbacks keep the verification id and resend
 * token in fields that verifyVerificationCode and the resend path read later. Once a code is
 * accepted, callNetwork posts it with the push token, and LoginSubscriber hands the answer back on
 * the UI thread. The isFirebase extra read in onCreate picks the path. The REST client and society
 * id come from AddMorePreferenceManager, while the language and labels come from
 * PreferenceManager.
 */
package com.velvotro.addMoreSociety;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.TermAndConditions;
import com.velvotro.contryCodePicker.CountryCodePicker;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.registration.SelectBlockRegistrationActivity;
import com.velvotro.service.OtpReceivedInterface;
import com.velvotro.service.SmsBroadcastReceiver;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The GoogleApiClient callbacks are needed by enableAutoManage in onCreate and are left empty
 * here; OtpReceivedInterface lets SmsBroadcastReceiver pass a read code back through
 * onOtpReceived.
 */
public class AddMoreLoginActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OtpReceivedInterface {
    @BindView(R.id.loginActivityCcp)
    public
    CountryCodePicker loginActivityCcp;
    @BindView(R.id.lin_setUp)
    public LinearLayout lin_setUp;
    @BindView(R.id.loginActivityEtLoginMobile_Email)
    public
    EditText loginActivityEtLoginMobile_Email;
    @BindView(R.id.lin_login)
    public LinearLayout lin_login;
    @BindView(R.id.loginActivityTvSelectOtherBuilding)
    public
    TextView loginActivityTvSelectOtherBuilding;
    @BindView(R.id.loginActivityBtnLogin)
    public
    Button loginActivityBtnLogin;
    @BindView(R.id.loginActivityTvDontHaveAccount)
    public
    TextView loginActivityTvDontHaveAccount;
    @BindView(R.id.loginActivityTxt_register)
    public
    TextView loginActivityTxt_register;
    @BindView(R.id.loginActivityTvTerms1)

    public  TextView loginActivityTvTerms1;
    @BindView(R.id.loginActivityLlTermsAndConditions)
    public
    LinearLayout loginActivityLlTermsAndConditions;
    @BindView(R.id.loginActivityByCont)
    public TextView loginActivityByCont;
    @BindView(R.id.loginActivityTv_society_name)
    public TextView loginActivityTv_society_name;
    /**
     * Set in onCodeSent; while it is null, setUpFireBaseSMS sends a fresh verification instead of
     * a resend.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Verification id from onCodeSent, paired with the typed code in verifyVerificationCode; it
     * stays null until Firebase reports a sent code.
     */
    private String mVerificationId;
    /**
     * Read from the launching intent in onCreate; it picks Firebase verification over the
     * server-sent OTP, is sent with both the OTP request and the login, and picks the dialog tag
     * that is looked up after recreation.
     */
    public boolean isFirebase=false;

    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    public GoogleApiClient mGoogleApiClient;
    public RestCall call;
    public Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * tokenStr is the push token sent with the login in callNetwork; initCode fills it from
     * preferences when one is stored, otherwise it is left to TokenSuccessListener.
     */
    public String tokenStr, otp;
    /**
     * The OTP dialog currently shown; a new one is built on each OTP request that asks for a view,
     * it is restored by tag in onCreate, and onOtpReceived and the Firebase auto-retrieval
     * callback write codes into it.
     */
    public AddMoreOTPDialogFragment payBillDialogFragment;
    private FirebaseAuth mAuth;
    public boolean isSociety=false;
    /**
     * Holds the society being added: its id, base URL, API key and name feed the REST client and
     * the server calls made here.
     */
    public AddMorePreferenceManager addMorePreferenceManager;

    /**
     * Shows the server-OTP dialog under the tag "PayBillDialogFragment", the tag onCreate looks up
     * when isFirebase is false; the voice and email flags come from the OTP response, and
     * setCancelable(false) keeps the back key and outside touches from dismissing it.
     */
    private void callDialog(boolean is_voice,boolean is_email_otp) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        payBillDialogFragment = new AddMoreOTPDialogFragment(loginActivityEtLoginMobile_Email.getText().toString(),
                loginActivityCcp.getSelectedCountryCodeWithPlus(),isFirebase,is_voice,is_email_otp);
        payBillDialogFragment.setCancelable(false);
        payBillDialogFragment.show(transaction, "PayBillDialogFragment");
    }

    /**
     * Loads the slider for the society and block stored in PreferenceManager, caches it in Paper
     * under "sliderResponse", then opens DashBoardActivity; on error the dashboard still opens,
     * only without a new cache. Results arrive on a new background thread, so both paths switch to
     * the UI thread before touching the loader or starting an activity.
     */
    final void getBannerSociety() {
        this.call.getSliderData("getSlider", this.preferenceManager.getSocietyId(),
                this.preferenceManager.getBlockId(), this.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                AddMoreLoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        AddMoreLoginActivity.this.tools.stopLoading();
                        Intent intent = new Intent(AddMoreLoginActivity.this, DashBoardActivity.class);
                        intent.setFlags(67141632);
                        AddMoreLoginActivity.this.startActivity(intent);
                    }
                });
            }

            public void onNext(Object o) {
                SliderResponse sliderResponse = (SliderResponse) o;
                AddMoreLoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new Gson().toJson(sliderResponse);
                        Paper.book().write("sliderResponse", sliderResponse);
                        AddMoreLoginActivity.this.tools.stopLoading();
                        Intent intent = new Intent(AddMoreLoginActivity.this, DashBoardActivity.class);
                        intent.setFlags(67141632);
                        AddMoreLoginActivity.this.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * A stored token shorter than ten characters after trimming counts as missing, so a new push
     * token is requested from Firebase Messaging and handed to TokenSuccessListener; the failure,
     * cancel and complete listeners do nothing. Example: a stored "abc" (3 characters) starts the
     * fetch, while a full stored token is copied into tokenStr at once.
     */
    private void initCode() {
        AddMoreLoginActivity.this.loginActivityTxt_register.setPaintFlags(loginActivityTvTerms1.getPaintFlags() | 8);
        if (AddMoreLoginActivity.this.preferenceManager.getKeyValueString("token").trim().length() < 10) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessListener(this)).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                }
            }).addOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                }
            });
        } else {
            AddMoreLoginActivity.this.tokenStr = AddMoreLoginActivity.this.preferenceManager.getKeyValueString("token");
        }
    }

    /**
     * Sends the same request as sendVerificationCode plus the resend token from onCodeSent. The
     * number is the picker's code with a plus followed by the typed digits, so "+91" and
     * "9876543210" give "+919876543210".
     */
    private void resendVerificationCode(String cCode, String number) {
        String mobileNumber = cCode+number;
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(mAuth).setPhoneNumber(mobileNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(AddMoreLoginActivity.this)                 // Activity (for callback binding)
                .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                .setForceResendingToken(mResendToken)     // ForceResendingToken from callbacks
                .build());

    }

    private void sendVerificationCode(String cCode,String number) {

        String mobileNumber = cCode+number;

        // The 60-second timeout bounds automatic SMS retrieval; results come back through
        // mCallbacks, bound to this activity.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(mobileNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(AddMoreLoginActivity.this)                 // Activity (for callback binding)
                .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                .build());
    }

    /**
     * Fills the labels and the hint from translated strings in PreferenceManager; the plain terms
     * text set here is replaced in onResume by the clickable version, since onResume runs after
     * onCreate.
     */
    private void setData() {

        loginActivityTvSelectOtherBuilding.setText(preferenceManager.getJSONKeyStringObject("select_other_society"));
        loginActivityBtnLogin.setText(preferenceManager.getJSONKeyStringObject("Continue"));
        loginActivityTvDontHaveAccount.setText(preferenceManager.getJSONKeyStringObject("don_t_have_an_account"));
        loginActivityTxt_register.setText(preferenceManager.getJSONKeyStringObject("register_now"));
        loginActivityEtLoginMobile_Email.setHint(preferenceManager.getJSONKeyStringObject("enter_your_mobile_number"));
        loginActivityTvTerms1.setText(preferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));
        loginActivityByCont.setText(preferenceManager.getJSONKeyStringObject("i_agree_to_fincasys"));

    }

    /**
     * Starts Firebase verification for the current number: it resends only when the caller marks a
     * resend and a token from an earlier onCodeSent exists, and otherwise sends afresh. Example:
     * the first Continue press arrives with isResend true but mResendToken null, so
     * sendVerificationCode runs; a later press after onCodeSent resends with the token.
     */
    private void setUpFireBaseSMS(boolean isView, boolean isResend) {
        if(isResend && mResendToken!=null){
            resendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(),
                    loginActivityEtLoginMobile_Email.getText().toString());
        }else{
            sendVerificationCode(loginActivityCcp.getSelectedCountryCodeWithPlus(),
                    loginActivityEtLoginMobile_Email.getText().toString());
        }

        if(isView){

            // Uses the tag "otp_dialog", which onCreate looks up when isFirebase is true.
            payBillDialogFragment = new AddMoreOTPDialogFragment(loginActivityEtLoginMobile_Email.getText().toString(),
                    loginActivityCcp.getSelectedCountryCodeWithPlus(),isFirebase,false,false);
            payBillDialogFragment.show(getSupportFragmentManager(), "otp_dialog");
            payBillDialogFragment.setCancelable(false);

        }



    }

    /**
     * The otp argument is passed unchanged to callNetwork once Firebase accepts the credential.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential,String otp) {

        // The listeners are registered with this activity, so the Tasks API removes them when the
        // activity stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        tools.stopLoading();
                        // Only a successful Firebase sign-in goes on to the server login.
                        if (task.isSuccessful()) {
                            AddMoreLoginActivity.this.callNetwork(otp);
                        } else {
                            String message = "Something is wrong, we will fix it soon...";
                            // An invalid code surfaces as FirebaseAuthInvalidCredentialsException
                            // and gets its own message; any other failure gets the generic one.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                message = "Invalid code entered...";
                            }

                            Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
                            snackbar.setAction("Dismiss", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            snackbar.show();
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            // For a failed task this listener runs as well as the complete listener, so the user
            // sees both the snackbar and a toast.
            @Override
            public void onFailure(@NonNull Exception e) {

                tools.stopLoading();
                Toast.makeText(AddMoreLoginActivity.this,""
                        + e.getLocalizedMessage() , Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Builds a newline followed by the translated terms text and makes only that text clickable,
     * opening TermAndConditions. The span starts at the total length minus the text length, which
     * skips the newline: for a 20-character text the builder holds 21 characters and the span
     * covers 1 to 21. Both lookups of the key must return the same string, or the span bounds
     * drift.
     */
    private void termsAndPrivacyPolicyTextView(TextView textView) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("\n"+preferenceManager.getJSONKeyStringObject("terms_conditions_privacy"));

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(AddMoreLoginActivity.this, TermAndConditions.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        }, ssb.length()-preferenceManager.getJSONKeyStringObject("terms_conditions_privacy").length(), ssb.length(), 0);

        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Asks the added society's server to issue an OTP. type is sent as it is, and on success a
     * value of "0" marks the Firebase send as a resend candidate. Results are observed on the main
     * thread, so the UI calls below run directly.
     */
    public void callForOtp(boolean isView,String type) {

        Tools.log("@@", "base url: " + addMorePreferenceManager.getBaseUrl());

        tools.showLoading();

        call.getLoginOTP(addMorePreferenceManager.getSocietyId(),
                "user_login_new", loginActivityCcp.getSelectedCountryCodeWithPlus(), type
                , this.loginActivityEtLoginMobile_Email.getText().toString(),
                isFirebase, AddMoreLoginActivity.this.preferenceManager.getLanguageId())

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Tools.toast(AddMoreLoginActivity.this,e.getMessage(),1);
                AddMoreLoginActivity.this.tools.stopLoading();
            }

            @Override
            public void onNext(Object o) {
                CommonResponse commonResponce = (CommonResponse) o;
                // Success is whatever errorConverter accepts for "200"; any other response shows
                // the server message as a toast.
                if(tools.errorConverter(commonResponce,"200")){

                    // With Firebase, Firebase sends the SMS after the server's approval; without
                    // it, the server message is shown and the dialog and SMS Retriever listener
                    // are started.
                    if (isFirebase){
                        setUpFireBaseSMS(isView,type.equalsIgnoreCase("0"));
                    }else{

                        Tools.toast(AddMoreLoginActivity.this,
                                commonResponce.getMessage(),2);
                        // With isView false no new dialog is shown and the SMS listener is not
                        // restarted.
                        if(isView){
                            callDialog(commonResponce.isVoiceOtp(), commonResponce.isEmailOtp());
                            startSMSListener();
                        }

                    }

                }else{
                    Tools.toast(AddMoreLoginActivity.this,
                            commonResponce.getMessage(),1);
                }
            }
        });

    }

    /**
     * Verifies the OTP with the server, sending the push token, the platform "android" and the
     * Firebase flag; it is observed on a new thread, so LoginSubscriber moves its work to the UI
     * thread.
     */
    public void callNetwork(String otpStr) {
        tools.showLoading();

        // The country code sent here is read from the picker used when requesting the OTP.
        this.call
                .getLogin(addMorePreferenceManager.getSocietyId(), "user_verify_new_country",
                        this.loginActivityEtLoginMobile_Email.getText().toString(),
                        loginActivityCcp.getSelectedCountryCodeWithPlus()
                        , this.tokenStr, "android",otpStr,
                        isFirebase,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new LoginSubscriber(this));
    }

    @OnClick({R.id.loginActivityBtnLogin})
    public void loginActivityBtnLogin() {
        // Accepts 8 to 15 characters inclusive, so 7 fails, 10 passes and 16 fails; only the
        // length is checked.
        if (this.loginActivityEtLoginMobile_Email.getText().length() < 8 || this.loginActivityEtLoginMobile_Email.getText().length() > 15) {
            this.loginActivityEtLoginMobile_Email.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
            this.loginActivityEtLoginMobile_Email.requestFocus();
            return;
        }

        // isView true opens the OTP dialog, and "0" is the type that setUpFireBaseSMS treats as a
        // resend when a token exists.
        callForOtp(true,"0");

    }

    @OnClick({R.id.loginActivityLlSelectSociety})
    public void loginActivityLlSelectSociety() {
        // Goes through onBackPressed, so an open OTP dialog is dismissed before leaving.
        onBackPressed();
    }

    @OnClick({R.id.loginActivityTxt_register})
    public void loginActivityTxt_register() {
        // Gives registration the added society's id, base URL, API key and name, so it talks to
        // the same server as this login.
        Intent intent=new Intent(AddMoreLoginActivity.this, SelectBlockRegistrationActivity.class);
        intent.putExtra("societyId",addMorePreferenceManager.getSocietyId());
        intent.putExtra("baseUrl",addMorePreferenceManager.getBaseUrl());
        intent.putExtra("apiKey",addMorePreferenceManager.getApiKey());
        intent.putExtra("isSociety",isSociety);
        intent.putExtra("sName",addMorePreferenceManager.getSocietyName());
        intent.putExtra("isAddMore",true);
        intent.putExtra("isAddMoreUnit",false);
        intent.putExtra("type","0");
        intent.putExtra("from","0");
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // isVisible skips a dialog that was built but is no longer on screen.
        if (payBillDialogFragment != null && payBillDialogFragment.isVisible()) {
            payBillDialogFragment.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Builds the REST client from the added society's base URL and API key before any server call.
     * The parts that need the launching extras, including the SMS receiver and GoogleApiClient,
     * are set up only when extras exist.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    @RequiresApi
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_main_login_new);
        ButterKnife.bind(this);
        Paper.init(this);
        this.tools = new Tools(this);
        this.addMorePreferenceManager = new AddMorePreferenceManager(this);
        this.preferenceManager = new PreferenceManager(this);
        this.call = RestClient.createService(RestCall.class,
                addMorePreferenceManager.getBaseUrl(), addMorePreferenceManager.getApiKey());

        mAuth = FirebaseAuth.getInstance();

        Bundle b = getIntent().getExtras();

        // Without extras the receiver and API client stay unset; the null check in onDestroy
        // covers the receiver.
        if(b!=null){

            loginActivityLlTermsAndConditions.setVisibility(View.GONE);
            isSociety = b.getBoolean("isSociety");
            isFirebase = b.getBoolean("isFirebase");
            // After a rotation the framework has already restored the OTP dialog shown before it.
            payBillDialogFragment = (AddMoreOTPDialogFragment) getSupportFragmentManager().findFragmentByTag(isFirebase ? "otp_dialog" : "PayBillDialogFragment");

            lin_setUp.setVisibility(View.GONE);
            lin_login.setVisibility(View.VISIBLE);

            initCode();

            loginActivityCcp.setKeyboardAutoPopOnSearch(false);

            loginActivityTv_society_name.setText(preferenceManager.getJSONKeyStringObject("welcome_to")+ " "+b.getString("sName"));


            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle, with client id 0 and this activity as the failure listener.
            builder.enableAutoManage(this, 0, this);
            this.mGoogleApiClient = builder.addApi(Auth.CREDENTIALS_API).build();

            // The receiver reports a read code to onOtpReceived through OtpReceivedInterface.
            this.mSmsBroadcastReceiver = new SmsBroadcastReceiver();
            this.mSmsBroadcastReceiver.setOnOtpListeners(this);

            // Broadcasts matching these actions reach the receiver; a retrieved message is
            // delivered only after startSMSListener has started the SMS Retriever.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            filter.addAction("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            registerReceiver(this.mSmsBroadcastReceiver, filter);

            setData();
        }

    }

    /**
     * unregisterReceiver throws if the receiver is not registered, so the call is wrapped and the
     * error only printed, and super.onDestroy still runs.
     */
    public void onDestroy() {
        try {
            if (this.mSmsBroadcastReceiver != null) {
                unregisterReceiver(this.mSmsBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Puts a code read from the SMS into the current OTP dialog.
     */
    public void onOtpReceived(String otpStr) {
        payBillDialogFragment.setOtp(otpStr);
    }

    public void onOtpTimeout() {
    }

    /**
     * Rebuilds the clickable terms text on each resume, over the plain text that setData set in
     * onCreate.
     */
    public void onResume() {
        super.onResume();
        termsAndPrivacyPolicyTextView(loginActivityTvTerms1);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Starts a one-time SMS Retriever session, and a matching message arrives as a broadcast to
     * mSmsBroadcastReceiver; a failure is only printed, which leaves manual entry in the dialog.
     */
    public void startSMSListener() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Shared by send and resend; onCodeSent stores the id and token that verifyVerificationCode
     * and resendVerificationCode need later.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                    mVerificationId = verificationId;
                    mResendToken = token;

                    super.onCodeSent(verificationId, token);
                }

                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

                    // getSmsCode is null when verification completes without an SMS, and then the
                    // credential is signed in directly; otherwise the code goes into the dialog
                    // for the normal path.
                    String code = phoneAuthCredential.getSmsCode();
                    Toast.makeText(AddMoreLoginActivity.this, code, Toast.LENGTH_LONG).show();

                    if (code != null) {
                        payBillDialogFragment.setOtp(code);
                    } else {
                        tools.showLoading();
                        signInWithPhoneAuthCredential(phoneAuthCredential, code);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {

                    // A failure is only shown as a toast; nothing here closes the dialog.
                    Toast.makeText(AddMoreLoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();

                }
            };

    /**
     * Pairs the typed code with mVerificationId from onCodeSent and signs in. Any exception from
     * building the credential or starting the sign-in stops the loader started above and is shown
     * as a toast.
     */
    public void verifyVerificationCode(String number,String otp) {

        tools.showLoading();

        try {
            //creating the credential
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, otp);
            //signing the user
            signInWithPhoneAuthCredential(credential,otp);
        } catch (Exception e) {
            e.printStackTrace();
            tools.stopLoading();
            Toast.makeText(AddMoreLoginActivity.this,
                    e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The login answer for the added society: AddMoreLoginResponseRunnable stores it on the UI thread.
     */
    public static class LoginSubscriber extends Subscriber<LoginResponse> {
        /**
         * Reference to the activity, used to reach tools and runOnUiThread.
         */
        public final AddMoreLoginActivity activity;

        public LoginSubscriber(AddMoreLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors only stop the loader and log the message, so the user stays on this screen.
            activity.runOnUiThread(() -> activity.tools.stopLoading());
            Tools.log("##", String.valueOf(e.getMessage()));
        }

        @Override
        public void onNext(LoginResponse loginResponse) {
            // onNext arrives on the background thread chosen in callNetwork, so the answer is
            // handed to the UI thread.
            activity.runOnUiThread(new AddMoreLoginResponseRunnable(this, loginResponse));
        }
    }
}
