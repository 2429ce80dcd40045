package com.velvotro.NewProfile.primaryUser;

import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Removes chip f$1 from the activity's keyword group when it is clicked.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$1$3LO11oaTeLOQeiYvFZkJDNpdxek implements View.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity$1 f$0;
    public final Chip f$1;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$1$3LO11oaTeLOQeiYvFZkJDNpdxek(PrimaryUserEditProfessionInfoActivity$1 watcher, Chip chip) {
        this.f$0 = watcher;
        this.f$1 = chip;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.this$0.professionalDetailsActivityChipGroupKeyword.removeView(this.f$1);
        // Below 5 chips the keyword field is usable again; removing one of 5 chips leaves 4 and
        // re-enables it.
        if (this.f$0.this$0.professionalDetailsActivityChipGroupKeyword.getChildCount() < 5) {
            this.f$0.this$0.professionalDetailsActivityEtKeyword.setClickable(true);
            this.f$0.this$0.professionalDetailsActivityEtKeyword.setEnabled(true);
        }
    }
}
