package com.velvotro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.widget.ImageView;
import android.content.Intent;
import android.net.Uri;
import com.bumptech.glide.Glide;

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

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void callDialer(Context context, String mobile) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void displayImageURL(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /**
     * Screens open with a slide from the right.
     */
    public void activity_anim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public void showError(String message) {
        toast(activity, message, VariableBag.ERROR);
    }

    public static String getCurrentDateTime() {
        return getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime(String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date());
    }
}
