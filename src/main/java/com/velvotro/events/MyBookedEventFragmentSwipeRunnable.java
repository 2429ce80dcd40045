/*
 * Stops the booked-events fragment's swipe-refresh spinner when run, by setting its refreshing
 * flag to false.
 */
package com.velvotro.events;

public final class MyBookedEventFragmentSwipeRunnable implements Runnable {
    public final MyBookedEventFragment fragment;

    public MyBookedEventFragmentSwipeRunnable(MyBookedEventFragment myBookedEventFragment) {
        this.fragment = myBookedEventFragment;
    }

    @Override
    public final void run() {
        this.fragment.Swipe.setRefreshing(false);
    }
}
