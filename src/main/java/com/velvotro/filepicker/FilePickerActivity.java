/*
 * A transparent step that opens the system's content chooser and turns what comes back into file
 * paths. The "type", "title" and "maxCount" extras come from FilePickerBuilder. onActivityResult
 * collects the returned URIs, keeps at most maxCount, copies each into a temp file in the cache
 * directory, and finishes. A result is returned only when at least one copy succeeded.
 */
package com.velvotro.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The photo picker's screen: asks the system for up to maxCount pictures, copies each into the app's cache and
 * answers their paths as SELECTED_PHOTOS; nothing picked answers cancelled.
 */
public class FilePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. A recreated activity is already waiting for the chooser's answer
        // and must not open it again.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().getStringExtra("type")).addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one photo may be picked.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("maxCount", 1) > 1);
            startActivityForResult(Intent.createChooser(intent, getIntent().getStringExtra("title")), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Uri> picked = new ArrayList<>();
        // A multi-selection comes back as ClipData and a single pick as getData. ClipData is
        // checked first so every picked item is read.
        if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        // Caps the count. E.g. 5 picked with maxCount 3 copies only the first 3. A maxCount of 0
        // copies none.
        for (Uri uri : picked.subList(0, Math.min(picked.size(), getIntent().getIntExtra("maxCount", 1)))) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // Every copy gets a .jpg suffix, whatever type was picked.
                File file = File.createTempFile("picked_", ".jpg", getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read stops returning bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                // a picture the system can no longer read is left out
            }
        }
        // With no paths, no result is set, so the caller sees the default cancelled result.
        if (!paths.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        }
        finish();
    }
}
