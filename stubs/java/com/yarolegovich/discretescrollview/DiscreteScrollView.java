/*
 * Stand-in for the DiscreteScrollView library (com.yarolegovich:discrete-scrollview, not served by Maven Central):
 * a horizontal RecyclerView picker that holds the current item in the centre (half the spare width as padding on each
 * side, the items beside it showing in the padding), snaps the item nearest the centre when a swipe ends, and scales
 * items by their distance from it.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {
    private DiscreteScrollItemTransformer itemTransformer;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int spare = getChildCount() == 0 ? 0 : Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (spare != getPaddingLeft()) {
            int current = getCurrentItem();
            setPadding(spare, getPaddingTop(), spare, getPaddingBottom());
            scrollToPosition(current);
            super.onLayout(changed, l, t, r, b);
            onScrolled(0, 0);
        }
    }

    /** Brings the item at this adapter position to the centre, as the picker does. */
    @Override
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** The adapter position of the item in the centre (the first one before any layout). */
    public int getCurrentItem() {
        View centre = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return centre == null ? 0 : getChildAdapterPosition(centre);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        setNestedScrollingEnabled(slideOnFling);
    }

    public void setItemTransitionTimeMillis(int millis) {
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (itemTransformer == null || getWidth() == 0) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, (childCentre - centre) / Math.max(1, child.getWidth()))));
        }
    }
}
