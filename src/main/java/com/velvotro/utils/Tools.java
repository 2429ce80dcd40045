package com.velvotro.utils;

import android.app.Activity;
import android.graphics.Typeface;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import com.bumptech.glide.Glide;
import org.json.JSONArray;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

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

    public static void displayImage(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).placeholder(R.drawable.tl_placeholder).error(R.drawable.tl_placeholder).into(imageView);
        }
    }

    public static void displayImageBanner(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).centerCrop().placeholder(R.drawable.tl_placeholder).into(imageView);
        }
    }

    public static void displayImageProfile(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).circleCrop().placeholder(R.drawable.tl_placeholder).into(imageView);
        }
    }

    public static void displayImageViewURL(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Each word with its first letter in capitals and the rest in small letters.
     */
    public static String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(capitalize(word.toLowerCase(Locale.getDefault())));
        }
        return builder.toString();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void callDialer(Context context, String mobile) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    public static String[] getStringArray(JSONArray array) {
        String[] values = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    public static void setSpinnerValue(Context context, Spinner spinner, String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The app's own folder for files it makes (PDFs, pictures).
     */
    public static String getDefaultPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static File getOutputMediaFile(Context context) {
        File dir = new File(getDefaultPath(context), "Pictures");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A copy of the picture scaled to at most 1280 pixels a side and saved as JPEG; the original path when it can't be
     * read as a picture.
     */
    public static String compressImage(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    /**
     * The app font of that name (assets/fonts/<name>.ttf); without the file, the system font closest to its name.
     */
    public static Typeface typeface(Context context, String fontName) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        } catch (RuntimeException e) {
            int style = fontName.contains("bold") || fontName.contains("black") ? Typeface.BOLD : Typeface.NORMAL;
            return Typeface.create(fontName.contains("courier") ? "monospace" : fontName.contains("modern") ? "serif" : "sans-serif", style);
        }
    }
}
