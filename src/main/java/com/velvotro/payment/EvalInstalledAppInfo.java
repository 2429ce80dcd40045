/*
 * Holds one installed app's icon, activity class name, package name and display name as an
 * immutable value, set once in the constructor and only read after that.
 */
package com.velvotro.payment;

import android.graphics.drawable.Drawable;

/**
 * An installed UPI app offered at checkout: its icon, activity, package and the name shown.
 */
public class EvalInstalledAppInfo {
    /**
     * Nothing here rejects null, so a null icon from a failed lookup is stored as is and whoever
     * draws it must allow for that.
     */
    private final Drawable icon;
    private final String className;
    private final String packageName;
    private final String simpleName;

    public EvalInstalledAppInfo(Drawable icon, String className, String packageName, String simpleName) {
        this.icon = icon;
        this.className = className;
        this.packageName = packageName;
        this.simpleName = simpleName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getClassName() {
        return className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSimpleName() {
        return simpleName;
    }
}
