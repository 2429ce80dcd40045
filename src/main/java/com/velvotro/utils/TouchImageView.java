/*
 * Adds nothing to AppCompatImageView: its two constructors, one for code and one for layout
 * inflation with attributes, pass straight to the parent.
 */
package com.velvotro.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the full-screen photo pages.
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
