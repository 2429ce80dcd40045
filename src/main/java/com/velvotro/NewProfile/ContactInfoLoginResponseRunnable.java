package com.velvotro.NewProfile;

import com.google.gson.Gson;
import com.velvotro.login.OTPDialogFragment;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

/**
 * Handles the OTP verification reply. It closes the dialog, then either saves the whole login
 * session or shows the server message.
 */
public final class ContactInfoLoginResponseRunnable implements Runnable {
    public final ContactInfoFragment$3 owner;
    public final LoginResponse loginResponse;

    @Override
    public final void run() {
        ContactInfoFragment$3 o = this.owner;
        LoginResponse response = this.loginResponse;
        o.this$0.tools.stopLoading();
        new Gson().toJson(response);
        OTPDialogFragment payBillDialogFragment = o.this$0.payBillDialogFragment;
        // The dialog is dismissed before the status check, so it closes on success and failure
        // alike. A null response does nothing further.
        if (payBillDialogFragment != null) {
            payBillDialogFragment.dismiss();
            OTPDialogFragment otpDialogFragment = o.this$0.payBillDialogFragment;
            otpDialogFragment.isVerifyClick = false;
            otpDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
            o.this$0.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        }
        // Anything other than SUCCESS_CODE goes to the error branch, including a null status.
        if (response != null && response.getStatus() != null && response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // Several values are written twice, under a VariableBag key and under a literal key
            // such as "userType" or "dob". Change both together.
            o.this$0.preferenceManager.setObject(response.getSocietyId(), response);
            o.this$0.preferenceManager.setLoginSession();
            o.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, response.getLabelMemberType());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT,
                    response.getLabelSettingApartment());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT,
                    response.getLabelSettingResident());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS, response.getMemberStatus());
            o.this$0.preferenceManager.setUserGender(response.getGender());
            o.this$0.preferenceManager.setRegisteredUserId(response.getUserId());
            // The chat id is the society id followed by the mobile number; for example "12" and
            // "555" give "12555".
            o.this$0.preferenceManager.setChatUserId(response.getSocietyId() + response.getUserMobile());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_TYPE, response.getUserType());
            // A missing date of birth leaves any stored one in place rather than clearing it.
            if (response.getMemberDateOfBirth() != null) {
                o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_DOB, response.getMemberDateOfBirth());
            }
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.getUserProfilePic());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, response.getUserFirstName());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.LAST_NAME, response.getUserLastName());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.FULL_NAME,
                    response.getUserFirstName() + " " + response.getUserLastName());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, response.getUserEmail());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP, "" + response.getBloodGroup());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_Mobile, response.getUserMobile());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE, response.getAltMobile());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.Country_Code, response.getCountryCode());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.Country_Code_Alt, response.getCountryCodeAlt());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, response.getPublicMobile());
            o.this$0.preferenceManager.setUserFullName(VariableBag.FULL_NAME, response.getUserFullName());
            // A public mobile value of "1" stores privacy false, and any other value stores true.
            // getPublicMobile and getVisitorApproved must be non-null here.
            o.this$0.preferenceManager.setKeyValueBoolean(VariableBag.USER_Mobile_Privacy,
                    !response.getPublicMobile().equalsIgnoreCase("1"));
            o.this$0.preferenceManager.setKeyValueBoolean("privecy", !response.getPublicMobile().equalsIgnoreCase("1"));
            o.this$0.preferenceManager.setKeyValueBoolean("visitor_approved",
                    response.getVisitorApproved().equalsIgnoreCase("1"));
            o.this$0.preferenceManager.setKeyValueString("society_address", response.getSocietyAddress());
            o.this$0.preferenceManager.setKeyValueString("society_latitude", response.getSocietyLatitude());
            o.this$0.preferenceManager.setKeyValueString("society_longitude", response.getSocietyLongitude());
            o.this$0.preferenceManager.setSocietyId(response.getSocietyId());
            o.this$0.preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
            o.this$0.preferenceManager.setSocietyName(response.getSocietyName());
            o.this$0.preferenceManager.setSocietyCity(response.getCityName());
            o.this$0.preferenceManager.setBlockId(response.getBlockId());
            o.this$0.preferenceManager.setFloorId(response.getFloorId());
            o.this$0.preferenceManager.setUnitId(response.getUnitId());
            o.this$0.preferenceManager.setUserGender(response.getGender());
            o.this$0.preferenceManager.setRegisteredUserId(response.getUserId());
            o.this$0.preferenceManager.setKeyValueString("userType", response.getUserType());
            if (response.getMemberDateOfBirth() != null) {
                o.this$0.preferenceManager.setKeyValueString("dob", response.getMemberDateOfBirth());
            }
            o.this$0.preferenceManager.setKeyValueString("unit_status", response.getUnitName());
            o.this$0.preferenceManager.setBlockId(response.getBlockId());
            o.this$0.preferenceManager.setFloorId(response.getFloorId());
            o.this$0.preferenceManager.setUnitId(response.getUnitId());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.UNIT_STATUS, response.getUnitStatus());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, response.getBlockName());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, response.getUnitName());
            o.this$0.preferenceManager.setKeyValueString(VariableBag.FLOOR_NAME, response.getFloorName());
            // The floor name comes first; floor "3" and block "B" give "3-B".
            String blockUnitName = response.getFloorName() + "-" + response.getBlockName();
            o.this$0.preferenceManager.setBlockUnitName(blockUnitName);
            o.this$0.preferenceManager.setBaseUrl(response.getBaseUrl());
            // Paper keeps the member and emergency lists in its own storage, apart from the
            // preference store.
            Paper.book().write("familyMembar", response.getMember());
            Paper.book().write("emergencyNum", response.getEmergency());
            Tools.toast(o.this$0.getActivity(), response.getMessage(), 2);
            // The links are saved only when all three are present; otherwise the previous values
            // stay.
            if (response.getFacebook() != null && response.getInstagram() != null && response.getLinkedin() != null) {
                o.this$0.preferenceManager.setKeyValueString("fbLink", response.getFacebook());
                o.this$0.preferenceManager.setKeyValueString("instaLink", response.getInstagram());
                o.this$0.preferenceManager.setKeyValueString("linkdin", response.getLinkedin());
            }
            // This runs last so the listener sees the session already written.
            o.this$0.onUpdateClick.onUpdate(true, true);
        } else if (response != null) {
            // Re-enables the Done button so another code can be tried.
            ContactInfoFragment fragment = o.this$0;
            fragment.isVerifyClick = false;
            fragment.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
            o.this$0.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
            Tools.toast(o.this$0.getActivity(), response.getMessage(), 1);
        }
    }

    public ContactInfoLoginResponseRunnable(ContactInfoFragment$3 owner, LoginResponse loginResponse) {
        super();
        this.owner = owner;
        this.loginResponse = loginResponse;
    }
}
