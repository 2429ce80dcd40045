package com.velvotro.askPermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions and answers the handler: onGranted at once when every permission is held; else it asks the
 * member for the missing ones (PermissionsActivity) and answers onGranted once all are granted, else onDenied with the
 * refused ones.
 */
public class Permissions {

    public static abstract class Callback extends PermissionHandler {
    }

    public static class Options {
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            PermissionsActivity.ask(context, denied, rationale, handler);
        }
    }

    /** The ones of these permissions that the app does not hold. */
    static ArrayList<String> denied(Context context, String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
