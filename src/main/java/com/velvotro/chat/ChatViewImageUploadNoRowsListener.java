package com.velvotro.chat;

import com.velvotro.utils.UploadSingleChatFile;

public final class ChatViewImageUploadNoRowsListener implements UploadSingleChatFile.UploadedInterface {
    public final ChatViewActivity activity;
    public final int randomNumber;

    public ChatViewImageUploadNoRowsListener(ChatViewActivity activity, int randomNumber) {
        this.activity = activity;
        this.randomNumber = randomNumber;
    }

    @Override
    public final void uploaded(boolean isUploaded, String str) {
        // Switches to the UI thread before touching views. The captured notification id randomNumber
        // goes to onImagesUploadedNoRows, and the returned string is dropped.
        activity.runOnUiThread(() -> activity.onImagesUploadedNoRows(isUploaded, randomNumber));
    }
}
