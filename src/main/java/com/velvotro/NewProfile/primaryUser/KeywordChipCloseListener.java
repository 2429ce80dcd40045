/*
 * Removes one keyword chip from the activity's chip group when its close icon is clicked. Once
 * fewer than five chips remain, it re-enables the keyword field, which reverses the lock that
 * KeywordActionListener.addKeyword applies at five chips.
 */
package com.velvotro.NewProfile.primaryUser;

import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Removes the chip from the activity's keyword group when it is clicked.
 */
public final class KeywordChipCloseListener implements View.OnClickListener {
    public final KeywordActionListener keywordListener;
    public final Chip chip;

    public KeywordChipCloseListener(KeywordActionListener watcher, Chip chip) {
        this.keywordListener = watcher;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        this.keywordListener.activity.professionalDetailsActivityChipGroupKeyword.removeView(this.chip);
        // Example: removing one of five chips leaves four, so the field opens again.
        if (this.keywordListener.activity.professionalDetailsActivityChipGroupKeyword.getChildCount() < 5) {
            this.keywordListener.activity.professionalDetailsActivityEtKeyword.setClickable(true);
            this.keywordListener.activity.professionalDetailsActivityEtKeyword.setEnabled(true);
        }
    }
}
