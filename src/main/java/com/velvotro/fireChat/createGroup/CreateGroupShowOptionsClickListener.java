/*
 * On click, builds a dialog titled with the localized "select_option" text that lists take photo,
 * choose from gallery and cancel. The same label array goes to
 * CreateGroupPhotoOptionClickListener, so the index the dialog reports points at the label that
 * was shown.
 */
package com.velvotro.fireChat.createGroup;

import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CreateGroupShowOptionsClickListener implements View.OnClickListener {
    public final CreateGroupSelectMemberActivity activity;

    public CreateGroupShowOptionsClickListener(CreateGroupSelectMemberActivity createGroupSelectMemberActivity) {
        this.activity = createGroupSelectMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateGroupSelectMemberActivity createGroupSelectMemberActivity = this.activity;
        // Replaces the process-wide StrictMode VM policy with one that has no checks enabled; the
        // change lasts beyond this dialog.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // This order fixes the indices the dialog reports: 0 is photo, 1 is gallery and 2 is
        // cancel.
        CharSequence[] charSequenceArr = {createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("take_photo"), createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(createGroupSelectMemberActivity);
        builder.setTitle(createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("select_option"));
        CreateGroupPhotoOptionClickListener createGroupPhotoOptionClickListener = new CreateGroupPhotoOptionClickListener(createGroupSelectMemberActivity, charSequenceArr);
        builder.setItems(charSequenceArr, createGroupPhotoOptionClickListener);
        builder.show();
    }
}
