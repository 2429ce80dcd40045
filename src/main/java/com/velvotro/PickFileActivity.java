/*
 * Picks a file and passes it back to the caller. onCreate sets no layout and goes straight to the
 * system file picker. onActivityResult streams the chosen content into the cache directory under
 * the provider's display name. It then stores a multipart part for that copy in the static
 * VariableBag.partsFilePick, and returns the copy's absolute path. The caller should read that
 * static field only after it gets RESULT_OK, because a cancel leaves the field as it was.
 */
package com.velvotro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lets the member pick any file, copies it into the app's cache and hands it back: its path as extra "filePath", and
 * the upload part named by extra "partValue" in VariableBag.partsFilePick.
 */
public class PickFileActivity extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult; a result carrying any other code ends the screen
     * as cancelled.
     */
    private static final int PICK_FILE = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a non-OK result or a missing URI all end with RESULT_CANCELED,
        // and VariableBag.partsFilePick is left untouched.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = data.getData();
        // Wrapping the name in File and taking getName() keeps only its last segment, so
        // "docs/a.pdf" is saved as cacheDir/a.pdf. A later pick with the same name overwrites that
        // copy.
        File file = new File(getCacheDir(), new File(fileName(uri)).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        String partValue = getIntent().getStringExtra("partValue");
        // The form field name comes from the caller's "partValue" extra, or is "file" when that
        // extra is absent. The part's filename is the cached copy's name.
        VariableBag.partsFilePick = MultipartBody.Part.createFormData(partValue == null ? "file" : partValue, file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        setResult(Activity.RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()));
        finish();
    }

    /**
     * Asks the provider for DISPLAY_NAME in the first row. If there is no row or no such column,
     * it falls back to the URI's last path segment. For example, a last segment of
     * "x:Download/report.pdf" gives "report.pdf", and a null segment gives "file".
     */
    private String fileName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // no name from the provider: use the path's last segment
        }
        String last = uri.getLastPathSegment();
        return last == null ? "file" : last.substring(last.lastIndexOf('/') + 1);
    }
}
