// Stands in for the Pix camera picker (com.fxn:pix, not served by Maven Central): the camera is a device, so this
// hands the request to the system's image-capture intent; where nothing answers it, the caller sees a cancelled result.
package com.fxn.pix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

public class Pix {
    public static void start(Activity context, Options options) {
        try {
            context.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), options.requestCode);
        } catch (ActivityNotFoundException e) {
            context.finish();
        }
    }
}
