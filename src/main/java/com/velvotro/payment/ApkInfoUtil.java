package com.velvotro.payment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Reads what the package manager knows of an installed app.
 */
public class ApkInfoUtil {
    private final Context context;

    public ApkInfoUtil(Context context) {
        this.context = context;
    }

    /**
     * The app's launcher icon, or null when the package is not installed.
     */
    public Drawable getAppIconByPackageName(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
