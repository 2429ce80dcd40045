/*
 * Applies a login response on the login screen. It first stops loading and re-enables the done
 * buttons of whichever OTP dialog fragments exist, then branches on the status. On success it
 * copies most response fields into preferenceManager and Paper storage and finishes the setup
 * screens held in Delegate that are still alive. It then opens either the profile setup screen or
 * the dashboard and finishes the login activity. A non-success response clears the activity's
 * verify flag, re-enables the buttons and shows the server message. A null response gets only the
 * initial reset.
 */
package com.velvotro.login;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.ProfileSetupScreenActivity;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

import java.util.ArrayList;

import static com.velvotro.utils.VariableBag.*;

/**
 * Pairs the subscriber, whose activity supplies the views and stores, with the response to apply;
 * run() updates views and starts activities, so it has to execute on the main thread.
 */
final class LoginSuccessRunnable implements Runnable {

    private final LoginActivity.LoginResponseSubscriber subscriber;
    private final LoginResponse response;

    LoginSuccessRunnable(final LoginActivity.LoginResponseSubscriber subscriber, final LoginResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        LoginActivity.LoginResponseSubscriber subscriber = this.subscriber;
        LoginResponse response = this.response;

        // Loading is stopped before any branching, so the spinner is cleared on every path,
        // including a null response.
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(response);
        // Either OTP dialog fragment may be null if it was never shown; only those present get
        // their verify flag cleared and their done button re-enabled, so the user can submit
        // again.
        if (subscriber.activity.payBillDialogFragment != null) {
            subscriber.activity.payBillDialogFragment.isVerifyClick = false;
            subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
            subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
        }
        if (subscriber.activity.otpDialogFirebaseFragment != null) {
            subscriber.activity.otpDialogFirebaseFragment.isVerifyClick = false;
            subscriber.activity.otpDialogFirebaseFragment.OTPDialogFragDone_btn.setEnabled(true);
            subscriber.activity.otpDialogFirebaseFragment.OTPDialogFragDone_btn.setClickable(true);
        }

        // Success needs a non-null response with a status equal to SUCCESS_CODE; a null or
        // different status falls to the else-if branch, and a null response skips both branches.
        if (response != null && response.getStatus() != null && response.getStatus().equals(SUCCESS_CODE)) {

            // The whole response is stored under its society id. The id and name are then saved as
            // one-element lists, so after login the stored society lists hold only this society.
            subscriber.activity.preferenceManager.setObject(response.getSocietyId(), response);
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList1 = new ArrayList<>();
            arrayList.add(response.getSocietyId());
            arrayList1.add(response.getSocietyName());
            subscriber.activity.preferenceManager.setArrayList("societyIds", arrayList);
            subscriber.activity.preferenceManager.setArrayList("societyNames", arrayList1);
            subscriber.activity.preferenceManager.setLoginSession();
            subscriber.activity.preferenceManager.setDesignationName(response.getDesignation());
            subscriber.activity.preferenceManager.setKeyValueString(LABEL_MEMBER_TYPE, response.getLabelMemberType());
            subscriber.activity.preferenceManager.setKeyValueString(LABEL_SETTING_APARTMENT, response.getLabelSettingApartment());
            subscriber.activity.preferenceManager.setKeyValueString(LABEL_SETTING_RESIDENT, response.getLabelSettingResident());
            subscriber.activity.preferenceManager.setKeyValueString(USER_MEMBER_STATUS, response.getMemberStatus());
            subscriber.activity.preferenceManager.setUserGender(response.getGender());
            subscriber.activity.preferenceManager.setRegisteredUserId(response.getUserId());
            // The chat user id is the society id followed directly by the mobile number, e.g.
            // society "12" and mobile "9876543210" give "129876543210".
            subscriber.activity.preferenceManager.setChatUserId(response.getSocietyId() + response.getUserMobile());
            subscriber.activity.preferenceManager.setKeyValueString(USER_TYPE, response.getUserType());
            // The date of birth is written only when present, so a value stored earlier is kept
            // when the response has none.
            if (response.getMemberDateOfBirth() != null) {
                subscriber.activity.preferenceManager.setKeyValueString(USER_DOB, response.getMemberDateOfBirth());
            }
            subscriber.activity.preferenceManager.setKeyValueString(USER_PROFILE, response.getUserProfilePic());

            subscriber.activity.preferenceManager.setKeyValueString(FIRST_NAME, response.getUserFirstName());
            subscriber.activity.preferenceManager.setKeyValueString(LAST_NAME, response.getUserLastName());

            // First and last names are joined with one space; a missing part shows as "null", e.g.
            // first "Ana" with a null last name gives "Ana null".
            subscriber.activity.preferenceManager.setKeyValueString(FULL_NAME, (response.getUserFirstName() + " " + response.getUserLastName()));
            subscriber.activity.preferenceManager.setKeyValueString(USER_EMAIL, response.getUserEmail());
            // The empty-string prefix stores a null blood group as the text "null".
            subscriber.activity.preferenceManager.setKeyValueString(BLOOD_GROUP, "" + response.getBloodGroup());
            subscriber.activity.preferenceManager.setKeyValueString(USER_Mobile, response.getUserMobile());
            subscriber.activity.preferenceManager.setKeyValueString(USER_ALTER_MOBILE, response.getAltMobile());
            subscriber.activity.preferenceManager.setKeyValueString(Country_Code, response.getCountryCode());
            subscriber.activity.preferenceManager.setKeyValueString(Country_Code_Alt, response.getCountryCodeAlt());
            subscriber.activity.preferenceManager.setKeyValueString(USER_PUBLIC_MOBILE, response.getPublicMobile());
            subscriber.activity.preferenceManager.setUserFullName(FULL_NAME, response.getUserFullName());
            // The privacy flag is the inverse of the public-mobile value: "1" stores false and any
            // other value stores true.
            subscriber.activity.preferenceManager.setKeyValueBoolean(USER_Mobile_Privacy, !response.getPublicMobile().equalsIgnoreCase("1"));

            subscriber.activity.preferenceManager.setKeyValueString(Designation, response.getDesignation());
            subscriber.activity.preferenceManager.setKeyValueString(Company_Address, response.getCompanyAddress());
            subscriber.activity.preferenceManager.setKeyValueString(Company_lat, response.getPlotLattitude());
            subscriber.activity.preferenceManager.setKeyValueString(Company_lang, response.getPlotLongitude());
            subscriber.activity.preferenceManager.setCompanyName(response.getCompanyName());

            subscriber.activity.preferenceManager.setDesignationName(response.getDesignation());
            // The visitor-approved flag is true only when the response value is "1".
            subscriber.activity.preferenceManager.setKeyValueBoolean("visitor_approved", response.getVisitorApproved().equalsIgnoreCase("1"));

            subscriber.activity.preferenceManager.setKeyValueString("society_address", response.getSocietyAddress());
            subscriber.activity.preferenceManager.setKeyValueString("society_latitude", response.getSocietyLatitude());
            subscriber.activity.preferenceManager.setKeyValueString("society_longitude", response.getSocietyLongitude());

            subscriber.activity.preferenceManager.setSocietyId(response.getSocietyId());
            subscriber.activity.preferenceManager.setCurrentSociety("currentSociety", response.getSocietyId());
            subscriber.activity.preferenceManager.setSocietyName(response.getSocietyName());
            subscriber.activity.preferenceManager.setSocietyCity(response.getCityName());

            subscriber.activity.preferenceManager.setBlockId(response.getBlockId());
            subscriber.activity.preferenceManager.setFloorId(response.getFloorId());
            subscriber.activity.preferenceManager.setUnitId(response.getUnitId());
            subscriber.activity.preferenceManager.setKeyValueString(UNIT_STATUS, response.getUnitStatus());
            subscriber.activity.preferenceManager.setKeyValueString(BLOCK_NAME, response.getBlockName());
            subscriber.activity.preferenceManager.setKeyValueString(UNIT_NAME, response.getUnitName());
            subscriber.activity.preferenceManager.setKeyValueString(FLOOR_NAME, response.getFloorName());
            // The stored label is the floor name, a dash, then the block name, e.g. floor "2" and
            // block "A" give "2-A".
            String blockUnitName = response.getFloorName() + "-" + response.getBlockName();
            subscriber.activity.preferenceManager.setBlockUnitName(blockUnitName);
            subscriber.activity.preferenceManager.setBaseUrl(response.getBaseUrl());
            // Family members and emergency numbers go to Paper storage under fixed keys rather
            // than into preferences.
            Paper.book().write("familyMembar", response.getMember());
            Paper.book().write("emergencyNum", response.getEmergency());
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            // The social links are saved only when all three are present; if any one is missing,
            // none are written and earlier values stay.
            if (response.getFacebook() != null && response.getInstagram() != null && response.getLinkedin() != null) {
                subscriber.activity.preferenceManager.setKeyValueString("fbLink", response.getFacebook());
                subscriber.activity.preferenceManager.setKeyValueString("instaLink", response.getInstagram());
                subscriber.activity.preferenceManager.setKeyValueString("linkdin", response.getLinkedin());
            }

            subscriber.activity.preferenceManager.setFirstSession(true);

            // Each setup screen referenced in Delegate is finished only if it is set and not
            // already destroyed, so those screens are closed once login succeeds.
            Activity S1Activity = Delegate.selectSocietyActivity;

            if (S1Activity != null && !S1Activity.isDestroyed()) {
                Delegate.selectSocietyActivity.finish();
            }

            Activity S2Activity = Delegate.chooseLanguageActivity;

            if (S2Activity != null && !S2Activity.isDestroyed()) {
                Delegate.chooseLanguageActivity.finish();
            }

            Activity S3Activity = Delegate.chooseUserTypeActivity;

            if (S3Activity != null && !S3Activity.isDestroyed()) {
                Delegate.chooseUserTypeActivity.finish();
            }

            Activity S4Activity = Delegate.filterActivity;

            if (S4Activity != null && !S4Activity.isDestroyed()) {
                Delegate.filterActivity.finish();
            }

            Intent intent;
            // Profile setup opens only when the business-data flag is Boolean true and the member
            // status is "0". A null flag or any other status marks the profile complete and opens
            // the dashboard.
            if (response.getGetBusinessData() != null && response.getGetBusinessData() && response.getMemberStatus().equalsIgnoreCase("0")) {
                subscriber.activity.preferenceManager.setCompleteProfile(false);
                intent = new Intent(subscriber.activity, ProfileSetupScreenActivity.class);

            } else {
                subscriber.activity.preferenceManager.setCompleteProfile(true);
                intent = new Intent(subscriber.activity, DashBoardActivity.class);

            }

            intent.setFlags(335577088);
            // The login activity is finished right after the next screen starts, so it is removed
            // from the back stack.
            subscriber.activity.startActivity(intent);
            subscriber.activity.finish();
        } else if (response != null) {

            subscriber.activity.isVerifyClick = false;
            if (subscriber.activity.payBillDialogFragment != null) {
                subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                subscriber.activity.payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
            }
            if (subscriber.activity.otpDialogFirebaseFragment != null) {
                subscriber.activity.otpDialogFirebaseFragment.OTPDialogFragDone_btn.setEnabled(true);
                subscriber.activity.otpDialogFirebaseFragment.OTPDialogFragDone_btn.setClickable(true);
            }
            Tools.toast(subscriber.activity, response.getMessage(), 1);
        }


    }
}
