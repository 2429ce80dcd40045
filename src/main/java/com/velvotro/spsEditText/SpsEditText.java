/*
 * Adds no drawing of its own: it gives an AppCompatEditText a capitalised hint and text API and
 * three ways to follow typing. Each setOnChangeTextListener call adds a further TextWatcher
 * instead of replacing the last one, so after two calls both listeners fire on every change. All
 * of them fire from onTextChanged, before afterTextChanged.
 */
package com.velvotro.spsEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the pickers: tells its listener on every change of the typed text.
 */
public class SpsEditText extends AppCompatEditText {

    public interface OnChangeTextListener {
        void onEvent();
    }

    public interface OnTextListener {
        void onText(String text);
    }

    public SpsEditText(Context context) {
        super(context);
    }

    public SpsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetHint(String hint) {
        setHint(hint);
    }

    /**
     * Whether the box shows a voice button and a search icon; this box has neither, it only filters.
     */
    public void SetUses(boolean voice, boolean search) {
    }

    public String GetText() {
        // Never returns null: with no text buffer it gives an empty string.
        return getText() == null ? "" : getText().toString();
    }

    public void setOnChangeTextListener(OnChangeTextListener listener) {
        // Adapts the no-argument listener by ignoring the text.
        addTextChangedListener(watcher(text -> listener.onEvent()));
    }

    public void setOnChangeTextListener(OnTextListener listener) {
        addTextChangedListener(watcher(listener));
    }

    private static TextWatcher watcher(OnTextListener listener) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text, not just the changed part: typing "c" after "ab"
                // gives "abc".
                listener.onText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public interface OnTextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Passes the watcher's raw arguments: typing "c" after "ab" gives start 2, before 0, count 1.
     */
    public void setOnChangeTextListener(OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
