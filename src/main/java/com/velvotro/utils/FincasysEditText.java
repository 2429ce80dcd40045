/*
 * Adds one thing to the AppCompat edit text: SetFont, which applies the typeface that
 * Tools.typeface gives for a font name and replaces any typeface set from the layout.
 */
package com.velvotro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit text.
 */
public class FincasysEditText extends AppCompatEditText {

    public FincasysEditText(Context context) {
        super(context);
    }

    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetFont(Context context, String fontName) {
        setTypeface(Tools.typeface(context, fontName));
    }
}
