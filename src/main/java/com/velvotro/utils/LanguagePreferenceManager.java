package com.velvotro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The chosen language and its texts, kept apart from the session so that they outlive a logout.
 */
public class LanguagePreferenceManager {
    private static final String PREF_NAME = "velvotro_language_pref";
    private final SharedPreferences sharedPreferences;

    public LanguagePreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setJSONPref(String key, String json) {
        sharedPreferences.edit().putString(key, json).apply();
    }

    public void setLanguageId(String languageId) {
        sharedPreferences.edit().putString("language_id", languageId).apply();
    }

    public String getJSONKeyStringObject(String key) {
        try {
            return new JSONObject(sharedPreferences.getString(VariableBag.LANGUAGE, "")).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
