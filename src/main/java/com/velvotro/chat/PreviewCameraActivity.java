/*
 * Starts the device camera so it writes a full-size photo into a cache file, which it reaches
 * through a FileProvider content URI. It returns that file's absolute path as "onPhotoTaken", or
 * RESULT_CANCELED. The file path is saved in the instance state, so the result still points at the
 * same file if the activity is recreated while the camera is open.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the device camera for a chat message; its path comes back as "onPhotoTaken".
 */
public class PreviewCameraActivity extends AppCompatActivity {
    private ActivityResultLauncher<Intent> cameraLauncher;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTaken);
        // The path saved on recreation is reused, because the camera is writing to the file chosen
        // on the first creation.
        String savedPath = savedInstanceState == null ? null : savedInstanceState.getString("photoFile");
        photoFile = savedPath != null ? new File(savedPath) : new File(getCacheDir(), "CAM_" + System.currentTimeMillis() + ".jpg");
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes through this content URI for the given authority, since it
            // cannot open the cache file by its path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.app.velvotro.droidninja.filepicker.provider", photoFile));
            cameraLauncher.launch(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFile", photoFile.getAbsolutePath());
    }

    private void onTaken(ActivityResult result) {
        // Both checks are needed: RESULT_OK alone does not prove a file was written, and a file
        // alone does not mean the capture was accepted.
        if (result.getResultCode() == RESULT_OK && photoFile.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("onPhotoTaken", photoFile.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
