/*
 * Opens either a gallery picker or the camera capture screen for the caller, then returns the
 * chosen image paths. onCreate reads "isGallery" and "picCount" from the launching intent. It
 * starts the file picker with request 222 or the camera with request 111. onActivityResult turns
 * either answer into a result intent that carries the full list as "listPic" and the first path as
 * "onPhotoTaken", then finishes. The camera options stay in a field so the permission callback can
 * relaunch the camera with the same settings.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.velvotro.filepicker.FilePickerBuilder;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.io.File;
import java.util.ArrayList;

public class ClickImageActivity extends AppCompatActivity {
    // this value will be decided whether user capture image or pick from gallery
    public boolean isGallery = false;
    // this array list will contain result image path. it will return to the caller activity
    public ArrayList<String> returnValue = new ArrayList<>();
    /**
     * Created in onCreate and also used to look up the text of the permission-denied message.
     */
    public PreferenceManager preferenceManager;
    public Options options;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera path: on OK with data, the list from "image_results" replaces returnValue and its
        // first entry becomes the single-photo path. The activity finishes whatever the outcome,
        // so a cancelled capture sets no result and the caller receives RESULT_CANCELED.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    returnValue = data.getStringArrayListExtra("image_results");
                    File tempFile;
                    tempFile = new File(returnValue.get(0));

                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("listPic", returnValue);
                    // getAbsolutePath makes the first path absolute if it was relative before it
                    // goes back to the caller.
                    intent.putExtra("onPhotoTaken", tempFile.getAbsolutePath());
                    ClickImageActivity.this.setResult(RESULT_OK, intent);
                }
            }
            finish();
        } else if (requestCode == 222) {
            if (resultCode == RESULT_OK) {

                // The extra is read again for each check. A missing or empty selection sets no
                // result, so the caller sees a cancel, just as after a back press.
                if (data != null && data.getStringArrayListExtra("SELECTED_PHOTOS") != null && data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {
                    // Clearing first means the returned list holds only this selection and nothing
                    // left from before.
                    returnValue.clear();
                    returnValue.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("listPic", returnValue);
                    intent.putExtra("onPhotoTaken", data.getStringArrayListExtra("SELECTED_PHOTOS").get(0));
                    ClickImageActivity.this.setResult(RESULT_OK, intent);
                }
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, which reports a cancel to the caller.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        preferenceManager  = new PreferenceManager(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isGallery = bundle.getBoolean("isGallery", false);
            // If the bundle has no "picCount", this is 0, and that 0 becomes the picker's or
            // camera's selection limit.
            int picCount = bundle.getInt("picCount");
            if (isGallery) {
                FilePickerBuilder.getInstance()
                        .setMaxCount(picCount)
                        .setActivityTitle("Select Photos")
                        .enableVideoPicker(false)
                        .enableCameraSupport(false)
                        .showGifs(false)
                        .showFolderView(true)
                        .enableSelectAll(false)
                        .enableImagePicker(true)
                        .withOrientation(12)
                        .pickPhoto(this, 222);
            } else {
                options = Options.init()
                        .setRequestCode(111)                                 //Request code for activity results
                        .setCount(picCount)                                   //Number of images to restrict selection count
                        .setFrontfacing(false)                                //Front Facing camera on start
                        .setMode(Options.Mode.Picture)                     //Option to select only pictures or videos or both
                        .setScreenOrientation(1)            //Orientation
                        .setPath("/storage/self/primary");
                Pix.start(this, options);
            }
        } else {
            // With no extras, no picker or camera is started, and the activity stays open showing
            // only this message.
            Tools.toast(this, "Data Missing picCount", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 9921 is handled here. A grant in the first result slot relaunches the
        // camera with the options built in onCreate. Otherwise a message looked up from
        // preferences by key is shown, and the activity stays open.
        if (requestCode == 9921) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Pix.start(this, options);
            } else {
                Toast.makeText(this, "" + preferenceManager.getJSONKeyStringObject("approve_permissions_to_open_imagePicker"), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
