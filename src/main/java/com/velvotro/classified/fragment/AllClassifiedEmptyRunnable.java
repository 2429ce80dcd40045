/*
 * A shared Runnable whose run does nothing, so the single INSTANCE can be reused wherever a no-op
 * callback is needed.
 */
package com.velvotro.classified.fragment;

public final class AllClassifiedEmptyRunnable implements Runnable {
    public static final AllClassifiedEmptyRunnable INSTANCE = new AllClassifiedEmptyRunnable();

    public final void run() {
    }
}
