// Stands in for the Pix camera picker (com.fxn:pix, not served by Maven Central): the camera is a device, so Pix's
// screen asks the system camera to write the picture to a file in the app's cache (EXTRA_OUTPUT through the
// manifest's FileProvider) and answers that file's path as "image_results", as the library does; a camera that
// writes nothing, or none at all, answers cancelled. A caller that does not hold CAMERA is asked for it first, with
// request code 9921, in place of the camera starting; its onRequestPermissionsResult answers that.
package com.fxn.pix;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class Pix extends Activity {
    public static final String IMAGE_RESULTS = "image_results";
    private File picture;

    public static void start(Activity context, Options options) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 9921);
            return;
        }
        context.startActivityForResult(new Intent(context, Pix.class), options.requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            picture = new File(savedInstanceState.getString("picture"));
            return;
        }
        try {
            picture = File.createTempFile("pix_", ".jpg", getCacheDir());
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION).putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.app.velvotro.droidninja.filepicker.provider", picture)), 1);
        } catch (IOException | ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picture", picture.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && picture.length() > 0) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, new ArrayList<>(Collections.singletonList(picture.getAbsolutePath()))));
        }
        finish();
    }
}
