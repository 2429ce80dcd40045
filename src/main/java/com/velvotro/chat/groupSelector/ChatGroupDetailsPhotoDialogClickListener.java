/*
 * Opens a chooser with localized take photo, gallery and cancel labels, and passes the same label
 * array to ChatGroupDetailsPhotoOptionListener, which acts on the tapped label.
 */
package com.velvotro.chat.groupSelector;

import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ChatGroupDetailsPhotoDialogClickListener implements View.OnClickListener {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsPhotoDialogClickListener(ChatGroupDetailsActivity chatGroupDetailsActivity) {
        this.activity = chatGroupDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatGroupDetailsActivity chatGroupDetailsActivity = this.activity;
        // An empty VM policy replaces the process-wide one, so no VM-level StrictMode checks apply
        // from this click on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        CharSequence[] charSequenceArr = {chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("take_photo"), chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(chatGroupDetailsActivity);
        builder.setTitle(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("select_option"));
        // The option listener matches by label text, so this array and its checks must use the
        // same three keys.
        builder.setItems(charSequenceArr, new ChatGroupDetailsPhotoOptionListener(chatGroupDetailsActivity, charSequenceArr));
        builder.show();
    }
}
