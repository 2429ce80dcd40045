package com.velvotro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and session, kept in one SharedPreferences file.
 */
public class PreferenceManager {
    public static final String PREF_NAME = "velvotro_pref";
    public final SharedPreferences sharedPreferences;
    public final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setKeyValueString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getKeyValueString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setKeyValueBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getKeyValueBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setKeyValueInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getKeyValueInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * The language values (key to text) that ChooseLanguageActivity downloads, as one JSON object.
     */
    public void setJSONPref(String key, String json) {
        sharedPreferences.edit().putString(key, json).apply();
    }

    public String getJSONPref(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * The text for a key in the chosen language, or "" when no language values are stored or the key is missing.
     */
    public String getJSONKeyStringObject(String key) {
        try {
            return new JSONObject(getJSONPref(VariableBag.LANGUAGE_JSON)).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public JSONArray getJSONKeyArrayObject(String key) {
        try {
            JSONArray array = new JSONObject(getJSONPref(VariableBag.LANGUAGE_JSON)).optJSONArray(key);
            return array == null ? new JSONArray() : array;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public void setLoginSession() {
        setKeyValueBoolean("login", true);
    }

    public boolean getLoginSession() {
        return getKeyValueBoolean("login");
    }

    public void deleteLoginSession() {
        setKeyValueBoolean("login", false);
    }

    public void setBaseUrl(String baseUrl) {
        setKeyValueString("baseUrl", baseUrl);
    }

    public String getBaseUrl() {
        return sharedPreferences.getString("baseUrl", null);
    }

    public void setApikey(String apiKey) {
        setKeyValueString("apiKey", apiKey);
    }

    public String getApiKey() {
        return getKeyValueString("apiKey");
    }

    public void setSocietyId(String societyId) {
        setKeyValueString("society_id", societyId);
    }

    public String getSocietyId() {
        return getKeyValueString("society_id");
    }

    public void setRegisteredUserId(String userId) {
        setKeyValueString("user_id", userId);
    }

    public String getRegisteredUserId() {
        return getKeyValueString("user_id");
    }

    public void setLanguageId(String languageId) {
        setKeyValueString("language_id", languageId);
    }

    public String getLanguageId() {
        return getKeyValueString("language_id");
    }

    public void setUnitId(String unitId) {
        setKeyValueString("unit_id", unitId);
    }

    public String getUnitId() {
        return getKeyValueString("unit_id");
    }

    public void setVersionCode(int versionCode) {
        setKeyValueInt("version_code", versionCode);
    }

    public int getVersionCode() {
        return getKeyValueInt("version_code");
    }

    public void setSystemLockSetting(boolean lock) {
        setKeyValueBoolean("system_lock", lock);
    }

    public boolean getSystemLockSetting() {
        return getKeyValueBoolean("system_lock");
    }

    public void setBgSplashUrl(String url) {
        setKeyValueString("bg_splash_url", url);
    }

    public String getBgSplashUrl() {
        return getKeyValueString("bg_splash_url");
    }

    public void setBgSplashColorCode(String color) {
        setKeyValueString("bg_splash_color", color);
    }

    public String getBgSplashColorCode() {
        return getKeyValueString("bg_splash_color");
    }

    public void clearPreferences() {
        sharedPreferences.edit().clear().apply();
    }

    public void setNoDataIcon(String url) {
        setKeyValueString("no_data_icon", url);
    }

    public String getNoDataIcon() {
        return getKeyValueString("no_data_icon");
    }

    public String getUserName() {
        return getKeyValueString("user_name");
    }

    public String getBlockId() {
        return getKeyValueString("block_id");
    }

    public String getFloorId() {
        return getKeyValueString("floor_id");
    }

    public void setSocietyName(String societyName) {
        setKeyValueString("society_name", societyName);
    }

    public void setSocietyLogo(String societyLogo) {
        setKeyValueString("society_logo", societyLogo);
    }

    public String getBlockUnitName() {
        return getKeyValueString("block_unit_name");
    }

    public String getCountryID() {
        return getKeyValueString("country_id");
    }

    public String getFinancialYear() {
        return getKeyValueString("financial_year");
    }

    /**
     * The newest feed post the member has seen, so the dashboard badge counts only newer ones.
     */
    public void setLastTimeLineId(String feedId) {
        setKeyValueString("last_timeline_id", feedId);
    }

    public String getString(String key) {
        return getKeyValueString(key);
    }

    public void setFirstSession(boolean firstSession) {
        setKeyValueBoolean("first_session", firstSession);
    }

    public boolean getFirstSession() {
        return getKeyValueBoolean("first_session");
    }

    public void setCompleteProfile(boolean completeProfile) {
        setKeyValueBoolean("complete_profile", completeProfile);
    }

    public boolean getCompleteProfile() {
        return getKeyValueBoolean("complete_profile");
    }

    public String getSocietyName() {
        return getKeyValueString("society_name");
    }

    /**
     * A list of strings kept as one JSON array (e.g. the ids and names of the member's societies).
     */
    public void setArrayList(String key, List<String> list) {
        setKeyValueString(key, new JSONArray(list).toString());
    }

    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getKeyValueString(key));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            // nothing stored yet
        }
        return list;
    }

    /**
     * Unread messages over the recent one-to-one chats, as the chat list last counted them.
     */
    public void setChatMemberCurrentCount(int count) {
        setKeyValueInt("chat_member_count", count);
    }

    public int getChatMemberCurrentCount() {
        return getKeyValueInt("chat_member_count");
    }

    public int getChatGROUPCurrentCount() {
        return getKeyValueInt("chat_group_count");
    }

    public int getChatGateCurrentCount() {
        return getKeyValueInt("chat_gate_count");
    }

    public String getUserGender() {
        return getKeyValueString(VariableBag.GENDER);
    }

    /**
     * The member's id in the Firestore chat: society id and mobile number joined as text (set by the dashboard).
     */
    public String getChatUserId() {
        return getKeyValueString("chat_user_id");
    }

    public void setChatUserId(String chatUserId) {
        setKeyValueString("chat_user_id", chatUserId);
    }

    public String getSelectedSocietyId() {
        return getSocietyId();
    }

    /**
     * The language values' version as last stored, and the one the cached chat member list was made with.
     */
    public String getJSONServerKey() {
        return getKeyValueString("json_server_key");
    }

    public String getJSONServerKeyTemp() {
        return getKeyValueString("json_server_key_temp");
    }

    public void saveJSONServerKeyTemp(String key) {
        setKeyValueString("json_server_key_temp", key);
    }

    public void setKeyValue(String key, String value) {
        setKeyValueString(key, value);
    }

    public String getAboutSelf() {
        return getKeyValueString("about_self");
    }

    public void setAboutSelf(String aboutSelf) {
        setKeyValueString("about_self", aboutSelf);
    }

    /**
     * The path of the business card picture last saved, which the card screen shares.
     */
    public void setBusinessCardName(String path) {
        setKeyValueString("business_card_name", path);
    }

    /**
     * Whether the society is a housing society (true) or a commercial one, where members belong to companies.
     */
    public boolean isSociety() {
        return !"1".equals(getKeyValueString("society_type"));
    }

    /**
     * True when the society has switched the chat menu off.
     */
    public boolean getMenuChat() {
        return getKeyValueBoolean("menu_chat_off");
    }

    /**
     * True when the society has switched the timeline menu off.
     */
    public boolean getMenuTimeline() {
        return getKeyValueBoolean("menu_timeline_off");
    }

    public void setUserGender(String gender) {
        setKeyValueString(VariableBag.GENDER, gender);
    }

    /**
     * Whether chat sounds play (on unless the member turned them off).
     */
    public boolean getNotificationSoundSetting() {
        return !getKeyValueBoolean("notification_sound_off");
    }

    /**
     * Shows a message (HTML allowed) in a plain alert with an OK button.
     */
    public void showAlertDialog(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(android.text.Html.fromHtml(message == null ? "" : message))
                .setPositiveButton(getJSONKeyStringObject("ok").isEmpty() ? "OK" : getJSONKeyStringObject("ok"), null)
                .show();
    }

    public void setUserFullName(String key, String fullName) {
        setKeyValueString(key, fullName);
    }
}
