/*
 * Handles the login response that arrives after the contact info OTP check. It stops the loading
 * indicator and, when the OTP dialog exists, dismisses it and re-enables its Done button. On a
 * success status it copies the response's user, society, unit and contact fields into the
 * fragment's preference manager and stores the member and emergency lists in Paper. It then shows
 * the message and calls the fragment's onUpdateClick listener. On any other non-null response it
 * resets the verify state and shows the message in a toast. A null response gets only the first
 * steps.
 */
package com.velvotro.NewProfile;

import com.google.gson.Gson;
import com.velvotro.login.OTPDialogFragment;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class ContactInfoLoginResponseRunnable implements Runnable {
    /**
     * The subscriber that received the response; its fragment is the ContactInfoFragment that
     * every step reads and writes.
     */
    public final ContactInfoVerifySubscriber owner;
    /**
     * The server reply; it may be null, and then only the loading and dialog reset run.
     */
    public final LoginResponse response;

    @Override
    public final void run() {
        // Runs before any check, so the loading indicator is cleared for success, failure and null
        // responses alike.
        owner.fragment.tools.stopLoading();
        new Gson().toJson(response);
        OTPDialogFragment payBillDialogFragment = owner.fragment.payBillDialogFragment;
        // The dialog may not exist yet. When it does, it is dismissed and its Done button is
        // re-armed (isVerifyClick false, enabled, clickable) so that a later OTP entry can be
        // submitted.
        if (payBillDialogFragment != null) {
            payBillDialogFragment.dismiss();
            OTPDialogFragment otpDialogFragment = owner.fragment.payBillDialogFragment;
            otpDialogFragment.isVerifyClick = false;
            otpDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
            owner.fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        }
        // Success needs a non-null response and a status equal to VariableBag.SUCCESS_CODE. equals
        // is called on the status only after it is known to be non-null.
        if (response != null && response.getStatus() != null && response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // The whole response object is stored with its society id as the key.
            owner.fragment.preferenceManager.setObject(response.getSocietyId(), response);
            owner.fragment.preferenceManager.setLoginSession();
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_MEMBER_TYPE, response.getLabelMemberType());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_APARTMENT,
                    response.getLabelSettingApartment());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.LABEL_SETTING_RESIDENT,
                    response.getLabelSettingResident());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_MEMBER_STATUS, response.getMemberStatus());
            owner.fragment.preferenceManager.setUserGender(response.getGender());
            owner.fragment.preferenceManager.setRegisteredUserId(response.getUserId());
            owner.fragment.preferenceManager.setChatUserId(response.getSocietyId() + response.getUserMobile());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_TYPE, response.getUserType());
            // The date of birth is written only when present, so a null leaves any earlier stored
            // value in place; the same rule applies to the "dob" key further down.
            if (response.getMemberDateOfBirth() != null) {
                owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_DOB, response.getMemberDateOfBirth());
            }
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_PROFILE, response.getUserProfilePic());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, response.getUserFirstName());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.LAST_NAME, response.getUserLastName());
            // The full name is built as first name, space, last name. The later setUserFullName
            // call passes the same FULL_NAME key with the server's own full name.
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.FULL_NAME,
                    response.getUserFirstName() + " " + response.getUserLastName());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, response.getUserEmail());
            // Prefixing an empty string turns the blood group into a String, so a null value is
            // stored as the text "null".
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.BLOOD_GROUP, "" + response.getBloodGroup());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_Mobile, response.getUserMobile());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_ALTER_MOBILE, response.getAltMobile());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.Country_Code, response.getCountryCode());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.Country_Code_Alt, response.getCountryCodeAlt());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, response.getPublicMobile());
            owner.fragment.preferenceManager.setUserFullName(VariableBag.FULL_NAME, response.getUserFullName());
            // Mobile privacy is on unless public mobile is "1", ignoring case, and the same flag
            // is saved again under "privecy". getPublicMobile must not be null here, or the call
            // throws.
            owner.fragment.preferenceManager.setKeyValueBoolean(VariableBag.USER_Mobile_Privacy,
                    !response.getPublicMobile().equalsIgnoreCase("1"));
            owner.fragment.preferenceManager.setKeyValueBoolean("privecy", !response.getPublicMobile().equalsIgnoreCase("1"));
            // Visitor approval is true only for "1", ignoring case; getVisitorApproved must not be
            // null.
            owner.fragment.preferenceManager.setKeyValueBoolean("visitor_approved",
                    response.getVisitorApproved().equalsIgnoreCase("1"));
            owner.fragment.preferenceManager.setKeyValueString("society_address", response.getSocietyAddress());
            owner.fragment.preferenceManager.setKeyValueString("society_latitude", response.getSocietyLatitude());
            owner.fragment.preferenceManager.setKeyValueString("society_longitude", response.getSocietyLongitude());
            owner.fragment.preferenceManager.setSocietyId(response.getSocietyId());
            owner.fragment.preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
            owner.fragment.preferenceManager.setSocietyName(response.getSocietyName());
            owner.fragment.preferenceManager.setSocietyCity(response.getCityName());
            owner.fragment.preferenceManager.setBlockId(response.getBlockId());
            owner.fragment.preferenceManager.setFloorId(response.getFloorId());
            owner.fragment.preferenceManager.setUnitId(response.getUnitId());
            owner.fragment.preferenceManager.setUserGender(response.getGender());
            owner.fragment.preferenceManager.setRegisteredUserId(response.getUserId());
            owner.fragment.preferenceManager.setKeyValueString("userType", response.getUserType());
            if (response.getMemberDateOfBirth() != null) {
                owner.fragment.preferenceManager.setKeyValueString("dob", response.getMemberDateOfBirth());
            }
            owner.fragment.preferenceManager.setKeyValueString("unit_status", response.getUnitName());
            owner.fragment.preferenceManager.setBlockId(response.getBlockId());
            owner.fragment.preferenceManager.setFloorId(response.getFloorId());
            owner.fragment.preferenceManager.setUnitId(response.getUnitId());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.UNIT_STATUS, response.getUnitStatus());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.BLOCK_NAME, response.getBlockName());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.UNIT_NAME, response.getUnitName());
            owner.fragment.preferenceManager.setKeyValueString(VariableBag.FLOOR_NAME, response.getFloorName());
            // Stored as floor name, hyphen, block name; for example floor "2" and block "A" give
            // "2-A".
            String blockUnitName = response.getFloorName() + "-" + response.getBlockName();
            owner.fragment.preferenceManager.setBlockUnitName(blockUnitName);
            owner.fragment.preferenceManager.setBaseUrl(response.getBaseUrl());
            // The member and emergency lists go to Paper's default book rather than to
            // preferences, under the keys familyMembar and emergencyNum.
            Paper.book().write("familyMembar", response.getMember());
            Paper.book().write("emergencyNum", response.getEmergency());
            Tools.toast(owner.fragment.getActivity(), response.getMessage(), 2);
            // Social links are saved only when all three are present. If any one is null, none of
            // the three is written, and earlier values stay.
            if (response.getFacebook() != null && response.getInstagram() != null && response.getLinkedin() != null) {
                owner.fragment.preferenceManager.setKeyValueString("fbLink", response.getFacebook());
                owner.fragment.preferenceManager.setKeyValueString("instaLink", response.getInstagram());
                owner.fragment.preferenceManager.setKeyValueString("linkdin", response.getLinkedin());
            }
            // Runs only after every stored value above has been written.
            owner.fragment.onUpdateClick.onUpdate(true, true);
        } else if (response != null) {
            ContactInfoFragment fragment = owner.fragment;
            fragment.isVerifyClick = false;
            fragment.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
            owner.fragment.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
            Tools.toast(owner.fragment.getActivity(), response.getMessage(), 1);
        }
    }

    public ContactInfoLoginResponseRunnable(ContactInfoVerifySubscriber owner, LoginResponse loginResponse) {
        super();
        this.owner = owner;
        this.response = loginResponse;
    }
}
