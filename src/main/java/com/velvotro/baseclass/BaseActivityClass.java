package com.velvotro.baseclass;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.utils.LanguagePreferenceManager;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import butterknife.ButterKnife;
import im.delight.android.location.SimpleLocation;

/**
 * The base of most screens: sets the layout the screen names, binds its views, prepares the preferences, the loading
 * helper and the server clients, then hands over to onViewReady.
 */
public abstract class BaseActivityClass extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public LanguagePreferenceManager languagePreferenceManager;
    public Tools tools;
    public RestCall callCommonUrl;
    public RestCall callMainUrl;

    public abstract int getContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        languagePreferenceManager = new LanguagePreferenceManager(this);
        tools = new Tools(this);
        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        location = new SimpleLocation(this);
        onViewReady(savedInstanceState, getIntent());
    }

    public void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    /**
     * The client of the member's own society, authenticated as the logged-in member.
     */
    public RestCall getCallSociety() {
        return RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }

    /**
     * The client of a society chosen before login (its base URL and api key), with no member authentication.
     */
    public RestCall getCallSocietyWithCustomValue(String baseUrl, String apiKey) {
        return RestClient.createService(RestCall.class, baseUrl, apiKey);
    }

    /**
     * The device's position, for the screens that show what is around the member; it follows the device while the
     * screen is shown.
     */
    public SimpleLocation location;

    @Override
    protected void onResume() {
        super.onResume();
        location.beginUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        location.endUpdates();
    }

    /**
     * The client of another stored society, authenticated as the member stored for it.
     */
    public RestCall getCallSocietyWithCustomValue(String baseUrl, String apiKey, String userId, String mobile, String societyId) {
        return RestClient.createService(RestCall.class, baseUrl, apiKey, userId, Tools.getCurrentPassword(societyId, userId, mobile));
    }
}
