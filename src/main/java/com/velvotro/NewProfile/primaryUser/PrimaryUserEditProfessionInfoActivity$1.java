package com.velvotro.NewProfile.primaryUser;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

/**
 * The keyword field, under the name its split-out chip listener uses: the action key turns the typed word into a chip
 * (at most five); a chip's close icon removes it and opens the field again.
 */
public class PrimaryUserEditProfessionInfoActivity$1 implements TextView.OnEditorActionListener {
    public final PrimaryUserEditProfessionInfoActivity this$0;

    public PrimaryUserEditProfessionInfoActivity$1(PrimaryUserEditProfessionInfoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        addKeyword(this$0.professionalDetailsActivityEtKeyword.getText().toString().trim());
        this$0.professionalDetailsActivityEtKeyword.setText("");
        return true;
    }

    void addKeyword(String keyword) {
        if (keyword.isEmpty() || this$0.professionalDetailsActivityChipGroupKeyword.getChildCount() >= 5) {
            return;
        }
        Chip chip = new Chip(this$0);
        chip.setText(keyword);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new _$$Lambda$PrimaryUserEditProfessionInfoActivity$1$3LO11oaTeLOQeiYvFZkJDNpdxek(this, chip));
        this$0.professionalDetailsActivityChipGroupKeyword.addView(chip);
        if (this$0.professionalDetailsActivityChipGroupKeyword.getChildCount() >= 5) {
            this$0.professionalDetailsActivityEtKeyword.setEnabled(false);
        }
    }
}
