package com.velvotro.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextLinesLimiter implements TextWatcher {
    private final EditText editText;
    private String lastValue = "";
    private final int maxLines;

    public EditTextLinesLimiter(EditText editText, int maxLines) {
        this.editText = editText;
        this.maxLines = maxLines;
    }

    /**
     * Saves the text as it was before the edit, so an edit that goes over the line limit can be
     * undone.
     */
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        this.lastValue = s.toString();
    }

    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable s) {
        if (this.editText.getLineCount() > this.maxLines) {
            // Puts the cursor one place before where the edit left it (but not before the start),
            // capped at the restored text's length, which may be shorter.
            int selectionStart = Math.max(0, this.editText.getSelectionStart() - 1);
            this.editText.setText(this.lastValue);
            if (selectionStart >= this.editText.length()) {
                selectionStart = this.editText.length();
            }
            this.editText.setSelection(selectionStart);
        }
    }
}
