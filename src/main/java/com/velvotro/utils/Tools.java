package com.velvotro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velvotro.R;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Helpers every screen uses: toasts, logs, the keyboard, the loading dialog and the API password.
 */
public class Tools {
    public Activity activity;
    private Dialog loadingDialog;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    public static void toast(Context context, String message, int type) {
        if (context != null) {
            Toast.makeText(context, message, type == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void vectorToast(Context context, String message, boolean success) {
        toast(context, message, success ? VariableBag.SUCCESS : VariableBag.ERROR);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideSoftKeyboard(activity, activity.getCurrentFocus());
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The member's API password: a SHA-256 digest of society id, user id and mobile number, which the server derives the
     * same way.
     */
    public static String getCurrentPassword(String societyId, String userId, String mobile) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((societyId + ":" + userId + ":" + mobile).getBytes("UTF-8"));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public void showLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Where the start goes on: a logged-in member to the dashboard (or to profile setup while the business profile is
     * incomplete), anyone else to choosing the society's location. The splash finishes behind it.
     */
    public static void gotoLogin(Activity activity, boolean isLogin) {
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        Intent intent = new Intent();
        if (isLogin) {
            preferenceManager.setFirstSession(false);
            intent.setClassName(activity, preferenceManager.getCompleteProfile() ? "com.velvotro.activity.DashBoardActivity"
                    : "com.velvotro.activity.ProfileSetupScreenActivity");
        } else {
            intent.setClassName(activity, "com.velvotro.selectsociety.FilterActivity");
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Whether a VPN carries the active network; screens then refuse to call the server.
     */
    public static boolean vpn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Tints a button's background with a colour given as text, e.g. "#1E3A8A".
     */
    public static void setButtonBackTint(Context context, View button, String color) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
}
