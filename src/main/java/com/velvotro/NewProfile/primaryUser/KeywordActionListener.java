package com.velvotro.NewProfile.primaryUser;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

/**
 * The keyword field, under the name its split-out chip listener uses: the action key turns the typed word into a chip
 * (at most five); a chip's close icon removes it and opens the field again.
 */
public class KeywordActionListener implements TextView.OnEditorActionListener {
    public final PrimaryUserEditProfessionInfoActivity activity;

    public KeywordActionListener(PrimaryUserEditProfessionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        addKeyword(activity.professionalDetailsActivityEtKeyword.getText().toString().trim());
        activity.professionalDetailsActivityEtKeyword.setText("");
        return true;
    }

    void addKeyword(String keyword) {
        if (keyword.isEmpty() || activity.professionalDetailsActivityChipGroupKeyword.getChildCount() >= 5) {
            return;
        }
        Chip chip = new Chip(activity);
        chip.setText(keyword);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new KeywordChipCloseListener(this, chip));
        activity.professionalDetailsActivityChipGroupKeyword.addView(chip);
        if (activity.professionalDetailsActivityChipGroupKeyword.getChildCount() >= 5) {
            activity.professionalDetailsActivityEtKeyword.setEnabled(false);
        }
    }
}
