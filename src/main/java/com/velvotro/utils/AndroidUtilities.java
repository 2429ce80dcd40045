package com.velvotro.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;

/**
 * Small view and uri helpers the dashboard uses.
 */
public class AndroidUtilities {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether a shared uri points into this app's own private files, which another app must not hand in.
     */
    public static boolean isInternalUri(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        try {
            path = new File(path).getCanonicalPath();
        } catch (IOException e) {
            return true;
        }
        return path.matches("(?s).*/data/(data|user(_de)?/\\d+)/" + "com\\.velvotro.*");
    }
}
