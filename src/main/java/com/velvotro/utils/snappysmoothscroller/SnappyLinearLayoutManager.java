/*
 * Lets a caller choose, before calling smoothScrollToPosition, where a smooth scroll places its
 * target item and how the scroll eases on its way there. Each call builds a fresh
 * LinearSmoothScroller. Its calculateDtToFit reads the shared snapType field when the target is
 * laid out. Its interim-target hook swaps in snapInterpolator when one is set.
 */
package com.velvotro.utils.snappysmoothscroller;

import android.content.Context;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls end with the target item snapped as its SnapType says, easing with the
 * given interpolator.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {
    /**
     * VISIBLE has no case below, so by default the library's own fitting decides the offset,
     * driven by snapPreference.
     */
    private SnapType snapType = SnapType.VISIBLE;
    private Interpolator snapInterpolator;

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    public void setSnapInterpolator(Interpolator snapInterpolator) {
        this.snapInterpolator = snapInterpolator;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                switch (snapType) {
                    case START:
                        return boxStart - viewStart;
                    case END:
                        return boxEnd - viewEnd;
                    case CENTER:
                        // Aligns the two centres using integer halves: a box of 0..400 and a view
                        // of 500..600 give 200 - 550 = -350, which moves the view 350 pixels back.
                        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                    default:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                }
            }

            @Override
            protected void updateActionForInterimTarget(Action action) {
                super.updateActionForInterimTarget(action);
                // With no interpolator set, the action keeps the one super chose.
                if (snapInterpolator != null) {
                    action.setInterpolator(snapInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
