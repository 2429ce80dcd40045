package com.velvotro.askPermission;

import android.Manifest;

/**
 * The permissions a PermissionHandler can be asked to grant.
 */
public class FincasysPermission {
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
