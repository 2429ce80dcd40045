package com.velvotro.loastandfound;

/**
 * A class for stop refreshing on swipe to refresh
 */

public final class LostAndFoundFragmentStopRefreshRunnable implements Runnable {

    @Override
    public final void run() {

        // Stops the swipe spinner. Unlike the other runnables, this runs without a visibility
        // check.
        fragment.swipe.setRefreshing(false);
    }

    // Initialized attributes
    private final LostAndFoundFragment fragment;

    public LostAndFoundFragmentStopRefreshRunnable(final LostAndFoundFragment fragment) {
        this.fragment = fragment;
    }

}
