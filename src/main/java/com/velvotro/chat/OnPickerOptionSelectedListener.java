package com.velvotro.chat;

/**
 * Told which row of the attachment sheet was picked.
 */
public interface OnPickerOptionSelectedListener {
    void onPickerOptionSelected(int position);
}
