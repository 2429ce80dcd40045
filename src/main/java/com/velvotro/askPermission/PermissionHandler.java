package com.velvotro.askPermission;

import android.Manifest;

import com.velvotro.AppLevel;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * What a screen does once Permissions.check has its answer.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /**
     * Asks for one permission through Permissions.check and answers this handler.
     */
    public void grant(String permission) {
        Permissions.check(AppLevel.getInstance(), permission, null, this);
    }

    /**
     * Asks for the camera and storage permissions a photo pick needs and answers this handler.
     */
    public void askPermission(Context context) {
        Permissions.check(context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, this);
    }

    /**
     * Asks for the permissions through Permissions.check with the rationale given; onGranted runs once all are held.
     */
    public void requestPermission(Activity activity, String[] permissions, String rationale, String ok,
                                  String settingsMessage, boolean finishOnDeny, String permission) {
        Permissions.check(activity, permissions, rationale, null, this);
    }
}
