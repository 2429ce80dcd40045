/*
 * Turns a tap on the group avatar into a three-item photo picker dialog. The item labels are
 * looked up through the activity's preferenceManager, in the order take photo, choose from
 * gallery, cancel. The same array is handed to GroupProfileActivityPhotoOptionListener, which
 * matches the chosen item by its label text.
 */
package com.velvotro.fireChat;

import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class GroupProfileActivityAvatarClickListener implements View.OnClickListener {
    public final GroupProfileActivity activity;

    @Override
    public final void onClick(View view) {
        GroupProfileActivity groupProfileActivity = this.activity;
        // Installs a VM policy built with nothing enabled, which replaces any VM policy set
        // earlier for the whole process, not just this screen.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        CharSequence[] charSequenceArr = new CharSequence[3];
        charSequenceArr[0] = groupProfileActivity.preferenceManager.getJSONKeyStringObject("take_photo");
        charSequenceArr[1] = groupProfileActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery");
        charSequenceArr[2] = groupProfileActivity.preferenceManager.getJSONKeyStringObject("cancel");
        AlertDialog.Builder builder = new AlertDialog.Builder(groupProfileActivity);
        builder.setTitle(groupProfileActivity.preferenceManager.getJSONKeyStringObject("select_option"));
        // The listener gets this exact array because it compares labels, not positions, so the
        // labels and their order must stay in step with it.
        GroupProfileActivityPhotoOptionListener optionListener = new GroupProfileActivityPhotoOptionListener(groupProfileActivity, charSequenceArr);
        builder.setItems(charSequenceArr, optionListener);
        builder.show();
    }

    public GroupProfileActivityAvatarClickListener(GroupProfileActivity groupProfileActivity) {
        this.activity = groupProfileActivity;
    }
}
