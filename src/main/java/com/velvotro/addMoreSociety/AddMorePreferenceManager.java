/*
 * Persists settings for the add-more-society flow in a private SharedPreferences file named by
 * VariableBag.ADD_MORE_PREF_NAME, through typed setters and getters keyed by fixed strings or
 * VariableBag constants. Each constructor call opens that file, keeps one shared Editor for most
 * writes, and publishes itself in the static preferenceManager field that getInstance and
 * getPreferenceManager return. Setters commit at once, and getters fall back to a fixed default
 * per key. Objects and string lists travel through Gson as JSON text, and the JSON getters parse
 * stored strings with org.json, giving null or an empty string when parsing fails.
 */
package com.velvotro.addMoreSociety;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMorePreferenceManager {
    private SharedPreferences mSharedPreferences;
    /**
     * Most setters reuse this one Editor, so a change another caller has staged on it is written
     * by the next commit made through it.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Holds the most recently constructed instance; it is null until a constructor runs, and each
     * new instance replaces it.
     */
    public static AddMorePreferenceManager preferenceManager;


    public AddMorePreferenceManager(Context context) {
        preferenceManager = this;

        mSharedPreferences = context.getSharedPreferences(VariableBag.ADD_MORE_PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static AddMorePreferenceManager getInstance() {
        return preferenceManager;
    }

    public static AddMorePreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public static void setPreferenceManager(AddMorePreferenceManager preferenceManager) {
        AddMorePreferenceManager.preferenceManager = preferenceManager;
    }

    public SharedPreferences getmSharedPreferences() {
        return mSharedPreferences;
    }

    public void setWiFiSession(boolean btnStatus) {
        // Like the other setters, this commits synchronously on the calling thread and ignores the
        // returned success flag.
        mEditor.putBoolean("wifi", btnStatus).commit();
    }

    public boolean getWiFiSession() {
        return mSharedPreferences.getBoolean("wifi", false);
    }

    public void setmSharedPreferences(SharedPreferences mSharedPreferences) {
        this.mSharedPreferences = mSharedPreferences;
    }


    public SharedPreferences.Editor getmEditor() {
        return mEditor;
    }

    public void setmEditor(SharedPreferences.Editor mEditor) {
        this.mEditor = mEditor;
    }

    public void clearPreferences() {
        // Empties every key in the file, including the login flag, ids and base URL, not only keys
        // written through this instance.
        mEditor.clear();
        mEditor.commit();
    }

    public void removePref(Context context, String coloums) {
        // Reopens the file and replaces both fields, so every later setter on this instance stages
        // its changes on this new Editor.
        mSharedPreferences = context.getSharedPreferences(VariableBag.ADD_MORE_PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mEditor.remove(coloums);
        mEditor.commit();
    }

    public void setBaseUrl(String mBaseUrl) {
        mEditor.putString("baseurl", mBaseUrl).commit();
    }

    public String getBaseUrl() {
        // SUB_URL is appended even when no base URL is stored, in which case the result is SUB_URL
        // on its own.
        return mSharedPreferences.getString("baseurl", "") + VariableBag.SUB_URL;
    }

    public void setApikey(String apikey) {
        mEditor.putString("key", apikey).commit();
    }

    public String getApiKey() {
        // A missing key yields the string "0", as most id getters here do, rather than null.
        return mSharedPreferences.getString("key", "0");
    }

    public void setFirstTime(boolean value) {
        mEditor.putBoolean("firstTime", value).commit();
    }

    public boolean getFirstTime() {
        return mSharedPreferences.getBoolean("firstTime", false);
    }

    public void setVersionCode(int value) {
        mEditor.putInt(VariableBag.VERSION_CODE, value).commit();
    }

    public int getVersionCode() {
        return mSharedPreferences.getInt(VariableBag.VERSION_CODE, 0);
    }

    public void setRegisteredUserId(String strUserId) {
        mEditor.putString(VariableBag.USER_ID, strUserId).commit();
    }

    public void setBackBanner(String strUnitNo) {
        mEditor.putString("bannerBack", strUnitNo).commit();
    }

    public String getBackBanner() {
        // Falls back to VariableBag.BACKIMG when no banner has been saved.
        return mSharedPreferences.getString("bannerBack", VariableBag.BACKIMG);
    }

    public String getRegisteredUserId() {
        return mSharedPreferences.getString(VariableBag.USER_ID, "0");
    }

    public void setLoginSession() {
        // This only ever stores true; deleteLoginsession is what sets the flag back to false.
        mEditor.putBoolean(VariableBag.LOGIN, true);
        mEditor.commit();
    }

    public boolean getLoginSession() {
        return mSharedPreferences.getBoolean(VariableBag.LOGIN, false);
    }

    public void deleteLoginsession() {
        mEditor.putBoolean(VariableBag.LOGIN, false);
        mEditor.commit();
    }

    public void setPrivecy() {
        mEditor.putBoolean(VariableBag.PRIVACY, true);
        mEditor.commit();
    }

    public boolean getPrivacy() {
        return mSharedPreferences.getBoolean(VariableBag.PRIVACY, false);
    }


    public void setSocietyId(String societyId) {
        mEditor.putString(VariableBag.SOCIETY_ID, societyId).commit();
    }

    public void setUnitId(String societyId) {
        mEditor.putString(VariableBag.UNIT_ID, societyId).commit();
    }

    public String getSocietyName() {
        return mSharedPreferences.getString(VariableBag.SOCIETY_NAME, "0");
    }


    public void setSocietyName(String SocietyName) {
        mEditor.putString(VariableBag.SOCIETY_NAME, SocietyName).commit();
    }

    public String getSocietyLogo() {
        return mSharedPreferences.getString(VariableBag.SOCIETY_LOGO, "0");
    }


    public void setSocietyLogo(String SocietyLogo) {
        mEditor.putString(VariableBag.SOCIETY_LOGO, SocietyLogo).commit();
    }


    public String getSocietyId() {
        return mSharedPreferences.getString(VariableBag.SOCIETY_ID, "0");

    }

    public String getUnitId() {
        return mSharedPreferences.getString(VariableBag.UNIT_ID, "0");
    }

    public void setUserFullName(String userFullName, String strUserFullName) {
        // The first argument is the key itself, while getUserName reads only
        // VariableBag.FULL_NAME, so it sees this value only when that constant is passed as the
        // key.
        mEditor.putString(userFullName, strUserFullName).commit();
    }

    public String getUserName() {
        return mSharedPreferences.getString(VariableBag.FULL_NAME, "");
    }

    public void setBlockId(String id) {
        mEditor.putString(VariableBag.BLOCK_ID, id).commit();
    }

    public String getBlockId() {
        return mSharedPreferences.getString(VariableBag.BLOCK_ID, "0");
    }


    public void setFloorId(String id) {
        mEditor.putString(VariableBag.FLOOR_ID, id).commit();
    }

    public String getFloorId() {
        return mSharedPreferences.getString(VariableBag.FLOOR_ID, "0");
    }


    public void setBlockUnitName(String name) {
        mEditor.putString(VariableBag.BLOCK_UNIT_NAME, name).commit();
    }

    public String getBlockUnitName() {
        // The default here is a single space rather than an empty string.
        return mSharedPreferences.getString(VariableBag.BLOCK_UNIT_NAME, " ");
    }

    public void setAboutSelf(String aboutSelf) {
        mEditor.putString(VariableBag.ABOUT, aboutSelf).commit();
    }

    public String getAboutSelf() {
        return mSharedPreferences.getString(VariableBag.ABOUT, "");
    }

    public void setKeyValueBoolean(String key, boolean value)
    {
        mEditor.putBoolean(key, value).commit();

    }

    public void setArrayList(String id,ArrayList<String> value) {
        // Gson turns the list into a JSON array string such as ["a","b"], and a null list becomes
        // the text null.
        String json2 = new Gson().toJson(value);
        Tools.log("**** ids - ", json2);
        // Uses a fresh Editor rather than mEditor, so nothing staged on the shared editor is
        // committed here.
        mSharedPreferences.edit().putString(id, json2).commit();
    }
    public void setKeyValueInt(String key, int value)
    {
        mEditor.putInt(key, value).commit();

    }
    public boolean getKeyValueBoolean(String key)
    {
       return mSharedPreferences.getBoolean(key, false);

    }

    public int getKeyValueInt(String key)
    {
       return mSharedPreferences.getInt(key, 0);

    }

    public String getKeyValueString(String key)
    {
        // Unlike the typed getters, a missing key gives a single space.
        return mSharedPreferences.getString(key, " ");

    }


    public <GenericClass> GenericClass getObject(String key, Class<GenericClass> classs) {
        Gson gson = new Gson();
        // An absent key gives an empty string, which Gson reads as null, so the method returns
        // null instead of throwing.
        String json = mSharedPreferences.getString(key, "");
        try {
            return gson.fromJson(json, classs);
        } catch (Exception e) {
            // A parse error or type mismatch is printed and also ends in null.
            e.printStackTrace();
        }
        return null;
    }
    public JSONObject getJSONObject(String key) {
        try {
            // An absent key gives an empty string, which org.json rejects with JSONException, so
            // the caller receives null.
            return new JSONObject(mSharedPreferences.getString(key, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public ArrayList<String> getArrayList(String key) {
        try {
            Gson gson2 = new Gson();
            Type type2 = new TypeToken<ArrayList<String>>(){}.getType();
            // The null default makes Gson return null for an absent key, and the TypeToken keeps
            // the element type so entries come back as strings.
            return gson2.fromJson(mSharedPreferences.getString(key, null), type2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setObject(String key, Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // Stores Gson's JSON text; getObject with the same class reads it back.
        mSharedPreferences.edit().putString(key, json).commit();

    }

    public void setJSONPref(String key, String value) {
        // Stores the text unchanged, so getJSONObject or getJSONArray succeed only if it is valid
        // JSON of that shape.
        mSharedPreferences.edit().putString(key, value).commit();
    }

    public JSONArray getJSONArray(String key) {
        try {
            return  new JSONArray(mSharedPreferences.getString(key, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getJSONKeyString(String jsonKey, String key) {
        // Reuses getJSONObject, so a missing or unparsable entry falls through to the empty
        // string.
        JSONObject jsonObject = getJSONObject(jsonKey);
        if (jsonObject != null) {
            try {
                // getString also turns a non-string value such as 5 into "5"; a missing inner key
                // throws and ends in the empty string below.
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";

    }

    // Capitalizes the first letter of each word and lowercases the rest.
    public static String toCamelCase(String s) {
        if (s == null) {
            return null;
        }
        String result;
        final StringBuilder sb = new StringBuilder(s);
        final int N = sb.length();
        // True at the start and after each whitespace character, and it stays true across a run of
        // spaces, so only the first non-space character of a word is title-cased.
        boolean capitalize = true;
        for (int i = 0; i < N; ++i) {
            char c = sb.charAt(i);
            if (capitalize) {
                if (!Character.isWhitespace(c)) {
                    // Worked example: "hELLO  wORLD" becomes "Hello  World"; leading and repeated
                    // spaces are kept as they are.
                    sb.setCharAt(i, Character.toTitleCase(c));
                    capitalize = false;
                }
            } else if (Character.isWhitespace(c)) {
                capitalize = true;
            } else {
                // Every later letter of a word is lowercased, so "McDonald" becomes "Mcdonald".
                sb.setCharAt(i, Character.toLowerCase(c));
            }
        }
        result = sb.toString();
        return result;
    }

    public void setKeyValueString(String key, String value) {
        // Commits through the same shared editor as the other setters and pairs with
        // getKeyValueString, whose default is a single space.
        mEditor.putString(key, value).commit();
    }
}
