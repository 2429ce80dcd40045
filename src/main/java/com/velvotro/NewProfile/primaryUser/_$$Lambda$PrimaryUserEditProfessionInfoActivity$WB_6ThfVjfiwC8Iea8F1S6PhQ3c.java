package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

import java.util.Objects;

/**
 * Handles a choice from list f$1. The chosen item is matched by its localized text, not by its
 * index.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$WB_6ThfVjfiwC8Iea8F1S6PhQ3c implements DialogInterface.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity f$0;
    public final CharSequence[] f$1;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$WB_6ThfVjfiwC8Iea8F1S6PhQ3c(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, CharSequence[] charSequenceArr) {
        this.f$0 = primaryUserEditProfessionInfoActivity;
        this.f$1 = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity = this.f$0;
        CharSequence[] charSequenceArr = this.f$1;
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // The labels come from preferenceManager strings, so f$1 must hold the same texts. If it
        // does not, no branch matches and the click does nothing.
        if (charSequenceArr[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Camera capture also asks for both storage permissions, so all three are requested
            // together. The callback receives the dialog.
            Permissions.check(primaryUserEditProfessionInfoActivity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, primaryUserEditProfessionInfoActivity.getString(R.string.camera_storege_per), null, new PrimaryUserEditProfessionInfoActivity$7(primaryUserEditProfessionInfoActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // Gallery picking asks only for the two storage permissions.
            Permissions.check(primaryUserEditProfessionInfoActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, primaryUserEditProfessionInfoActivity.getString(R.string.storege_per), null, new PrimaryUserEditProfessionInfoActivity$8(primaryUserEditProfessionInfoActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
