/*
 * Adds two helpers to the AppCompat text view: SetFont, which applies the typeface Tools.typeface
 * gives for a font name, and setTextWithMarquee, which shows text as one endlessly scrolling line.
 */
package com.velvotro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;

/**
 * The app's text view.
 */
public class FincasysTextView extends AppCompatTextView {

    public FincasysTextView(Context context) {
        super(context);
    }

    public FincasysTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetFont(Context context, String fontName) {
        setTypeface(Tools.typeface(context, fontName));
    }

    public void setTextWithMarquee(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setHorizontallyScrolling(true);
        // A repeat limit of -1 means the marquee scrolls forever; selecting the view is required
        // because a marquee only runs while its view is selected or focused.
        setLines(1);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
