/*
 * Handles a login response on the login activity, with three outcomes. A failure stops the loading
 * indicator and toasts the server message. A success for a society not yet stored saves it, and an
 * already-stored society shows an alert whose OK button is AddMoreLoginDashboardClickListener.
 * Saving writes the whole response under its society id in both addMorePreferenceManager and
 * preferenceManager, appends the id and name to the "societyIds" and "societyNames" lists, marks
 * it current and copies the user and unit fields, then dismisses payBillDialogFragment and calls
 * getBannerSociety.
 */
package com.velvotro.addMoreSociety;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.Objects;

public final class AddMoreLoginResponseRunnable implements Runnable {
    public final AddMoreLoginActivity.LoginSubscriber subscriber;
    public final LoginResponse response;

    @Override
    public final void run() {
        LoginResponse loginResponse = this.response;
        Objects.requireNonNull(subscriber);
        new Gson().toJson(loginResponse);
        // A failure is a null response, a null status, or any status other than
        // VariableBag.SUCCESS_CODE. The null checks come first, so getStatus is never called on
        // null and equals is never called on a null status.
        if (loginResponse == null || loginResponse.getStatus() == null || !loginResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            subscriber.activity.tools.stopLoading();
            // A null response only stops loading, with no toast, because there is no message to
            // show.
            if (loginResponse != null) {
                Tools.toast(subscriber.activity, loginResponse.getMessage(), 1);
                return;
            }
            return;
        }
        // Duplicate check: if preferenceManager already holds a LoginResponse under this society
        // id, the society counts as added, and the alert branch runs instead of saving it again.
        if (subscriber.activity.preferenceManager.getObject(loginResponse.getSocietyId(), LoginResponse.class) == null) {
            // Both lists are read before the writes and then get one append each, so the id and
            // name of a society land at the same index. For example, ids [a] and names [A] become
            // [a, b] and [A, B].
            ArrayList<String> arrayList = subscriber.activity.preferenceManager.getArrayList("societyIds");
            ArrayList<String> arrayList2 = subscriber.activity.preferenceManager.getArrayList("societyNames");
            subscriber.activity.addMorePreferenceManager.setObject(loginResponse.getSocietyId(), loginResponse);
            subscriber.activity.preferenceManager.setObject(loginResponse.getSocietyId(), loginResponse);
            // setSocietyId here and setCurrentSociety below both point at the new society's id.
            subscriber.activity.preferenceManager.setSocietyId(loginResponse.getSocietyId());
            subscriber.activity.preferenceManager.setKeyValueBoolean("isMore", true);
            arrayList.add(loginResponse.getSocietyId());
            arrayList2.add(loginResponse.getSocietyName());
            Tools.log("*** societyIds - ", arrayList.toString());
            Tools.log("*** societyNames - ", arrayList2.toString());
            subscriber.activity.preferenceManager.setArrayList("societyIds", arrayList);
            subscriber.activity.preferenceManager.setArrayList("societyNames", arrayList2);
            // Reading the lists back after setArrayList logs what was stored, not the in-memory
            // copies.
            Tools.log("*** old Ids - ", subscriber.activity.preferenceManager.getArrayList("societyIds").toString());
            Tools.log("*** old names - ", subscriber.activity.preferenceManager.getArrayList("societyNames").toString());
            subscriber.activity.preferenceManager.setCurrentSociety("currentSociety", loginResponse.getSocietyId());
            subscriber.activity.preferenceManager.setKeyValueString("mobile", loginResponse.getUserMobile());
            subscriber.activity.preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginResponse.getUserMobile());
            subscriber.activity.preferenceManager.setKeyValueString(VariableBag.Country_Code, loginResponse.getCountryCode());
            subscriber.activity.preferenceManager.setKeyValueString("bloodGroup", loginResponse.getBloodGroup());
            subscriber.activity.preferenceManager.setBlockId(loginResponse.getBlockId());
            subscriber.activity.preferenceManager.setFloorId(loginResponse.getFloorId());
            subscriber.activity.preferenceManager.setUnitId(loginResponse.getUnitId());
            subscriber.activity.preferenceManager.setRegisteredUserId(loginResponse.getUserId());
            // This branch does not call stopLoading. It dismisses payBillDialogFragment and hands
            // over to the activity's getBannerSociety.
            subscriber.activity.payBillDialogFragment.dismiss();
            subscriber.activity.getBannerSociety();
            return;
        }
        // Already-added path: the alert's message and button label come from
        // getJSONKeyStringObject lookups by key.
        subscriber.activity.tools.stopLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(subscriber.activity);
        builder.setMessage(subscriber.activity.preferenceManager.getJSONKeyStringObject("this_building_is_already_added"));
        builder.setPositiveButton(subscriber.activity.preferenceManager.getJSONKeyStringObject("ok"), new AddMoreLoginDashboardClickListener(subscriber));
        builder.show();
    }

    public AddMoreLoginResponseRunnable(AddMoreLoginActivity.LoginSubscriber subscriber, LoginResponse loginResponse) {
        this.subscriber = subscriber;
        this.response = loginResponse;
    }
}
