/*
 * Draws one ImageView dot per page in a centred horizontal row. updateIndicatorCounts rebuilds the
 * dots and keeps the selected index in range. onPageScrolled picks the new selected dot from the
 * scroll position and offset and tells the optional swap delegates which dots changed. refresh
 * then sets each dot's drawable from the highlighter and unselected delegates.
 */
package com.velvotro.loopingviewpager.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page: the current one drawn by the highlighter delegate, the others by the unselected one.
 */
public class CustomShapePagerIndicator extends LinearLayout {
    private HighlighterViewDelegate highlighterViewDelegate;
    private UnselectedViewDelegate unselectedViewDelegate;
    /**
     * Index of the highlighted dot, kept between 0 and the dot count minus one while dots exist.
     */
    private int selected;

    public interface HighlighterViewDelegate {
        Drawable getHighlighter(boolean toScale);
    }

    public interface UnselectedViewDelegate {
        Drawable getUnselected(int position);
    }

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setHighlighterViewDelegate(HighlighterViewDelegate highlighterViewDelegate) {
        this.highlighterViewDelegate = highlighterViewDelegate;
    }

    public void setUnselectedViewDelegate(UnselectedViewDelegate unselectedViewDelegate) {
        this.unselectedViewDelegate = unselectedViewDelegate;
    }

    public void updateIndicatorCounts(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 4 px gap does not scale with screen density.
            params.setMargins(4, 0, 4, 0);
            addView(dot, params);
        }
        // Clamps the old selection to the new count; with no dots it becomes 0. Example: selected
        // 4 with count 3 gives min(4, 2) = 2.
        selected = Math.min(selected, Math.max(0, count - 1));
        refresh();
    }

    /** The pager scrolled: the dot of the page mostly shown is highlighted. */
    public void onPageScrolled(int position, float progress) {
        if (getChildCount() == 0) {
            return;
        }
        int origin = selected;
        // The page more than half scrolled in wins, and the modulo wraps past the last dot.
        // Example: 4 dots, position 3 and progress 0.7 give 4 % 4 = 0.
        selected = (progress > 0.5f ? position + 1 : position) % getChildCount();
        // Swap delegates hear only about an actual change. The highlighter delegate gets the old
        // index then the new, and the unselected delegate gets them the other way round.
        if (swapHighlighter != null && origin != selected) {
            swapHighlighter.swap(origin, selected, getChildAt(origin), getChildAt(selected));
        }
        if (swapUnselected != null && origin != selected) {
            swapUnselected.swap(selected, origin, getChildAt(selected), getChildAt(origin));
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            // With no highlighter delegate, the selected dot falls through to the unselected
            // drawable.
            if (i == selected && highlighterViewDelegate != null) {
                dot.setImageDrawable(highlighterViewDelegate.getHighlighter(true));
            } else if (unselectedViewDelegate != null) {
                dot.setImageDrawable(unselectedViewDelegate.getUnselected(i));
            }
        }
    }

    /** The other form (PenaltyDetailsActivity): told the origin and target dots of a page change. */
    public interface ViewSwapDelegate {
        /**
         * Separate from the drawable delegates: setting these does not replace them, and refresh
         * still runs after the swap calls.
         */
        void swap(int originState, int targetState, View originView, View targetView);
    }

    private ViewSwapDelegate swapHighlighter;
    private ViewSwapDelegate swapUnselected;

    public void setHighlighterViewDelegate(ViewSwapDelegate swapHighlighter) {
        this.swapHighlighter = swapHighlighter;
    }

    public void setUnselectedViewDelegate(ViewSwapDelegate swapUnselected) {
        this.swapUnselected = swapUnselected;
    }
}
