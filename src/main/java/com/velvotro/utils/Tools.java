package com.velvotro.utils;
import com.bumptech.glide.Glide;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.Locale;
import android.media.MediaMetadataRetriever;
import java.io.FileOutputStream;
import java.io.File;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase());
        }
        return builder.toString();
    }

    public static String getOnlyDigits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * Scales a picture down to at most 1280 px on its longer side and saves it as JPEG in the cache; returns the new
     * file's path, or the given path when it cannot be read.
     */
    public static String compressImage(Context context, String filePath) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return filePath;
            }
            float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return filePath;
        }
    }

    public void hideLoading() {
        stopLoading();
    }

    public static void callDialer(Context context, String mobile) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The play time of an audio or video file as "mm:ss", or "00:00" when it cannot be read.
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long seconds = millis == null ? 0 : Long.parseLong(millis) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "00:00";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String removeLastCharacter(String text) {
        return text == null || text.isEmpty() ? text : text.substring(0, text.length() - 1);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context != null && view != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void shwoSoftKeyboard(Context context, View view) {
        showSoftKeyboard(context, view);
    }

    /**
     * Tells that the named permission was refused and offers the app's settings page, where it can be granted.
     */
    public void permissionDailog(ArrayList<String> deniedPermissions, String name) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(name + " permission is required")
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.startActivity(new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void displayImageBanner(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageURL(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageURLGroup(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageProfile(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageViewURI(Context context, ImageView imageView, Uri uri) {
        if (context != null && imageView != null) {
            Glide.with(context).load(uri).into(imageView);
        }
    }

    public static void displayImage(Context context, ImageView imageView, int drawable) {
        if (imageView != null) {
            imageView.setImageResource(drawable);
        }
    }
}
