package com.velvotro.NewProfile;

import androidx.appcompat.app.AlertDialog;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The photo permission's answer, under the name its split-out option listener uses: once camera and storage
 * are granted, the options (take, choose, remove when a real picture is set, cancel) go to
 * NewProfilePhotoOptionListener.
 */
public class NewProfilePhotoPermissionHandler extends PermissionHandler {
    public final NewProfileFragment fragment;

    public NewProfilePhotoPermissionHandler(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        GeneratedOutlineSupport.clearVmPolicy();
        CharSequence[] charSequenceArr;
        // "Remove photo" is only offered when a real profile picture is set
        if (fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) != null && fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() > 5 && Tools.isValidUrl(fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE)) && !fragment.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).replaceAll(".*/", "").equalsIgnoreCase("user_default.png")) {
            charSequenceArr = new CharSequence[]{fragment.preferenceManager.getJSONKeyStringObject("take_photo"), fragment.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), fragment.preferenceManager.getJSONKeyStringObject("remove_photo"), fragment.preferenceManager.getJSONKeyStringObject("cancel")};
        } else {
            charSequenceArr = new CharSequence[]{fragment.preferenceManager.getJSONKeyStringObject("take_photo"), fragment.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), fragment.preferenceManager.getJSONKeyStringObject("cancel")};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        builder.setTitle(fragment.preferenceManager.getJSONKeyStringObject("select_option"));
        // The tapped entry is matched by its label text rather than its index, because the
        // remove option shifts Cancel's position. The language strings for these options
        // must therefore all differ.
        builder.setItems(charSequenceArr, new NewProfilePhotoOptionListener(this, charSequenceArr));
        builder.show();
    }
}
