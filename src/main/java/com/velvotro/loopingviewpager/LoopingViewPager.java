/*
 * Extends ViewPager with three additions that all read the current adapter. With an infinite
 * LoopingPagerAdapter it starts on page 1, and whenever scrolling settles on page 0 or the last
 * page it jumps without animation to the real page that copy stands for. A main-thread handler
 * advances one page every five seconds between resumeAutoScroll and pauseAutoScroll. Scroll
 * offsets go to an OnIndicatorProgress listener in list positions rather than pager positions.
 * Detaching from the window pauses auto scroll.
 */
package com.velvotro.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that wraps from the last page to the first (with a LoopingPagerAdapter), scrolls on by itself every
 * few seconds while auto scroll runs, and reports the page and scroll progress to an indicator.
 */
public class LoopingViewPager extends ViewPager {
    private static final long AUTO_SCROLL_INTERVAL = 5000;
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private boolean autoScrolling;
    private OnIndicatorProgress onIndicatorProgress;

    public interface OnIndicatorProgress {
        void onIndicatorProgress(int selectingPosition, float progress);
    }

    /**
     * Advances one page and reschedules itself while autoScrolling is set. With 3 list items an
     * infinite adapter has 5 pages, so from page 3 it moves to 4, the copy of item 0, and the idle
     * handler then jumps to 1. The modulo wraps only for adapters that are not infinite, e.g. 3
     * pages, from 2 to 0.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            if (autoScrolling) {
                autoScrollHandler.postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are converted to list positions, so page 0 of an infinite adapter
                // reports the last item.
                if (onIndicatorProgress != null && getIndicatorCount() > 0) {
                    onIndicatorProgress.onIndicatorProgress(listPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // on a copied edge page, jump to the real page it copies
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LoopingPagerAdapter
                        && ((LoopingPagerAdapter<?>) getAdapter()).isInfinite()) {
                    // With count pages, page 0 copies the last real page at count-2, and page
                    // count-1 copies the first at 1. The jump is unanimated, so the swap is not
                    // seen.
                    int count = getAdapter().getCount();
                    if (getCurrentItem() == 0) {
                        setCurrentItem(count - 2, false);
                    } else if (getCurrentItem() == count - 1) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Starts on page 1, the first real item, so there is a copy to swipe back to on the left.
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()) {
            setCurrentItem(1, false);
        }
    }

    private int listPosition(int position) {
        return getAdapter() instanceof LoopingPagerAdapter ? ((LoopingPagerAdapter<?>) getAdapter()).getListPosition(position) : position;
    }

    /** The number of real pages, which the indicator shows. */
    public int getIndicatorCount() {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
        }
        // Any other adapter: every page counts.
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    public void setOnIndicatorProgress(OnIndicatorProgress onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    /**
     * Removing first leaves a single pending post, so repeated resumes do not speed scrolling up.
     */
    public void resumeAutoScroll() {
        autoScrolling = true;
        autoScrollHandler.removeCallbacks(autoScroll);
        autoScrollHandler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL);
    }

    public void pauseAutoScroll() {
        autoScrolling = false;
        autoScrollHandler.removeCallbacks(autoScroll);
    }

    /**
     * The handler posts on the main looper independent of this view, so posting is stopped when
     * the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }
}
