/*
 * Runnable that turns off the fragment's swipe-to-refresh indicator by setting its refreshing
 * state to false.
 */
package com.velvotro.finBook;

public final class KhataBookFragmentRefreshStopRunnable implements Runnable {
    public final KhataBookFragment fragment;

    public KhataBookFragmentRefreshStopRunnable(KhataBookFragment khataBookFragment) {
        this.fragment = khataBookFragment;
    }

    @Override
    public final void run() {
        this.fragment.swipe.setRefreshing(false);
    }
}
