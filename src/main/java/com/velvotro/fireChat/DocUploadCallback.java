/*
 * Handles the server reply to a chat attachment upload on the UI thread. It hides the loading
 * indicator and, on a "Success" result, posts the upload as a chat message whose kind follows
 * msgType. With a non-empty recentId the message is added to the existing conversation; otherwise
 * createRecentUser is given the same content. An error hides the loader and shows a short toast.
 */
package com.velvotro.fireChat;

import com.velvotro.networkResponce.UploadResponse;
import com.velvotro.utils.VariableBag;

import android.widget.Toast;

import java.util.List;

import rx.Subscriber;

/**
 * The file upload's subscriber, under the name the split-out DocUploadRunnable uses; its own code
 * runs: contact, audio, video, file and image uploads are posted with their labels.
 */
public class DocUploadCallback extends Subscriber<UploadResponse> {
    public final FireChatViewActivity activity;
    /**
     * Compared case-insensitively against the contact, audio, video, multi-file and image types;
     * any other value only hides the loader.
     */
    public final String msgType;
    /**
     * Only the image branch reads these: each path becomes its own image message, and the server's
     * returned name is not used.
     */
    public final List<String> paths;

    public DocUploadCallback(FireChatViewActivity activity, String msgType, List<String> paths) {
        this.activity = activity;
        this.msgType = msgType;
        this.paths = paths;
    }

    /**
     * Nothing to do here; all work happens in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Rx callbacks may arrive off the main thread, so the UI work is posted to it.
        activity.runOnUiThread(() -> {
            activity.tools.dismissLoading();
            Toast.makeText(activity, "Upload failed", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onNext(UploadResponse response) {


        activity.runOnUiThread(() -> {

            activity.tools.dismissLoading();

            if (msgType.equalsIgnoreCase(VariableBag.CONTACT)) {

                // A non-Success result hides the loader and posts nothing.
                if (response.getResult().equalsIgnoreCase("Success")) {

                    // A non-empty recentId means a conversation already exists; a null or empty
                    // one goes to createRecentUser instead.
                    if (activity.recentId != null && activity.recentId.length() > 0) {
                        // Contact messages carry the returned name as their text, not as a URL.
                        activity.addTextMsg(response.getName(), VariableBag.MSG_TYPE_CONTACT);
                    } else {
                        activity.createRecentUser(response.getName(), VariableBag.MSG_TYPE_CONTACT, false, "", "");
                    }
                }
            } else if (msgType.equalsIgnoreCase(VariableBag.AUDIO)) {

                if (response.getResult().equalsIgnoreCase("Success")) {

                    if (activity.recentId != null && activity.recentId.length() > 0) {
                        // Audio, video and file messages point to the upload by prefixing the
                        // returned name with the document base URL.
                        activity.addDocMsgFirebase("Audio", VariableBag.doc_url + response.getName(), VariableBag.MSG_TYPE_AUDIO);
                    } else {
                        // The same label, type and URL as the other branch are passed to
                        // createRecentUser.
                        activity.createRecentUser("Audio", VariableBag.MSG_TYPE_AUDIO, true, VariableBag.doc_url + response.getName(), "");
                    }

                }
            } else if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_VIDEO)) {

                if (response.getResult().equalsIgnoreCase("Success")) {

                    if (activity.recentId != null && activity.recentId.length() > 0) {
                        activity.addDocMsgFirebase("Video", VariableBag.doc_url + response.getName(), VariableBag.MSG_TYPE_VIDEO);
                    } else {
                        activity.createRecentUser("Video", VariableBag.MSG_TYPE_VIDEO, true, VariableBag.doc_url + response.getName(), "");
                    }

                }
            } else if (msgType.equalsIgnoreCase(VariableBag.MULTIFILE)) {

                if (response.getResult().equalsIgnoreCase("Success")) {

                    if (activity.recentId != null && activity.recentId.length() > 0) {
                        activity.addDocMsgFirebase("File", VariableBag.doc_url + response.getName(), VariableBag.MSG_TYPE_FILE);
                    } else {
                        activity.createRecentUser("File", VariableBag.MSG_TYPE_FILE, true, VariableBag.doc_url + response.getName(), "");
                    }

                }

            } else if (msgType.equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE)) {

                if (response.getResult().equalsIgnoreCase("Success")) {

                    // Images post one message per local path, so three picked images give three
                    // messages.
                    if (activity.recentId != null && activity.recentId.length() > 0) {
                        for (String imgpath : paths) {
                            activity.addDocMsgFirebase("Image", imgpath, VariableBag.MSG_TYPE_IMAGE);
                        }

                    } else {
                        // createRecentUser runs once per image path, so several images make
                        // several calls.
                        for (String imgpath : paths) {
                            activity.createRecentUser("Image", VariableBag.MSG_TYPE_IMAGE, true, imgpath, "");
                        }

                    }

                }
            }


        });
    }
}
