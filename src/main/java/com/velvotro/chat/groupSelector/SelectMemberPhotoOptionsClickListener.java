/*
 * Shows a chooser on the member selection screen with localized take photo, gallery and cancel
 * labels under a select_option title, and hands the same label array to
 * SelectMemberPhotoOptionListener to act on the tap.
 */
package com.velvotro.chat.groupSelector;

import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class SelectMemberPhotoOptionsClickListener implements View.OnClickListener {
    public final SelectMemberActivity activity;

    public SelectMemberPhotoOptionsClickListener(SelectMemberActivity selectMemberActivity) {
        this.activity = selectMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectMemberActivity selectMemberActivity = this.activity;
        // An empty VM policy replaces the process-wide one, which turns off VM-level StrictMode
        // checks from this click on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        CharSequence[] charSequenceArr = {selectMemberActivity.preferenceManager.getJSONKeyStringObject("take_photo"), selectMemberActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), selectMemberActivity.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(selectMemberActivity);
        builder.setTitle(selectMemberActivity.preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(charSequenceArr, new SelectMemberPhotoOptionListener(selectMemberActivity, charSequenceArr));
        builder.show();
    }
}
