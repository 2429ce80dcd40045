/*
 * Sends one edit-profile request built from the caller's eighteen fields plus the society, user,
 * unit and language ids kept in preferences, and passes the server's answer back to the screen.
 * The activity and the answer callback are static fields shared by every instance and caller. The
 * constructor must run before callEditProfile, which reads the activity for preferences and for
 * thread hops. onAPICall must have set apiCall by the time a response arrives. The request runs on
 * an io thread, its result is observed on a new thread, and both outcomes are then posted to the
 * activity's UI thread.
 */
package com.velvotro.NewProfile;

import android.app.Activity;

import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Saves the member's profile (basic info, contact info, social links) in one call. The screen builds it with its
 * activity, sends with callEditProfile and then sets where the answer goes with onAPICall; the answer is handed on
 * on the activity's main thread.
 */
public class EditProfileCalls {
    /**
     * Static, so a later new EditProfileCalls(activity) replaces it for every caller; a request
     * already in flight posts its answer to whichever activity is set when that answer comes.
     */
    static Activity activity;
    static APICall apiCall;

    /**
     * The caller's generic return type is chosen at the call site and not checked here;
     * callEditProfile ignores the value data returns.
     */
    public interface APICall {
        <GenericClass> GenericClass data(Object responseModel);

        void onError(Throwable t);
    }

    public EditProfileCalls(Activity activity) {
        EditProfileCalls.activity = activity;
    }

    public static void onAPICall(APICall apiCall) {
        EditProfileCalls.apiCall = apiCall;
    }

    public static void callEditProfile(String fullName, String firstName, String lastName, String dob, String gender,
                                       String email, String mobile, String profilePic, String altMobile, String bloodGroup,
                                       String countryCode, String countryCodeAlt, String designation, String userType,
                                       String ownerMobile, String facebook, String instagram, String linkedin) {
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        // The client is built again on every call from the stored base URL, API key and user id,
        // with a password that Tools derives from the society id, user id and stored mobile, so
        // changes to these preferences apply from the next save.
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The first argument names the server action; the remaining arguments must keep the exact
        // order of RestCall.editProfile's parameters, because they are all plain strings and a
        // swap would still compile.
        call.editProfile("editProfile", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(), fullName, firstName, lastName, dob, gender, email, mobile, profilePic, altMobile,
                bloodGroup, countryCode, countryCodeAlt, designation, userType, ownerMobile, facebook, instagram, linkedin,
                preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors do not reach apiCall from here; they are posted to the UI thread inside
                // EditProfileErrorRunnable.
                activity.runOnUiThread(new EditProfileErrorRunnable(e));
            }

            @Override
            public void onNext(Object response) {
                // apiCall is read when the answer lands, not when the request was sent, so the
                // listener most recently set with onAPICall receives it; if none is set, this
                // throws a NullPointerException on the UI thread.
                activity.runOnUiThread(() -> apiCall.data(response));
            }
        });
    }
}
