package com.velvotro.addMoreSociety;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Applies a login result for an added society. A new society is stored; one already added gets an
 * alert.
 */
public final class AddMoreLoginResponseRunnable implements Runnable {
    public final AddMoreLoginActivity.LoginSubscriber subscriber;
    public final LoginResponse response;

    @Override
    public final void run() {
        AddMoreLoginActivity.LoginSubscriber subscriber = this.subscriber;
        LoginResponse loginResponse = this.response;
        Objects.requireNonNull(subscriber);
        new Gson().toJson(loginResponse);
        // On a null response or a non-success status, loading stops. A message is toasted only
        // when a response exists.
        if (loginResponse == null || loginResponse.getStatus() == null || !loginResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            subscriber.this$0.tools.stopLoading();
            if (loginResponse != null) {
                Tools.toast(subscriber.this$0, loginResponse.getMessage(), 1);
                return;
            }
            return;
        }
        // A stored LoginResponse under this society id means the society was added before. Such
        // duplicates skip every write and go to the alert below.
        if (subscriber.this$0.preferenceManager.getObject(loginResponse.getSocietyId(), LoginResponse.class) == null) {
            ArrayList<String> arrayList = subscriber.this$0.preferenceManager.getArrayList("societyIds");
            ArrayList<String> arrayList2 = subscriber.this$0.preferenceManager.getArrayList("societyNames");
            // The response is saved under its society id in both preference managers.
            subscriber.this$0.addMorePreferenceManager.setObject(loginResponse.getSocietyId(), loginResponse);
            subscriber.this$0.preferenceManager.setObject(loginResponse.getSocietyId(), loginResponse);
            subscriber.this$0.preferenceManager.setSocietyId(loginResponse.getSocietyId());
            subscriber.this$0.preferenceManager.setKeyValueBoolean("isMore", true);
            // Ids and names are appended together, so position i in both lists refers to the same
            // society. For example, ids [a, b] go with names [A, B].
            arrayList.add(loginResponse.getSocietyId());
            arrayList2.add(loginResponse.getSocietyName());
            Tools.log("*** societyIds - ", arrayList.toString());
            Tools.log("*** societyNames - ", arrayList2.toString());
            subscriber.this$0.preferenceManager.setArrayList("societyIds", arrayList);
            subscriber.this$0.preferenceManager.setArrayList("societyNames", arrayList2);
            Tools.log("*** old Ids - ", subscriber.this$0.preferenceManager.getArrayList("societyIds").toString());
            Tools.log("*** old names - ", subscriber.this$0.preferenceManager.getArrayList("societyNames").toString());
            subscriber.this$0.preferenceManager.setCurrentSociety("currentSociety", loginResponse.getSocietyId());
            subscriber.this$0.preferenceManager.setKeyValueString("mobile", loginResponse.getUserMobile());
            subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.USER_Mobile, loginResponse.getUserMobile());
            subscriber.this$0.preferenceManager.setKeyValueString(VariableBag.Country_Code, loginResponse.getCountryCode());
            subscriber.this$0.preferenceManager.setKeyValueString("bloodGroup", loginResponse.getBloodGroup());
            subscriber.this$0.preferenceManager.setBlockId(loginResponse.getBlockId());
            subscriber.this$0.preferenceManager.setFloorId(loginResponse.getFloorId());
            subscriber.this$0.preferenceManager.setUnitId(loginResponse.getUnitId());
            subscriber.this$0.preferenceManager.setRegisteredUserId(loginResponse.getUserId());
            // The success path ends by closing payBillDialogFragment and calling getBannerSociety.
            subscriber.this$0.payBillDialogFragment.dismiss();
            subscriber.this$0.getBannerSociety();
            return;
        }
        // On the duplicate path nothing is written to preferences.
        subscriber.this$0.tools.stopLoading();
        AlertDialog.Builder builder = new AlertDialog.Builder(subscriber.this$0);
        builder.setMessage(subscriber.this$0.preferenceManager.getJSONKeyStringObject("this_building_is_already_added"));
        builder.setPositiveButton(subscriber.this$0.preferenceManager.getJSONKeyStringObject("ok"), new AddMoreLoginDashboardClickListener(subscriber));
        builder.show();
    }

    public AddMoreLoginResponseRunnable(AddMoreLoginActivity.LoginSubscriber subscriber, LoginResponse loginResponse) {
        this.subscriber = subscriber;
        this.response = loginResponse;
    }
}
