/*
 * Microphone button with no behaviour of its own; both constructors pass straight to
 * AppCompatImageView, and the two-argument one serves XML inflation.
 */
package com.velvotro.chat.view.recorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone button beside the message box.
 */
public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
