package com.velvotro.fireChat;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The group chat's gallery result, under the name ImageLoadRetryRunnable uses: the picked paths are kept and
 * ImageLoadRetryRunnable previews them on the UI thread.
 */
public final class ImageLoadRetryCallback implements ActivityResultCallback<ActivityResult> {
    public final FireChatGroupViewActivity activity;

    public ImageLoadRetryCallback(FireChatGroupViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if ( result.getData() != null ) {
                // The image picker returns its selection as a list under "listPic".
                activity.filePathstemp.addAll( result.getData().getStringArrayListExtra( "listPic" ));
                if ( activity.filePathstemp.size() > 0 ) {
                    activity.runOnUiThread(new ImageLoadRetryRunnable(this));
                }
            }
        }
    }
}
