/*
 * A Button that, when inflated with XML attributes, reads a font index from the CustomFontTextView
 * styleable. It maps that index to an OpenSans font-name string resource and loads the matching
 * .ttf from the assets folder "font/". The Context-only constructor skips this step, so the
 * default typeface stays in place and customFont stays null. setTextWithMarquee turns the button
 * into a single line of endlessly scrolling text.
 */
package com.velvotro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.velvotro.R;

public class FincasysButton extends Button {
    /**
     * Holds the resolved font name after style() runs, or null for buttons built without
     * attributes.
     */
    public String customFont;

    public FincasysButton(Context context) {
        super(context);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Reads attribute index 0 with a default of 0, so leaving the attribute unset gives
        // Regular.
        int selectedFontId = typedArray.getInteger(0, 0);
        // The value 8, negative values and values above 10 all reach the default branch and give
        // Regular. For example, 9 gives SemiBold.
        switch (selectedFontId) {
            case 0:
            default:
                selectedFontId = R.string.OpenSans_Regular;
                break;
            case 1:
                selectedFontId = R.string.OpenSans_Bold;
                break;
            case 2:
                selectedFontId = R.string.OpenSans_BoldItalic;
                break;
            case 3:
                selectedFontId = R.string.OpenSans_ExtraBold;
                break;
            case 4:
                selectedFontId = R.string.OpenSans_ExtraBoldItalic;
                break;
            case 5:
                selectedFontId = R.string.OpenSans_Italic;
                break;
            case 6:
                selectedFontId = R.string.OpenSans_Light;
                break;
            case 7:
                selectedFontId = R.string.OpenSans_LightItalic;
                break;
            case 9:
                selectedFontId = R.string.OpenSans_SemiBold;
                break;
            case 10:
                selectedFontId = R.string.OpenSans_SemiBoldItalic;
                break;
        }
        this.customFont = getResources().getString(selectedFontId);
        // If the resource resolves to name N, the path is "font/N.ttf". A missing asset makes
        // createFromAsset throw.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + this.customFont + ".ttf"));
        // Releases the TypedArray. It must not be read after this call.
        typedArray.recycle();
    }

    public void setTextWithMarquee(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setHorizontallyScrolling(true);
        setLines(1);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        // The marquee scrolls only while the view is selected or focused, so without this call the
        // text would just be truncated.
        setSelected(true);
    }

    public FincasysButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public FincasysButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }
}
