package com.velvotro.fireChat;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The group chat's file picker result, under the name DocPostRunnable uses: the picked paths are kept and
 * DocPostRunnable uploads them on the UI thread.
 */
public final class DocPostCallback implements ActivityResultCallback<ActivityResult> {
    public final FireChatGroupViewActivity activity;

    public DocPostCallback(FireChatGroupViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if ( result.getData() != null ) {
                // The file picker returns one path under "filePath". It is uploaded
                // through postDocToServer without a prebuilt part.
                activity.filePathstemp.add( result.getData().getStringExtra( "filePath" ));
                activity.runOnUiThread(new DocPostRunnable(this));
            }
        }
    }
}
