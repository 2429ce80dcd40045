/*
 * Gathers the app's shared helpers: toasts, snackbars and dialogs, the soft keyboard, Glide image
 * loading, text, date and amount formatting, local files, and network and permission checks. Most
 * members are static, but an instance is tied to one activity and owns a loading dialog; many
 * aliases (dismissLoading, hideLoading, closeLoading, dismiss) and the response checks all end in
 * stopLoading. Localized messages are read from PreferenceManager by JSON key. A static weak
 * reference to the resumed activity is kept by the callbacks that trackActivities registers, and
 * getVisibleFragment reads it, so trackActivities must run first or that lookup always gives null.
 */
package com.velvotro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velvotro.R;

import java.math.BigInteger;
import java.security.MessageDigest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.velvotro.fragment.ImageViewFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import org.json.JSONArray;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import com.google.android.material.snackbar.Snackbar;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.math.BigDecimal;
import java.math.RoundingMode;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.lang.ref.WeakReference;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import android.media.MediaMetadataRetriever;
import android.graphics.Typeface;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import android.widget.TextView;
import java.util.HashMap;
import android.content.pm.PackageManager;
import java.util.UUID;

/**
 * Helpers every screen uses: toasts, logs, the keyboard, the loading dialog and the API password.
 */
public class Tools {
    /**
     * The screen this instance serves; the loader, the dialogs and the screen launches use it as
     * their context.
     */
    public Activity activity;
    /**
     * Made on the first showLoading call and reused after that, so one activity never stacks two
     * loaders.
     */
    private Dialog loadingDialog;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    /**
     * An ERROR toast stays up longer (LENGTH_LONG); any other type, e.g. SUCCESS or INFO, gets
     * LENGTH_SHORT. A null context shows nothing.
     */
    public static void toast(Context context, String message, int type) {
        if (context != null) {
            Toast.makeText(context, message, type == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the flag to a toast type: true gives SUCCESS (short), false gives ERROR (long).
     */
    public static void vectorToast(Context context, String message, boolean success) {
        toast(context, message, success ? VariableBag.SUCCESS : VariableBag.ERROR);
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null", because Log.d does not accept
        // a null message.
        Log.d(tag, String.valueOf(message));
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Only a focused view has a window token to close the keyboard from, so nothing happens
        // when no view has focus.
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
        // Any failure, such as a missing algorithm or charset, returns an empty string instead of
        // throwing.
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The three parts are joined with ":" so that neighbouring values cannot run together;
            // string concatenation turns a null part into the text "null".
            byte[] hash = digest.digest((societyId + ":" + userId + ":" + mobile).getBytes("UTF-8"));
            // The signum of 1 reads the digest as a positive number, and "%064x" pads with leading
            // zeros, so the result is always 64 lowercase hex characters even when the first
            // digest byte is 0.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidUrl(String url) {
        // Null is rejected first because the matcher cannot take it; the platform WEB_URL pattern
        // must match the whole text.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public void showLoading() {
        // Showing a dialog on an activity that is finishing can fail, so the call does nothing
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Not cancelable, so the back key and outside taps cannot close it; only stopLoading
            // and its aliases do.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void stopLoading() {
        // The isShowing check means extra calls, e.g. one from a success path and one from
        // processingError, do no harm.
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
            // The first-session flag is cleared only on the logged-in path.
            preferenceManager.setFirstSession(false);
            // The target is named by its class name string, so this class does not refer to those
            // activity classes directly.
            intent.setClassName(activity, preferenceManager.getCompleteProfile() ? "com.velvotro.activity.DashBoardActivity"
                    : "com.velvotro.activity.ProfileSetupScreenActivity");
        } else {
            intent.setClassName(activity, "com.velvotro.selectsociety.FilterActivity");
        }
        activity.startActivity(intent);
        // Finishing the calling screen removes it from the back stack, so back does not return to
        // it.
        activity.finish();
    }

    /**
     * Whether a VPN carries the active network; screens then refuse to call the server.
     */
    public static boolean vpn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, or without capabilities for the active network, the
        // check returns false.
        NetworkCapabilities capabilities = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Tints a button's background with a colour given as text, e.g. "#1E3A8A".
     */
    public static void setButtonBackTint(Context context, View button, String color) {
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // any other text.
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        // An empty or null url leaves the view as it is; displayImageURL, displayImageBanner and
        // the other display helpers do not check the url and pass it on to Glide.
        if (context != null && imageView != null && url != null && !url.isEmpty()) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first character changes, using the default locale; "hELLO" becomes "HELLO".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void callDialer(Context context, String mobile) {
        if (context != null) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        }
    }

    public static void showErrorLoadingMessage(Context context) {
        if (context != null) {
            toast(context, new PreferenceManager(context).getJSONKeyStringObject("something_went_wrong"), VariableBag.ERROR);
        }
    }

    public static String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Splitting on single spaces keeps an empty word between two spaces, and it is appended as
        // it is, so the spacing survives; "hELLO wORLD" becomes "Hello World".
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase());
        }
        return builder.toString();
    }

    public static String getOnlyDigits(String text) {
        // Every character that is not 0 to 9 is removed: "(012) 345-6" becomes "0123456", and null
        // becomes "".
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    public static void showImage(Activity activity, String url) {
        // The picture dialog needs a support fragment manager, so any other kind of activity shows
        // nothing.
        if (activity instanceof FragmentActivity) {
            new ImageViewFragment(url, false).show(((FragmentActivity) activity).getSupportFragmentManager(), "dialogPop");
        }
    }

    public static void displayImageURL(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).placeholder(R.drawable.user_default).into(imageView);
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

    public static int dpToPx(Context context, int dp) {
        // Scales by screen density and rounds: 16 dp at density 2.75 is 44.0, which gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput reverses the current state, so if the keyboard is already up this
            // hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static String[] getStringArray(JSONArray array) {
        // A null array gives an empty array; optString turns each element into text, whatever its
        // JSON type.
        String[] values = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    public static void setSpinnerValue(Context context, Spinner spinner, String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        // The closed spinner and its open drop-down list use different platform item layouts.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The app's own folder for files it makes (PDFs, pictures).
     */
    public static String getDefaultPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when shared storage is not available, and the internal
        // files folder is used then.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static File getOutputMediaFile(Context context) {
        File dir = new File(getDefaultPath(context), "Pictures");
        // Creates Pictures and any missing parent folders; the file itself is not created, only
        // named by the current time in milliseconds.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A copy of the picture scaled to at most 1280 pixels a side and saved as JPEG; the original path when it can't be
     * read as a picture.
     */
    public static String compressImage(Context context, String path) {
        // decodeFile gives null for a missing file or one it cannot decode, and the caller then
        // gets back the path it passed in.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // The longer side is scaled to 1280 and scale never goes above 1: 4000x3000 gives 0.32 and
        // so 1280x960, while 800x600 keeps scale 1 but is still re-encoded.
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max(1, …) keeps a very thin picture from a side of 0 pixels, which
        // createScaledBitmap rejects: 5000x2 at 0.256 gives 0.51, cut to 0, then raised to 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        // The random UUID gives each copy its own name in the cache folder, so two compressions
        // never overwrite each other.
        File out = new File(context.getCacheDir(), "compressed_" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // JPEG quality 80; try-with-resources closes the stream even when writing fails.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            // When writing fails the original path is returned, so callers can still upload the
            // uncompressed picture.
            return path;
        }
    }

    public static float round(float value, int decimalPlace) {
        // Going through Float.toString rounds the printed value: 2.675f becomes "2.675" and then
        // 2.68 with HALF_UP, while new BigDecimal(2.675f) would hold 2.67499… and round to 2.67.
        return new BigDecimal(Float.toString(value)).setScale(decimalPlace, RoundingMode.HALF_UP).floatValue();
    }

    public static void displayImageProfileCir(Context context, ImageView imageView, String url) {
        if (context != null && imageView != null) {
            Glide.with(context).load(url).circleCrop().placeholder(R.drawable.user_default).into(imageView);
        }
    }

    /**
     * The letters of a text (what is not a digit, dot or space); an amount field is valid only when this is empty.
     */
    public static String getOnlyStrings(String text) {
        // Removes digits, dots and whitespace: "12.50" gives "" and "12a" gives "a"; null stays
        // null.
        return text == null ? null : text.replaceAll("[0-9.\\s]", "");
    }

    public static String getFormattedDateYMD(String date, String inputFormat, String outputFormat) {
        try {
            // Both patterns use the default locale, so month names in the output follow the device
            // language.
            return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date));
        } catch (Exception e) {
            // Any parse failure, including a null date, returns the input unchanged.
            return date;
        }
    }

    public static long getCurrentDateTimeLong() {
        return System.currentTimeMillis();
    }

    public static String generateRandomHexToken(int byteLength) {
        // byteLength random bytes from SecureRandom; the text is twice as long, so 16 bytes give
        // 32 hex characters.
        byte[] token = new byte[byteLength];
        new SecureRandom().nextBytes(token);
        StringBuilder hex = new StringBuilder(byteLength * 2);
        for (byte b : token) {
            // Masking with 0xff makes a negative byte positive before formatting: the byte -1
            // becomes 255 and so "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void dismissLoading() {
        stopLoading();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void processingError(Throwable e) {
        // The loader is closed first so the user is not left behind the non-cancelable dialog.
        stopLoading();
        log("processingError", e.getMessage());
        // Every failure shows the no-internet message, whatever the throwable was.
        toast(activity, new PreferenceManager(activity).getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    public void showSnackBar(View view, String message) {
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * A weak reference, so the remembered activity can still be collected once it is destroyed.
     */
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /**
     * Remembers the screen on top, so the fragment the member sees can be found (getVisibleFragment).
     */
    public static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates the reference; it is not cleared on pause, so it points to
                // the last resumed activity until another one resumes.
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The visible fragment of the screen on top, or null.
     */
    public static Fragment getVisibleFragment() {
        Activity activity = resumedActivity.get();
        if (activity instanceof FragmentActivity) {
            // Returns the first visible fragment in the fragment manager's list order.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isVisible()) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public static void logNetwork(String tag, String message) {
        log(tag, message);
    }

    /**
     * Shows a picture (a file or content address) in an image view.
     */
    public static void displayImageGLide(Context context, Uri uri, ImageView imageView) {
        if (context != null && imageView != null && uri != null) {
            Glide.with(context).load(uri).into(imageView);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public static void showToast(Context context, String message, boolean success) {
        vectorToast(context, message, success);
    }

    /**
     * The play time of an audio or video file as "mm:ss", or "00:00" when it cannot be read.
     */
    public static String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are cut down to whole seconds; a file without a duration gives 0 and so
            // "00:00".
            long seconds = millis == null ? 0 : Long.parseLong(millis) / 1000;
            // Minutes do not wrap into hours: 125400 ms gives "02:05", and 3725 s gives "62:05".
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            return "00:00";
        } finally {
            // The retriever is released on every path; a failure to release is ignored so it
            // cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String removeLastCharacter(String text) {
        // Null and empty text come back unchanged; otherwise the last character is dropped.
        return text == null || text.isEmpty() ? text : text.substring(0, text.length() - 1);
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context != null && view != null) {
            // The view is given focus first, because showSoftInput acts on the focused view.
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
        // The positive button opens this app's details page in system settings, built from a
        // "package" URI; cancel only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(name + " permission is required")
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.startActivity(new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void displayImageURLGroup(Context context, ImageView imageView, String url) {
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

    /**
     * Screens open with a slide from the right.
     */
    public void activity_anim(Activity activity) {
        // The new screen enters with the platform slide_in_left animation while the old one fades
        // out; this must be called right after startActivity or finish to take effect.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public void showError(String message) {
        toast(activity, message, VariableBag.ERROR);
    }

    public static String getCurrentDateTime() {
        return getCurrentDateTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateTime(String pattern) {
        // The default pattern is 24-hour with seconds, formatted in the device's locale and time
        // zone.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date());
    }

    /**
     * A date picked as "yyyy-MM-dd" shown as "dd-MM-yyyy"; a text in another form is given back as it is.
     */
    public static String getFormattedDate(String date) {
        try {
            // Both formats use Locale.ENGLISH so that parsing does not depend on the device
            // language; only exact yyyy-MM-dd input is reformatted.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * A picked date (yyyy-MM-dd, month counted from 1) in the form the server stores.
     */
    public static String getFormattedDateServerSide(String date) {
        // Input and output patterns are the same, so a valid date is parsed and written out again
        // in the same form, and text that cannot be parsed is returned unchanged.
        return getFormattedDateYMD(date, "yyyy-MM-dd", "yyyy-MM-dd");
    }

    public static String getFormattedDateOutOther(String date, boolean withTime) {
        // With time the output uses a 12-hour clock with an am/pm marker; the input pattern has no
        // time, so the time shown is midnight.
        return getFormattedDateYMD(date, "yyyy-MM-dd", withTime ? "dd MMM yyyy hh:mm a" : "dd MMM yyyy");
    }

    /**
     * Whether the text holds at least one digit among its first length characters.
     */
    public static boolean isStringContainsDigits(String text, int length) {
        // Only the prefix is checked, with length capped at the text length: ("ab1cd", 2) checks
        // "ab" and gives false, while ("ab1cd", 10) checks all of it.
        return text != null && text.substring(0, Math.min(length, text.length())).matches(".*[0-9].*");
    }

    public static void displayBusinessCardLogo(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /**
     * Opens a WhatsApp chat with the number, the message typed in.
     */
    public static void openWhatsAppConversationUsingUri(Context context, String mobile, String message) {
        // Only the digits of the number are used, and the message is URL-encoded so spaces and "&"
        // do not break the query.
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + getOnlyDigits(mobile) + "&text=" + Uri.encode(message));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The app font of that name (assets/fonts/<name>.ttf); without the file, the system font closest to its name.
     */
    public static Typeface typeface(Context context, String fontName) {
        try {
            // createFromAsset throws a RuntimeException when the font file is missing, and the
            // fallback below then picks a system family.
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        } catch (RuntimeException e) {
            // Matching is case-sensitive: "roboto_bold" gives bold, but "Roboto_Bold" gives normal
            // weight.
            int style = fontName.contains("bold") || fontName.contains("black") ? Typeface.BOLD : Typeface.NORMAL;
            // Names with "courier" map to monospace, names with "modern" to serif, and all others
            // to sans-serif.
            return Typeface.create(fontName.contains("courier") ? "monospace" : fontName.contains("modern") ? "serif" : "sans-serif", style);
        }
    }

    public void closeLoading() {
        stopLoading();
    }

    public static void showSnakBar(View view, String message) {
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void log(String message) {
        log("##", message);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, int drawable) {
        if (imageView != null) {
            imageView.setImageResource(drawable);
        }
    }

    /**
     * A place's map picture; the map renderer can't be had here, so the location symbol stands in for it.
     */
    public static void viewImageFromLatLong(Context context, ImageView imageView, String latLong) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.location);
        }
    }

    /**
     * The extension of a file address with its dot, e.g. ".pdf", or "" when it has none.
     */
    public static String getUrlExtenssion(String url) {
        if (url == null) {
            return "";
        }
        // Only the last path segment is looked at, so a dot in a folder name is ignored:
        // "docs.v2/file" gives "".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // The extension is lowercased with Locale.ROOT, so "report.PDF" gives ".pdf" on every
        // device language.
        return dot < 0 ? "" : name.substring(dot).toLowerCase(java.util.Locale.ROOT);
    }

    public static boolean isNetworkConnected(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the older NetworkInfo API; no connectivity service or no active network counts as
        // not connected.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getLanguageId(Context context) {
        return new PreferenceManager(context).getLanguageId();
    }

    public static boolean isWriteStoragePermissionGranted(Context context) {
        // Compares against PERMISSION_GRANTED, so a denied permission and one never asked for both
        // give false.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A message with one button that closes it.
     */
    public static void customDialog(Activity activity, String message, String okText, boolean cancelable, int type,
                                    DialogInterface.OnClickListener listener) {
        // okText and the listener become the only button; the type argument is not used when the
        // dialog is built.
        new android.app.AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, listener).show();
    }

    /**
     * A titled message; with VariableBag.YES only its positive button, else a cancel button as well.
     */
    public static android.app.AlertDialog alertDialog(String title, String message, String okText, int buttons,
                                                      boolean cancelable, Activity activity, int type) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity).setTitle(title)
                .setMessage(message).setCancelable(cancelable).setPositiveButton(okText, null);
        // Any buttons value other than YES adds a cancel button; both buttons have null listeners,
        // so either one just closes the dialog.
        if (buttons != VariableBag.YES) {
            builder.setNegativeButton(activity.getString(R.string.cancel), null);
        }
        // Returns the dialog already shown, so the caller can fetch its buttons and attach
        // listeners.
        return builder.show();
    }

    /**
     * A short message at the bottom of the screen, anchored to the view given.
     */
    public void SnackBarString(Activity activity, String message, View view) {
        // String.valueOf shows "null" for a null message instead of failing.
        Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG).show();
    }

    public static void exception_Print(Exception e, String tag) {
        // Logs at error level with the full stack trace; a null message is written as "null".
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    /**
     * A new JPEG file in the app's cache folder, for a picture shared into the app.
     */
    public static File getOutputMediaFileFromCacheDir(Activity activity) {
        // Named by the current time; the file is not created here, and the system may clear the
        // cache folder.
        return new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Tells the member a newer version is in the store, with a button to open its page.
     */
    public static void showCheckDialog(Activity activity) {
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        // Its title, cancel text and confirm text are all read from the translated JSON keys.
        FincasysDialog dialog = new FincasysDialog(activity, FincasysDialog.NORMAL_TYPE);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("new_version_available"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("update"));
        dialog.setCancelClickListener(FincasysDialog::dismiss);
        dialog.setConfirmClickListener(d -> {
            // The dialog is closed before the store opens; the market: URI points at this app's
            // own package.
            d.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        });
        dialog.show();
    }

    /**
     * Stops the loader and tells whether the answer has the wanted status.
     */
    public boolean baseInterface(CommonResponse response, String status) {
        // Stops the loader first, whatever the answer, so every callback path closes it.
        stopLoading();
        // A null response or status is false; the comparison ignores case.
        return response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase(status);
    }

    public boolean isStatus(CommonResponse response, String status) {
        return baseInterface(response, status);
    }

    public void activity_start_Forfragment(Class<?> screen) {
        // Starts the screen from this instance's activity, which must not be null.
        activity.startActivity(new Intent(activity, screen));
    }

    public void activity_start_Forfragment(Bundle extras, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen).putExtras(extras));
    }

    /**
     * Opens a screen with content shared into the app (extra "data").
     */
    public void activity_start_Forfragment(Class<?> screen, String data) {
        activity.startActivity(new Intent(activity, screen).putExtra("data", data));
    }

    /**
     * An amount as the app shows it: grouped, with two decimals ("1,500.00"); a text that is not a number as it is.
     */
    public static String getFormattedAmount(String amount) {
        try {
            // Grouping commas are stripped before parsing, so "1,500.5" gives "1,500.50"; the
            // separators follow the device locale, and null or non-numeric text is returned as it
            // came.
            return new java.text.DecimalFormat("#,##0.00").format(Double.parseDouble(amount.replace(",", "")));
        } catch (Exception e) {
            return amount;
        }
    }

    public void showMessage(String message) {
        toast(activity, message, VariableBag.INFO);
    }

    /**
     * The ids (keys) of a selection, joined by commas, as the server takes a list of ids.
     */
    public static String getIds(HashMap<String, String> ids) {
        // Joins the keys in HashMap iteration order, which is not the order they were added.
        return String.join(",", ids.keySet());
    }

    /**
     * Where a society's pictures are served: its base URL's image folder.
     */
    public static String getImagePath(String baseUrl) {
        // The base URL is joined as it is, so it must end with "/": "base/" gives "base/img/".
        return baseUrl + "img/";
    }

    public static void displayImageServiceProvider(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void showToast(Context context, String message, int type) {
        toast(context, message, type);
    }

    /**
     * Shows the no internet message in the text that stands for an empty list.
     */
    public static void showSnackbarError(Context context, TextView textView) {
        if (textView != null) {
            // The message is shown inline in the given text view, not as a snackbar.
            textView.setText(new PreferenceManager(context).getJSONKeyStringObject("no_internet_connection"));
        }
    }

    public static void displayLog(String tag, String message) {
        log(tag, message);
    }

    public void dismiss() {
        stopLoading();
    }

    public static void CSToast(Context context, String message, int type) {
        toast(context, message, type);
    }

    /**
     * Whether an app (by package name) is installed on the device.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package with that name is
            // visible to this app, which is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showToast(Context context, String message) {
        toast(context, message, VariableBag.INFO);
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, as does null.
        return text == null || text.trim().isEmpty();
    }

    /** The status code a server answer carries ("" when there is none). */
    public String checkRespose(CommonResponse response) {
        // Turns a null response or status into "", so the two-argument check can call
        // equalsIgnoreCase without a null check.
        return response == null || response.getStatus() == null ? "" : response.getStatus();
    }

    public String checkRespose(NewMemberResponse response) {
        return response == null || response.getStatus() == null ? "" : response.getStatus();
    }

    /** Whether a server answer carries the expected status code. */
    public boolean checkRespose(CommonResponse response, String code) {
        // Unlike baseInterface, this check leaves the loader as it is.
        return checkRespose(response).equalsIgnoreCase(code);
    }

    public static String capFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Same result as capitalize: only the first character is uppercased, with the default
        // locale.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Colours the status bar with the app's dark primary colour.
     */
    public static void setSystemBarColor(android.app.Activity activity) {
        // The colour is the colorPrimaryDark resource, resolved through ContextCompat.
        activity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public boolean errorConverter(CommonResponse response, String status) {
        // Same as baseInterface, so the loader is stopped here as well.
        return baseInterface(response, status);
    }
}
