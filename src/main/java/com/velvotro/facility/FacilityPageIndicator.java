package com.velvotro.facility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * Dots under the photo pages: one unselected dot per page and the selected dot that follows the scroll. The dots'
 * views come from the screen's factories.
 */
public class FacilityPageIndicator extends FrameLayout {
    private final LinearLayout dots;
    private View selected;

    public FacilityPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots);
    }

    @SuppressWarnings("unchecked")
    public void setUp(int count, Function1 unselectedDot, Function1 selectedDot) {
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            dots.addView((View) unselectedDot.invoke(dots));
        }
        if (selected != null) {
            removeView(selected);
        }
        selected = (View) selectedDot.invoke(this);
        addView(selected);
    }

    public void onPageScrolled(int position, float offset) {
        if (selected != null && dots.getChildCount() > 0) {
            selected.setTranslationX((position + offset) * selected.getLayoutParams().width);
        }
    }
}
