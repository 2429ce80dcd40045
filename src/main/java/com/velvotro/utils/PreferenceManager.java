package com.velvotro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import android.net.Uri;

/**
 * The app's settings and session, kept in one SharedPreferences file.
 */
public class PreferenceManager {
    public static final String PREF_NAME = "velvotro_pref";
    /**
     * Both fields are public. The context is also the one showAlertDialog builds its dialog from,
     * so it must be able to show a dialog.
     */
    public final SharedPreferences sharedPreferences;
    public final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * When a key is written twice, the later write wins.
     */
    public void setKeyValueString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a missing key, so callers can't tell a missing value from a stored empty one.
     */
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
        // With nothing stored, parsing "" throws and the catch returns "". optString turns
        // non-string values into text, so a stored number 5 comes back as "5".
        try {
            return new JSONObject(getJSONPref(VariableBag.LANGUAGE_JSON)).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public JSONArray getJSONKeyArrayObject(String key) {
        try {
            // optJSONArray gives null when the key is missing or its value isn't an array; both
            // cases, and unreadable data, come back as an empty array, never null.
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

    /**
     * Only the flag is cleared; ids, api key and other session values stay until clearPreferences
     * runs.
     */
    public void deleteLoginSession() {
        setKeyValueBoolean("login", false);
    }

    public void setBaseUrl(String baseUrl) {
        setKeyValueString("baseUrl", baseUrl);
    }

    public String getBaseUrl() {
        // Unlike the other string getters, this defaults to null, so callers must check before
        // building a URL from it.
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
        // Returns 0 when no version code has been stored.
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
        // Removes every key in this file, including the login flag, stored language values,
        // objects and ringtone choices.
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
        // Same as getKeyValueString: any key, "" when missing.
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
        // For example, the list "12", "Green Park" is stored as the text ["12","Green Park"].
        setKeyValueString(key, new JSONArray(list).toString());
    }

    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // When nothing is stored, parsing "" throws, so the catch leaves the list empty.
            JSONArray array = new JSONArray(getKeyValueString(key));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            // nothing stored yet
        }
        // Never null; missing or unreadable data gives an empty list.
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
        // Default 0, the same as the chat member count.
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
        // Reads the same "society_id" key as getSocietyId.
        return getSocietyId();
    }

    /**
     * The language values' version as last stored, and the one the cached chat member list was made with.
     */
    public String getJSONServerKey() {
        return getKeyValueString("json_server_key");
    }

    public String getJSONServerKeyTemp() {
        // The temporary version has its own key, so saving it leaves json_server_key as it is.
        return getKeyValueString("json_server_key_temp");
    }

    public void saveJSONServerKeyTemp(String key) {
        setKeyValueString("json_server_key_temp", key);
    }

    public void setKeyValue(String key, String value) {
        // Same as setKeyValueString.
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
        // Only a stored "1" gives false; a missing value ("") or any other value, such as "0",
        // gives true.
        return !"1".equals(getKeyValueString("society_type"));
    }

    public boolean getMenuChat() {
        // Like every boolean here it defaults to false, so a menu counts as not hidden until the
        // flag is stored.
        return getKeyValueBoolean("menu_chat");
    }

    public boolean getMenuTimeline() {
        return getKeyValueBoolean("menu_timeline");
    }

    public void setUserGender(String gender) {
        setKeyValueString(VariableBag.GENDER, gender);
    }

    /**
     * Whether chat sounds play (on unless the member turned them off).
     */
    public boolean getNotificationSoundSetting() {
        // The stored flag means "off", so a missing key reads as sound on;
        // setNotificationSoundSetting stores the negation.
        return !getKeyValueBoolean("notification_sound_off");
    }

    /**
     * Shows a message (HTML allowed) in a plain alert with an OK button.
     */
    public void showAlertDialog(String message) {
        // A null message becomes "" before HTML parsing. The button uses the language text for
        // "ok" when one is stored and "OK" otherwise.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(android.text.Html.fromHtml(message == null ? "" : message))
                .setPositiveButton(getJSONKeyStringObject("ok").isEmpty() ? "OK" : getJSONKeyStringObject("ok"), null)
                .show();
    }

    public void setUserFullName(String key, String fullName) {
        // The name is stored twice: under the caller's key and, through setUsetName, under
        // VariableBag.USER_NAME.
        setKeyValueString(key, fullName);
        setUsetName(fullName);
    }

    /**
     * An object kept as JSON under a key, e.g. each society's LoginResponse under its society id.
     */
    public void setObject(String key, Object object) {
        // The "object_" prefix keeps these entries apart from plain keys; for example, key "12" is
        // stored as "object_12".
        setKeyValueString("object_" + key, new Gson().toJson(object));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = sharedPreferences.getString("object_" + key, null);
        // Returns null when nothing was ever stored under the key; otherwise Gson rebuilds an
        // instance of the given type from the JSON.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public void setDesignationName(String designation) {
        setKeyValueString("designation", designation);
    }

    public void setCompanyName(String companyName) {
        setKeyValueString("company_name", companyName);
    }

    public void setCurrentSociety(String key, String societyId) {
        // The caller chooses the key; getCurrentSociety reads it back.
        setKeyValueString(key, societyId);
    }

    public void setSocietyCity(String city) {
        setKeyValueString("society_city", city);
    }

    public void setBlockId(String blockId) {
        setKeyValueString("block_id", blockId);
    }

    public void setFloorId(String floorId) {
        setKeyValueString("floor_id", floorId);
    }

    public void setBlockUnitName(String blockUnitName) {
        setKeyValueString("block_unit_name", blockUnitName);
    }

    public void setRiskAlertDetailslist(String json) {
        setKeyValueString("risk_alert_apps", json);
    }

    public void setRingtoneNotification(Uri uri) {
        // The uri must not be null, because it is turned into text before storing.
        setKeyValueString(VariableBag.RINGTONE_NOTIFICATION, uri.toString());
    }

    public Uri getRingtoneNotification() {
        String uri = getKeyValueString(VariableBag.RINGTONE_NOTIFICATION);
        // An empty stored value means no ringtone was chosen and comes back as null rather than an
        // empty Uri.
        return uri.isEmpty() ? null : Uri.parse(uri);
    }

    public void setRingtoneNotificationName(String name) {
        // The display name is stored under the ringtone key plus "_name", next to its URI.
        setKeyValueString(VariableBag.RINGTONE_NOTIFICATION + "_name", name);
    }

    public String getRingtoneNotificationName() {
        return getKeyValueString(VariableBag.RINGTONE_NOTIFICATION + "_name");
    }

    public void setRingtoneSOS(Uri uri) {
        // Like the other ringtone setters, the uri must not be null.
        setKeyValueString(VariableBag.RINGTONE_SOS, uri.toString());
    }

    public Uri getRingtoneSOS() {
        String uri = getKeyValueString(VariableBag.RINGTONE_SOS);
        // "" means no choice was made and gives null.
        return uri.isEmpty() ? null : Uri.parse(uri);
    }

    public void setRingtoneSOSName(String name) {
        setKeyValueString(VariableBag.RINGTONE_SOS + "_name", name);
    }

    public String getRingtoneSOSName() {
        return getKeyValueString(VariableBag.RINGTONE_SOS + "_name");
    }

    public void setRingtoneVisitor(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_VISITOR, uri.toString());
    }

    public Uri getRingtoneVisitor() {
        String uri = getKeyValueString(VariableBag.RINGTONE_VISITOR);
        // "" means no choice was made and gives null.
        return uri.isEmpty() ? null : Uri.parse(uri);
    }

    public void setRingtoneVisitorName(String name) {
        setKeyValueString(VariableBag.RINGTONE_VISITOR + "_name", name);
    }

    public String getRingtoneVisitorName() {
        return getKeyValueString(VariableBag.RINGTONE_VISITOR + "_name");
    }

    public void setRingtoneCourier(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_COURIER, uri.toString());
    }

    public void setRingtoneCourierName(String name) {
        setKeyValueString(VariableBag.RINGTONE_COURIER + "_name", name);
    }

    public void setRingtoneChild(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_CHILD, uri.toString());
    }

    public Uri getRingtoneChild() {
        String uri = getKeyValueString(VariableBag.RINGTONE_CHILD);
        // "" means no choice was made and gives null.
        return uri.isEmpty() ? null : Uri.parse(uri);
    }

    public void setRingtoneChildName(String name) {
        setKeyValueString(VariableBag.RINGTONE_CHILD + "_name", name);
    }

    public String getRingtoneChildName() {
        return getKeyValueString(VariableBag.RINGTONE_CHILD + "_name");
    }

    public void removePref(Context context, String key) {
        // Removes only this key; all other entries stay.
        sharedPreferences.edit().remove(key).apply();
    }

    public String getCurrentSociety(String key) {
        return getKeyValueString(key);
    }

    // the menus the society hides (from the unit list answer)
    public void setMenuChat(boolean hide) {
        setKeyValueBoolean("menu_chat", hide);
    }

    public void setMenuTimeline(boolean hide) {
        setKeyValueBoolean("menu_timeline", hide);
    }

    public void setMenuMyActivity(boolean hide) {
        setKeyValueBoolean("menu_my_activity", hide);
    }

    public boolean getMenuMyActivity() {
        return getKeyValueBoolean("menu_my_activity");
    }

    public boolean getMenuGeotag() {
        return getKeyValueBoolean("menu_geotag");
    }

    public boolean getMenuFeedChat() {
        return getKeyValueBoolean("menu_feed_chat");
    }

    public void setVPNCheck(boolean check) {
        // Default false until set.
        setKeyValueBoolean("vpn_check", check);
    }

    public boolean getVPNCheck() {
        return getKeyValueBoolean("vpn_check");
    }

    public void setFirstTime(boolean firstTime) {
        setKeyValueBoolean("first_time", firstTime);
    }

    public void setLoggedIn(boolean loggedIn) {
        // Writes the same "login" key as setLoginSession and deleteLoginSession.
        setKeyValueBoolean("login", loggedIn);
    }

    public void setBackBanner(String url) {
        setKeyValueString("back_banner", url);
    }

    public String getBackBanner() {
        return getKeyValueString("back_banner");
    }

    public String getStateID() {
        return getKeyValueString("state_id");
    }

    public String getCityID() {
        return getKeyValueString("city_id");
    }

    public void clear() {
        // Same as clearPreferences: every key in this file is removed.
        clearPreferences();
    }

    public void setCountryID(String countryId) {
        setKeyValueString("country_id", countryId);
    }

    public String getStringValue(String key) {
        return getKeyValueString(key);
    }

    public String getKeyValueStringWithZero(String key) {
        // Returns "0" instead of "" when the key is missing.
        return sharedPreferences.getString(key, "0");
    }

    public void setNotificationSoundSetting(boolean on) {
        // Stores the negation under the "off" key, so setNotificationSoundSetting(false) stores
        // true.
        setKeyValueBoolean("notification_sound_off", !on);
    }

    public boolean getNotificationVibrationSetting() {
        // Inverted in the same way as the sound setting: a missing key means vibration is on.
        return !getKeyValueBoolean("notification_vibration_off");
    }

    public void setNotificationVibrationSetting(boolean on) {
        setKeyValueBoolean("notification_vibration_off", !on);
    }

    public String getSecurityPin() {
        return getKeyValueString("security_pin");
    }

    public int getAlertsCount() {
        return getKeyValueInt("alerts_count");
    }

    public void setUsetName(String userName) {
        // Stores under VariableBag.USER_NAME.
        setKeyValueString(VariableBag.USER_NAME, userName);
    }

    public void setStateID(String stateId) {
        setKeyValueString("state_id", stateId);
    }

    public void setCityID(String cityId) {
        setKeyValueString("city_id", cityId);
    }

    public boolean getFirstTime() {
        return getKeyValueBoolean("first_time");
    }

    public String getLastTimelineId() {
        // Returns "0" until setLastTimeLineId stores a post id.
        return getKeyValueStringWithZero("last_timeline_id");
    }
}
