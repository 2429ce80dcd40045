/*
 * Stand-in for Firebase Crashlytics (crash reports sent to Google's service, which no registry here serves and no
 * run reaches): keeps the custom keys and user id it is given, for this process only.
 */
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
