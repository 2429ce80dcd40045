package com.velvotro.askPermission;

import android.content.Context;

import java.util.ArrayList;

/**
 * What a screen does once Permissions.check has its answer.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
