/*
 * Keeps language data in its own private SharedPreferences file, separate from the one
 * PreferenceManager clears, and switches the locale that a Context's resources use. Writes use
 * apply(), so they show up at once in reads through this object and reach the disk later.
 */
package com.velvotro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import android.content.res.Configuration;
import java.util.Locale;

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
            // If nothing is stored under VariableBag.LANGUAGE, parsing "" throws and the catch
            // returns "". A key missing from the stored object also gives "".
            return new JSONObject(sharedPreferences.getString(VariableBag.LANGUAGE, "")).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public void setKeyValueString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Makes the app's texts follow a language code ("en", ...) from now on.
     */
    public void reloadLangSetting(Context context, String language) {
        // This sets the process-wide default locale and updates only the given context's
        // resources, so screens already shown keep their old texts until they load them again.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The current configuration is copied so its other settings are kept and only the locale
        // changes.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
