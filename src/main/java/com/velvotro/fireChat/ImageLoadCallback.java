package com.velvotro.fireChat;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The group chat's camera result, under the name ImageLoadRunnable uses: the picked paths are kept and
 * ImageLoadRunnable previews them on the UI thread.
 */
public final class ImageLoadCallback implements ActivityResultCallback<ActivityResult> {
    public final FireChatGroupViewActivity activity;

    public ImageLoadCallback(FireChatGroupViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if ( result.getData() != null ) {
                // The camera screen returns a single path under "onPhotoTaken".
                String picPath = result.getData().getStringExtra("onPhotoTaken");
                activity.filePathstemp.add( picPath );
                if ( activity.filePathstemp.size() > 0 ) {
                    activity.runOnUiThread(new ImageLoadRunnable(this));
                }
            }
        }
    }
}
