/*
 * Opens the system content picker for one or more images and copies each picked image into the
 * app's cache directory. The absolute paths of the copies go back to the caller in "listPic", or
 * the result is RESULT_CANCELED when nothing could be copied.
 */
package com.velvotro.chat;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks photos from the gallery for a chat message. The photos are copied into the app's cache and
 * their paths come back as "listPic".
 */
public class ImageVideoActivity extends AppCompatActivity {
    private ActivityResultLauncher<Intent> pickLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher has to be registered on every creation so that a result arriving after
        // recreation still reaches onPicked.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);
        // The picker is launched only on the first creation; after a rotation the pending result
        // comes back through the registered launcher instead of a second picker opening.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            pickLauncher.launch(intent);
        }
    }

    private void onPicked(ActivityResult result) {
        ArrayList<String> listPic = new ArrayList<>();
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            // Multiple selections arrive as ClipData, while a single pick may arrive only as
            // getData, so both paths are checked.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    copy(clipData.getItemAt(i).getUri(), listPic);
                }
            } else if (data.getData() != null) {
                copy(data.getData(), listPic);
            }
        }
        // An empty list covers a cancelled pick, missing data and every copy failing alike.
        if (listPic.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("listPic", listPic));
        }
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        // nanoTime keeps the names distinct when several images are copied in one loop.
        File file = new File(getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        // Both streams close on exit; a null stream or any read or write failure ends in the
        // catch.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            paths.add(file.getAbsolutePath());
        } catch (Exception e) {
            Log.w("ImageVideoActivity", "Could not copy picked image " + uri, e);
            // The partial file is removed and its path is never added, so one bad image does not
            // stop the others.
            file.delete();
        }
    }
}
