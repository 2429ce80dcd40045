/*
 * Handles the result of uploading chat images for FireChatViewActivity. Both outcomes run on the
 * UI thread and first close the loader. An error shows its message as a toast. A successful result
 * posts each returned image URL as its own message with text "Image" and type MSG_TYPE_IMAGE.
 */
package com.velvotro.fireChat;

import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.utils.VariableBag;

import android.widget.Toast;

import java.util.List;

import rx.Subscriber;

/**
 * The image upload's subscriber, under the name the split-out ImageUploadRunnable uses (with the
 * captioned paths it reads); its own code runs: each uploaded image is posted as "Image".
 */
public class ImageUploadCallback extends Subscriber<UploadResponse> {
    public final FireChatViewActivity activity;
    public final List<ChatImageHelper> paths;

    public ImageUploadCallback(FireChatViewActivity activity, List<ChatImageHelper> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.tools.dismissLoading();
            // String.valueOf turns a null message into the text "null" rather than failing.
            Toast.makeText(activity, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onNext(UploadResponse response) {


        activity.runOnUiThread(() -> {

            activity.tools.dismissLoading();

            // Compared case-insensitively; any other result posts nothing.
            if (response.getResult().equalsIgnoreCase("Success")) {

                // With a non-empty recentId, each URL goes through addDocMsgFirebase; otherwise
                // createRecentUser is called per URL, so three URLs mean three calls either way.
                if (activity.recentId != null && activity.recentId.length() > 0) {
                    for (String url : response.getImageArray()) {
                        activity.addDocMsgFirebase("Image", url, VariableBag.MSG_TYPE_IMAGE);
                    }

                } else {
                    for (String url : response.getImageArray()) {
                        activity.createRecentUser("Image", VariableBag.MSG_TYPE_IMAGE, true, url, "");
                    }

                }

            }
        });
    }
}
