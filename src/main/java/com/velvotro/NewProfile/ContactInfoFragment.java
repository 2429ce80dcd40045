/*
 * Fills the e-mail, country code, mobile and alternate mobile fields from preferences, then on
 * Update compares the typed mobile with the stored one to pick a path. A matching mobile resends
 * the whole profile with only e-mail and alternate mobile taken from the form, and on success
 * stores them and calls onUpdate(true, false). A different mobile asks the server to send an OTP,
 * opens OTPDialogFragment with this fragment, and verifyOtp submits the code and passes the answer
 * to ContactInfoVerifySubscriber. All views, preferences and the RestCall are set in
 * onViewCreated, which every later method needs to have run.
 */
package com.velvotro.NewProfile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.velvotro.R;
import com.velvotro.login.OTPDialogFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full-screen dialog for editing e-mail, mobile and alternate mobile. With the mobile unchanged it saves through
 * EditProfileCalls; a new mobile is first confirmed with the OTP the server sends to it, and the verified number
 * comes back as a new login session (ContactInfoVerifySubscriber).
 */
public class ContactInfoFragment extends DialogFragment {

    /**
     * These stay null until onViewCreated assigns them.
     */
    public EditText contactInfoFragEtEmail;
    public TextView contactInfoFragTvCountryCode;
    public EditText contactInfoFragEtMobile;
    public EditText contactInfoFragEtAltMobile;

    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Built once in onViewCreated with the credentials stored at that moment.
     */
    public RestCall call;
    /**
     * Holds the latest OTP dialog, which each successful OTP request replaces.
     */
    public OTPDialogFragment payBillDialogFragment;
    /**
     * Becomes true once an OTP is submitted through verifyOtp.
     */
    public boolean isVerifyClick = false;
    /**
     * This must be set before a save succeeds, because saveContactInfo calls it without a null
     * check.
     */
    public onUpdateClick onUpdateClick;

    public void setOnUpdateListeners(ContactInfoFragment.onUpdateClick listener) {
        onUpdateClick = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its enter and exit animation can be set here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is added, so it is done here before
        // the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_info, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart because the dialog window applies its own layout when
            // shown; full size with a transparent background lets the layout draw the whole
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contactInfoFragEtEmail = view.findViewById(R.id.contactInfoFragEtEmail);
        contactInfoFragTvCountryCode = view.findViewById(R.id.contactInfoFragTvCountryCode);
        contactInfoFragEtMobile = view.findViewById(R.id.contactInfoFragEtMobile);
        contactInfoFragEtAltMobile = view.findViewById(R.id.contactInfoFragEtAltMobile);
        // requireNonNull fails fast with NullPointerException if the fragment is not attached to
        // an activity.
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        tools = new Tools(getActivity());
        // The instance is not kept, and saveContactInfo uses only static members of
        // EditProfileCalls.
        new EditProfileCalls(getActivity());
        // Paper needs a context before any of its storage is read or written.
        Paper.init(getActivity());
        // Requests are authenticated with a password derived from the society id, user id and
        // stored mobile.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        ((TextView) view.findViewById(R.id.contactInfoFragTvEmailTitle)).setText(preferenceManager.getJSONKeyStringObject("email_ID"));
        ((TextView) view.findViewById(R.id.contactInfoFragTvMobileTitle)).setText(preferenceManager.getJSONKeyStringObject("mobile_number_member_detail"));
        ((TextView) view.findViewById(R.id.contactInfoFragTvAltMobileTitle)).setText(preferenceManager.getJSONKeyStringObject("alternate_mobile_number"));
        ((TextView) view.findViewById(R.id.contactInfoFragTvCancel)).setText(preferenceManager.getJSONKeyStringObject("cancel"));
        ((TextView) view.findViewById(R.id.contactInfoFragTvUpdate)).setText(preferenceManager.getJSONKeyStringObject("update"));

        contactInfoFragEtEmail.setText(preferenceManager.getKeyValueString(VariableBag.USER_EMAIL));
        contactInfoFragTvCountryCode.setText(preferenceManager.getKeyValueString(VariableBag.Country_Code));
        contactInfoFragEtMobile.setText(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        // An alternate mobile of one character or less counts as unset and leaves the field empty.
        if (preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE).length() > 1) {
            contactInfoFragEtAltMobile.setText(preferenceManager.getKeyValueString(VariableBag.USER_ALTER_MOBILE));
        }

        // Cancel closes the dialog without saving anything.
        view.findViewById(R.id.contactInfoFragLlBtnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.contactInfoFragLlBtnUpdate).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the mobile is checked, and blank after trimming shows an error; a mobile
                // equal to the stored one saves directly, and any other starts OTP verification by
                // text ("0").
                if (contactInfoFragEtMobile.getText().toString().trim().isEmpty()) {
                    contactInfoFragEtMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                } else if (contactInfoFragEtMobile.getText().toString().equals(preferenceManager.getKeyValueString(VariableBag.USER_Mobile))) {
                    // The compare uses the untrimmed text, so a trailing space counts as a changed
                    // number and takes the OTP path.
                    saveContactInfo();
                } else {
                    onUpdateCall("0");
                }
            }
        });
    }

    private void saveContactInfo() {
        tools.showLoading();
        // The values are read before the request so the values stored on success are the ones that
        // were sent.
        String email = contactInfoFragEtEmail.getText().toString();
        String altMobile = contactInfoFragEtAltMobile.getText().toString();
        // Every other field comes from preferences, so only e-mail and alternate mobile differ
        // from the stored profile; the stored mobile is sent, not the typed one.
        EditProfileCalls.callEditProfile(preferenceManager.getKeyValueString("fullName"),
                preferenceManager.getKeyValueString(VariableBag.FIRST_NAME), preferenceManager.getKeyValueString(VariableBag.LAST_NAME),
                preferenceManager.getKeyValueString(VariableBag.USER_DOB), preferenceManager.getUserGender(), email,
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile), "", altMobile,
                preferenceManager.getKeyValueString(VariableBag.BLOOD_GROUP), preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString(VariableBag.Country_Code_Alt), "", preferenceManager.getKeyValueString(VariableBag.USER_TYPE),
                preferenceManager.getKeyValueString("owner_mobile"), preferenceManager.getKeyValueString("fbLink"),
                preferenceManager.getKeyValueString("instaLink"), preferenceManager.getKeyValueString("linkdin"));
        EditProfileCalls.onAPICall(new EditProfileCalls.APICall() {
            @Override
            public <GenericClass> GenericClass data(Object responseModel) {
                // The response is cast to CommonResponse, and the loader stops in both the success
                // and the error callback.
                CommonResponse response = (CommonResponse) responseModel;
                tools.stopLoading();
                // Preferences change only on success, and the toast style is 2 for success and 1
                // for failure.
                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    Tools.toast(getContext(), response.getMessage(), 2);
                    preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, email);
                    preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE, altMobile);
                    // The flags mean updated, with the mobile unchanged.
                    onUpdateClick.onUpdate(true, false);
                } else {
                    Tools.toast(getContext(), response.getMessage(), 1);
                }
                return null;
            }

            @Override
            public void onError(Throwable t) {
                tools.stopLoading();
                Tools.toast(getContext(), preferenceManager.getJSONKeyStringObject("something_went_wrong"), 1);
            }
        });
    }

    /**
     * Asks the server to send the OTP to the new mobile ("0" as a text, "1" by a call) and opens the OTP dialog.
     */
    public void onUpdateCall(String otpBy) {
        tools.showLoading();
        // The SMS retriever is started before the request so the OTP message can be caught; its
        // failure and cancel listeners do not stop the request.
        SmsRetriever.getClient(getActivity()).startSmsRetriever()
                .addOnFailureListener(ContactInfoFailureListener.INSTANCE)
                .addOnCanceledListener(ContactInfoCanceledListener.INSTANCE);
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the dialog is shown.
        call.sendChangeMobileOtp("sendChangeMobileOtp", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                contactInfoFragTvCountryCode.getText().toString(), contactInfoFragEtMobile.getText().toString(), otpBy,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    tools.stopLoading();
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        // The dialog gets this fragment and the number the OTP was sent to.
                        payBillDialogFragment = new OTPDialogFragment(this, contactInfoFragEtMobile.getText().toString(),
                                contactInfoFragTvCountryCode.getText().toString());
                        payBillDialogFragment.show(getChildFragmentManager(), "OTP");
                    } else {
                        Tools.toast(getActivity(), response.getMessage(), 1);
                    }
                }, e -> {
                    // Any error is shown as the no-internet message.
                    tools.stopLoading();
                    Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                });
    }

    /**
     * The OTP typed in the dialog: the server checks it, saves the new contact info and answers with the session.
     */
    public void verifyOtp(String otp) {
        isVerifyClick = true;
        tools.showLoading();
        call.verifyChangeMobile("verifyChangeMobile", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                contactInfoFragTvCountryCode.getText().toString(), contactInfoFragEtMobile.getText().toString(),
                contactInfoFragEtEmail.getText().toString(), contactInfoFragEtAltMobile.getText().toString(), otp,
                preferenceManager.getKeyValueString("token"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new ContactInfoVerifySubscriber(this));
    }

    /**
     * isMobileChange tells the listener whether the mobile number was replaced as well.
     */
    public interface onUpdateClick {
        void onUpdate(boolean isUpdate, boolean isMobileChange);
    }
}
